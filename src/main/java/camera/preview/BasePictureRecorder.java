package camera.preview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.PictureResult;

/**
 * Base of the picture recorders: holds the result being filled and hands it to the listener once.
 */
public abstract class BasePictureRecorder {

    /**
     * Told when the picture is taken and when its result is ready (or failed).
     */
    public interface PictureResultListener {
        void onPictureShutter(boolean didPlaySound);

        void onPictureResult(@Nullable PictureResult.Stub result, @Nullable Exception error);
    }

    /**
     * Subclasses fill this before dispatch. dispatchResult() sets it to null.
     */
    public PictureResult.Stub result;
    public PictureResultListener listener;
    /**
     * Stays null on success. The listener receives it next to the result.
     */
    public Exception error;

    public BasePictureRecorder(@NonNull PictureResult.Stub options, @Nullable PictureResultListener listener) {
        this.result = options;
        this.listener = listener;
    }

    /**
     * Hands the result and the error to the listener, then lets go of both.
     */
    public void dispatchResult() {
        // This check makes dispatch happen at most once. After the first call listener is null, so
        // later calls do nothing. A recorder built with a null listener never dispatches. error is
        // not cleared.
        if (listener != null) {
            listener.onPictureResult(result, error);
            listener = null;
            result = null;
        }
    }

    /**
     * Takes the picture; the result reaches the listener through dispatchResult().
     */
    public abstract void take();
}
