/*
 * Shows a live camera preview on the view's surface and saves a shot as a JPEG in the cache
 * directory. The surface callbacks own the camera: surfaceCreated opens it and starts the preview,
 * and surfaceDestroyed stops and releases it. The camera field is null whenever no camera is held.
 * takePicture does nothing outside that window; on a saved shot it passes the file's absolute path
 * to the listener, if one is set.
 */
package com.evlavio.haodaoda.main.view.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera preview. takePicture saves the photo as a JPEG in the app's cache and hands its path to
 * the listener.
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Null before the surface exists, after it is destroyed, or when opening failed; takePicture
     * relies on this check.
     */
    private Camera camera;
    private OnPathChangedListener onPathChangedListener;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers this view for its own surface lifecycle; without this the camera is never
        // opened.
        getHolder().addCallback(this);
    }

    public void setOnPathChangedListener(OnPathChangedListener onPathChangedListener) {
        this.onPathChangedListener = onPathChangedListener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            // Any failure, such as the camera being unavailable or setPreviewDisplay throwing,
            // releases a half-opened camera rather than keeping it, and leaves the field null.
            if (camera != null) {
                camera.release();
            }
            camera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void takePicture() {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, (data, cam) -> {
            // The millisecond timestamp names each file, so shots taken in different milliseconds
            // never overwrite each other.
            File file = new File(getContext().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (IOException e) {
                // A failed write or close returns before the listener is called, so the listener
                // only hears of files that were written.
                return;
            }
            if (onPathChangedListener != null) {
                onPathChangedListener.onValueChange(file.getAbsolutePath());
            }
        });
    }

    public interface OnPathChangedListener {
        void onValueChange(String path);
    }
}
