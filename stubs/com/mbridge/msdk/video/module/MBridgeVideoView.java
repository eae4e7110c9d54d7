// Stand-in for Mintegral's MBridgeVideoView (the SDK is not served here): only the accessor its
// decompiled click listener MBridgeVideoView$12$1 calls, which logs the named event.
package com.mbridge.msdk.video.module;

import android.util.Log;

public class MBridgeVideoView {
    static void access$32100(MBridgeVideoView videoView, String event) {
        Log.d("MBridgeVideoView", event);
    }
}
