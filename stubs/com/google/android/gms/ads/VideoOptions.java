// Stand-in for Google Mobile Ads' VideoOptions (the SDK is not served here): the stand-in has no
// video, so the options hold nothing.
package com.google.android.gms.ads;

public class VideoOptions {
    private VideoOptions() {
    }

    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
