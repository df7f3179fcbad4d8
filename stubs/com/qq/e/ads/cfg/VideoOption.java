package com.qq.e.ads.cfg;

/** Plain stand-in for the GDT ad SDK's video options; the placeholder ads play no video, so none apply. */
public class VideoOption {

    public static class Builder {
        /**
         * Ignores its value, unlike the SDK's builder, which applies it to video ads.
         */
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
