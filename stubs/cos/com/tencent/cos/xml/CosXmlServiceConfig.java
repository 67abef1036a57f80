// Stand-in for the Tencent COS Android SDK (not served here): the object upload used by UploadCloud.
// Objects are PUT to <host>upload/<key> of the configured host (the backend stand-in) and are then
// served from <host>files/<key>.
package com.tencent.cos.xml;

/** Where the COS service lives: region and the endpoint host (with scheme, ending in "/"). */
public class CosXmlServiceConfig {
    private final String region;
    private final String host;

    private CosXmlServiceConfig(Builder builder) {
        this.region = builder.region;
        this.host = builder.host;
    }

    public String getRegion() {
        return region;
    }

    public String getHost() {
        return host;
    }

    public static class Builder {
        private String region = "";
        private String host = "";

        /**
         * Region is only stored; the endpoint comes from host alone, where the real SDK builds it
         * from region.
         */
        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        /** Endpoint such as http://127.0.0.1:8080/ */
        public Builder setHost(String host) {
            this.host = host.endsWith("/") ? host : host + "/";
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
