package com.veldavio.newwer.widget.cameracolorpicker;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the preview of an opened camera and reads every preview frame (NV21). Each frame goes to
 * the data callback as it is, and its average colour, over a small square in the middle or over
 * the whole frame, goes to the colour listener. The owner keeps the camera: it stops the preview,
 * clears the callback and releases it.
 */
public class CameraColorPickerPreview extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /** Half the side, in preview pixels, of the middle square that is averaged. */
    private static final int POINTER_RADIUS = 5;
    /** Every FULL_STEP-th pixel of each FULL_STEP-th row is averaged in full-frame mode. */
    private static final int FULL_STEP = 4;

    private final Camera camera;
    private final Camera.Size previewSize;
    private boolean pickColorForFull;
    private OnColorSelectedListener onColorSelectedListener;
    private OnPreviewDataCallback previewDataCallback;

    public CameraColorPickerPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        previewSize = camera.getParameters().getPreviewSize();
        getHolder().addCallback(this);
        camera.setPreviewCallback(this);
    }

    public void setPickColorForFull(boolean pickColorForFull) {
        this.pickColorForFull = pickColorForFull;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener onColorSelectedListener) {
        this.onColorSelectedListener = onColorSelectedListener;
    }

    public void setPreviewDataCallback(OnPreviewDataCallback previewDataCallback) {
        this.previewDataCallback = previewDataCallback;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (previewDataCallback != null) {
            previewDataCallback.onCameraPreviewData(data, camera);
        }
        if (onColorSelectedListener != null) {
            int[] rgb = averageColor(data);
            onColorSelectedListener.onColorSelected(rgb[0], rgb[1], rgb[2]);
        }
    }

    private int[] averageColor(byte[] data) {
        int width = previewSize.width, height = previewSize.height;
        int x0 = 0, y0 = 0, x1 = width, y1 = height, step = FULL_STEP;
        if (!pickColorForFull) {
            x0 = Math.max(0, width / 2 - POINTER_RADIUS);
            y0 = Math.max(0, height / 2 - POINTER_RADIUS);
            x1 = Math.min(width, width / 2 + POINTER_RADIUS + 1);
            y1 = Math.min(height, height / 2 + POINTER_RADIUS + 1);
            step = 1;
        }
        long r = 0, g = 0, b = 0;
        int n = 0;
        for (int y = y0; y < y1; y += step) {
            for (int x = x0; x < x1; x += step) {
                int lum = data[y * width + x] & 0xFF;
                int uv = width * height + (y >> 1) * width + (x & ~1);
                int v = (data[uv] & 0xFF) - 128;
                int u = (data[uv + 1] & 0xFF) - 128;
                r += clamp(lum + 1.402f * v);
                g += clamp(lum - 0.344f * u - 0.714f * v);
                b += clamp(lum + 1.772f * u);
                n++;
            }
        }
        return new int[]{(int) (r / n), (int) (g / n), (int) (b / n)};
    }

    private static int clamp(float value) {
        return (int) Math.max(0, Math.min(255, value));
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int r, int g, int b);
    }

    public interface OnPreviewDataCallback {
        void onCameraPreviewData(byte[] data, Camera camera);
    }
}
