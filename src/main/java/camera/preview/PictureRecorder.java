/*
 * Abstract base for picture recorders that passes the result stub and optional listener straight
 * to BasePictureRecorder and gives subclasses one logger named after this class.
 */
package camera.preview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.PictureResult;

import camera.preview.BasePictureRecorder;

public abstract class PictureRecorder extends BasePictureRecorder {

    public static final CameraLogger LOG = CameraLogger.create(PictureRecorder.class.getSimpleName());

    public PictureRecorder(@NonNull PictureResult.Stub options, @Nullable PictureResultListener listener) {
        super(options, listener);
    }
}
