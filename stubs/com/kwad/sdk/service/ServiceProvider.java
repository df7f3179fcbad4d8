package com.kwad.sdk.service;

import java.util.HashMap;
import java.util.Map;

/** Plain stand-in for the KS ad SDK's service registry: one implementation per service type. */
public class ServiceProvider {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    public static <T> void a(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    public static <T> T a(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
