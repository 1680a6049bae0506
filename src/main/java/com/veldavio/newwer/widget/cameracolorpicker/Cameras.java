package com.veldavio.newwer.widget.cameracolorpicker;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import java.util.List;

/**
 * Provide some operations around Camera.
 *
 */
public final class Cameras {

    private Cameras() {
    }

    private static final double ASPECT_TOLERANCE = 0.15D;

    /**
     * Find out the preview size which has the max area within tolerance, or the biggest one if none is within
     * tolerance.
     *
     * @param previewSizes Sizes supported by the camera.
     * @param width        View width.
     * @param height       View height.
     * @param flag         Whether the view is in portrait orientation.
     * @return The best size.
     */
    public static Camera.Size getBestPreviewSize(List<Camera.Size> previewSizes, int width, int height, boolean flag) {
        // In portrait the view's width and height are swapped without a temporary, so the view
        // ratio is compared against the camera's landscape-oriented sizes. Example: 1080x1920
        // becomes w=3000, width=1920, height=1080.
        if (flag) {
            int w = width + height;
            width = w - width;
            height = w - width;
        }
        Camera.Size bestSize = null;
        double targetRatio = (double) width / height;
        double maxArea = 0;
        double size = 0;
        for (Camera.Size previewSize : previewSizes) {
            double ratio = (double) previewSize.width / previewSize.height;
            double area = previewSize.width * previewSize.height;
            //Find a size which is the most big within tolerance.
            if (Math.abs(ratio - targetRatio) < ASPECT_TOLERANCE && area > maxArea) {
                bestSize = previewSize;
                maxArea = area;
            }
        }
        // Nothing came within tolerance, including when the ratio is Infinity or NaN from a zero
        // height. An empty list returns null.
        if (bestSize == null) {
            //If can't find a best size, pick the biggest one.
            for (Camera.Size previewSize : previewSizes) {
                double area = previewSize.width * previewSize.height;
                if (area > size) {
                    bestSize = previewSize;
                    size = area;
                }
            }
        }
        return bestSize;
    }

    /**
     * Get the proportional width and height which is proper to preview.
     *
     * @param preferredSize The preview size which is set.
     * @param width         Container view width.
     * @param height        Container view height.
     * @param flag          Whether the view is in portrait orientation.
     * @return Proportional width and height.
     */
    public static int[] getProportionalDimension(Camera.Size preferredSize, int width, int height, boolean flag) {
        double previewSizeRatio;
        if (flag) {
            previewSizeRatio = (double) preferredSize.height / preferredSize.width;
        } else {
            previewSizeRatio = (double) preferredSize.width / preferredSize.height;
        }

        int[] dim = new int[2];

        // The side that is relatively too short is pinned to the container and the other is
        // scaled, so the result always covers the container and may overflow it. Example:
        // 1080x1800 against ratio 0.5625 gives 1080x1920.
        if ((double) width / height > previewSizeRatio) {
            dim[0] = width;
            dim[1] = (int) (dim[0] / previewSizeRatio);
        } else {
            dim[1] = height;
            dim[0] = (int) (dim[1] * previewSizeRatio);
        }
        return dim;
    }


    /**
     * Set the camera preview display orientation according to the rotation of the screen.
     *
     * @param activity Context used to get the window manager.
     * @param camera   The camera whose display orientation is set.
     */
    public static void setCameraDisplayOrientation(Context activity, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Camera id 0 is always used, whatever camera was actually opened.
        Camera.getCameraInfo(0, info);
        int rotation = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            // An unknown rotation is treated as 0 degrees.
            default:
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Example: front sensor 270 with display at 90 gives (360 % 360) = 0, then 0 after
            // mirroring.
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            // Adding 360 keeps the value non-negative. Example: sensor 90 with display at 180
            // gives 270.
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

}
