// Stand-in for Mintegral's MBridgeVideoView$12 (the SDK is not served here): the holder of the outer
// video view (this$0) that MBridgeVideoView$12$1 reads.
package com.mbridge.msdk.video.module;

class MBridgeVideoView$12 {
    final MBridgeVideoView this$0;

    MBridgeVideoView$12(MBridgeVideoView videoView) {
        this$0 = videoView;
    }
}
