/*
 * Global mutable static token and user id fields; both start as null.
 */
package com.lzy.youyin.base;

public class Constance {

    public static String TOKEN;

    public static String USERID;

}
