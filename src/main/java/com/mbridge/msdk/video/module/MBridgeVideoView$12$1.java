/*
 * Forwards each click on the attached view to a static MBridgeVideoView helper with the label
 * "video_play_click".
 */
package com.mbridge.msdk.video.module;

import android.view.View;

import com.mbridge.msdk.widget.ViewClickListener;

final class MBridgeVideoView$12$1 extends ViewClickListener {
    final /* synthetic */ MBridgeVideoView$12 parent;
    MBridgeVideoView$12$1(MBridgeVideoView$12 this$1) {
        super();
        parent = this$1;
    }

    @Override
    protected final void onViewClick(View view) {
        // The enclosing video view is reached through the parent object's this$0 reference.
        MBridgeVideoView.access$32100(parent.this$0, "video_play_click");
    }
}
