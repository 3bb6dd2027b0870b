package camera.preview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.PictureResult;

import camera.preview.d_2;

public abstract class PictureRecorder extends d_2 {

    /**
     * One shared logger for all recorders, tagged "PictureRecorder".
     */
    public static final CameraLogger LOG = CameraLogger.create(PictureRecorder.class.getSimpleName());

    public PictureRecorder(@NonNull PictureResult.Stub options, @Nullable a listener) {
        super(options, listener);
    }
}
