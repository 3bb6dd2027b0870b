package camera.preview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import camera.preview.d_2;

public abstract class PictureRecorder extends d_2 {

    /**
     * One shared logger for all recorders, tagged "PictureRecorder".
     */
    public static final m0.d_2 LOG = new m0.d_2(PictureRecorder.class.getSimpleName());

    public PictureRecorder(@NonNull com.otaliastudios.cameraview.i_2.a options, @Nullable a listener) {
        super(options, listener);
    }
}
