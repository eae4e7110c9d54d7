// Stand-in for Google Mobile Ads' AdRequest (the SDK is not served here): a request the stand-in ads
// accept; it carries nothing they read.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        // Network extras (e.g. AdMob's collapsible banner) change nothing in the stand-in ads.
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
