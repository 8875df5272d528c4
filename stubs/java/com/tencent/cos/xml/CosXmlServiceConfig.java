// Stand-in for the Tencent COS SDK (com.tencent.cos.xml), written from this app's callers.
package com.tencent.cos.xml;

/**
 * Settings of the COS service: app id, region, https.
 */
public class CosXmlServiceConfig {

    private final String appid;
    private final String region;
    private final boolean https;

    /**
     * The builder's debuggable flag is not copied here, unlike the COS SDK config, which keeps it.
     */
    private CosXmlServiceConfig(Builder builder) {
        this.appid = builder.appid;
        this.region = builder.region;
        this.https = builder.https;
    }

    public static class Builder {
        private String appid;
        private String region;
        private boolean https;
        private boolean debuggable;

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public Builder setAppidAndRegion(String appid, String region) {
            this.appid = appid;
            this.region = region;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
