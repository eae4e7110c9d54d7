// Stand-in for the camera device behind CameraView (com.otaliastudios:cameraview is real and
// inflates; no camera records under Robolectric, the app's host). Registered for the host in
// src/test/resources/robolectric.properties. Opening shows a plain grey preview; a video snapshot
// writes its file and ends in onVideoTaken when stopped; a picture snapshot ends in onPictureTaken
// with a plain JPEG of the view's size.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Replaces CameraView's camera calls under Robolectric: the finished video file holds one line of
 * text rather than encoded video, and each picture is a plain dark grey JPEG at quality 90 rather
 * than a camera frame, its size raised to at least 1x1; onVideoRecordingStart fires at once, while
 * the end callbacks come on a later main-looper pass.
 */
@Implements(value = CameraView.class, isInAndroidSdk = false)
public class CameraDeviceShadow extends ShadowViewGroup {
    @RealObject
    private CameraView view;
    private boolean opened;
    private File recording;
    private final Handler main = new Handler(Looper.getMainLooper());

    @Implementation
    protected void open() {
        opened = true;
        view.setBackgroundColor(Color.DKGRAY);
    }

    @Implementation
    protected void close() {
        opened = false;
    }

    @Implementation
    protected void destroy() {
        close();
        view.mListeners.clear();
    }

    @Implementation
    protected boolean isOpened() {
        return opened;
    }

    @Implementation
    protected void takeVideoSnapshot(File file) {
        if (!opened || recording != null) return;
        recording = file;
        for (CameraListener l : view.mListeners) l.onVideoRecordingStart();
    }

    @Implementation
    protected boolean isTakingVideo() {
        return recording != null;
    }

    @Implementation
    protected void stopVideo() {
        if (recording == null) return;
        VideoResult.Stub stub = new VideoResult.Stub();
        stub.isSnapshot = true;
        stub.file = recording;
        stub.size = new Size(view.getWidth(), view.getHeight());
        stub.endReason = VideoResult.REASON_USER;
        recording = null;
        try (FileOutputStream out = new FileOutputStream(stub.file)) {
            out.write(("stand-in camera clip " + stub.size + "\n").getBytes());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        VideoResult result = new VideoResult(stub);
        main.post(() -> {
            for (CameraListener l : view.mListeners) {
                l.onVideoRecordingEnd();
                l.onVideoTaken(result);
            }
        });
    }

    @Implementation
    protected void takePictureSnapshot() {
        if (!opened) return;
        int w = Math.max(1, view.getWidth()), h = Math.max(1, view.getHeight());
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.isSnapshot = true;
        stub.size = new Size(w, h);
        stub.data = jpeg.toByteArray();
        stub.format = PictureFormat.JPEG;
        PictureResult result = new PictureResult(stub);
        main.post(() -> {
            for (CameraListener l : view.mListeners) l.onPictureTaken(result);
        });
    }
}
