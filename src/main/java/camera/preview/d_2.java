package camera.preview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.PictureResult;

/**
 * Base of the picture recorders: holds the result being filled and hands it to the listener once.
 */
public abstract class d_2 {

    /**
     * Told when the picture is taken and when its result is ready (or failed).
     */
    public interface a {
        void onPictureShutter(boolean didPlaySound);

        void onPictureResult(@Nullable PictureResult.Stub result, @Nullable Exception error);
    }

    public PictureResult.Stub a_5;
    public a listener;
    public Exception error;

    public d_2(@NonNull PictureResult.Stub options, @Nullable a listener) {
        this.a_5 = options;
        this.listener = listener;
    }

    /**
     * Hands the result and the error to the listener, then lets go of both.
     */
    public void b() {
        if (listener != null) {
            listener.onPictureResult(a_5, error);
            listener = null;
            a_5 = null;
        }
    }

    /**
     * Takes the picture; the result reaches the listener through b().
     */
    public abstract void c();
}
