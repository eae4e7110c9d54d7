// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (the SDK is not served here): the
// stand-in fetches from no server, so the settings hold nothing it reads.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
