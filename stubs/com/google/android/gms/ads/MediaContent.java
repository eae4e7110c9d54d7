// Stand-in for Google Mobile Ads' MediaContent (the SDK is not served here): a native ad's media,
// which in the stand-in holds no video.
package com.google.android.gms.ads;

public class MediaContent {
    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }
}
