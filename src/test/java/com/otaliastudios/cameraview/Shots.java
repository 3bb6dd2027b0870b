package com.otaliastudios.cameraview;

import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

/** Hands a JPEG shot to a CameraView's listeners the way its engine does. */
public class Shots {

    public static void take(CameraView view, byte[] jpeg, int width, int height) {
        // Lives in the library's package so the Stub constructor and mCameraCallbacks are
        // reachable.
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.data = jpeg;
        stub.size = new Size(width, height);
        stub.format = PictureFormat.JPEG;
        // Delivered through the view's own callbacks, as a real shot would be.
        view.mCameraCallbacks.dispatchOnPictureTaken(stub);
    }
}
