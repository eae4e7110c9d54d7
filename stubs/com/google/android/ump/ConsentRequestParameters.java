// Stand-in for Google UMP's ConsentRequestParameters (the SDK is not served here): the stand-in
// consent needs no form, so the parameters hold nothing it reads.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public Builder setAdMobAppId(String adMobAppId) {
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
