package com.emarsys.config;

import android.app.Application;

/** Stand-in for the Emarsys SDK (not served): the settings that Emarsys.setup takes. */
public class EmarsysConfig {
    public final Application application;
    public final String applicationCode;
    public final int contactFieldId;
    public final String merchantId;

    private EmarsysConfig(Builder builder) {
        application = builder.application;
        applicationCode = builder.applicationCode;
        contactFieldId = builder.contactFieldId;
        merchantId = builder.merchantId;
    }

    public static class Builder {
        private Application application;
        private String applicationCode;
        private int contactFieldId;
        private String merchantId;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder mobileEngageApplicationCode(String applicationCode) {
            this.applicationCode = applicationCode;
            return this;
        }

        public Builder contactFieldId(int contactFieldId) {
            this.contactFieldId = contactFieldId;
            return this;
        }

        public Builder predictMerchantId(String merchantId) {
            this.merchantId = merchantId;
            return this;
        }

        public EmarsysConfig build() {
            return new EmarsysConfig(this);
        }
    }
}
