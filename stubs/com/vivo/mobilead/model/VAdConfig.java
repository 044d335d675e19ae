package com.vivo.mobilead.model;

/** Stand-in for the vivo ad SDK (stubs/): called members only, see standin.StandIn. */
public class VAdConfig {
    private final String mediaId;

    private VAdConfig(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public static class Builder {
        private String mediaId;

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        /**
         * Ignored here, though the vivo SDK turns on its debug logging with it.
         */
        public Builder setDebug(boolean debug) {
            return this;
        }

        /**
         * Ignored; the vivo SDK asks this controller what device data to read.
         */
        public Builder setCustomController(VCustomController controller) {
            return this;
        }

        public VAdConfig build() {
            return new VAdConfig(mediaId);
        }
    }
}
