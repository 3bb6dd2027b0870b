package camera.preview;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.Matrix;

import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.overlay.Overlay;
import com.otaliastudios.opengl.core.EglCore;
import com.otaliastudios.opengl.surface.EglWindowSurface;

/**
 * Takes one frame of the preview texture into the recorder's result as a JPEG, on a thread of its
 * own that shares the renderer's EGL context, then dispatches the result.
 */
public class h_2 implements Runnable {

    private final SnapshotPictureRecorder recorder;
    private final SurfaceTexture surfaceTexture;
    private final int rotation;
    private final float scaleX;
    private final float scaleY;
    private final EGLContext eglContext;

    public h_2(SnapshotPictureRecorder recorder, SurfaceTexture surfaceTexture, int rotation,
               float scaleX, float scaleY, EGLContext eglContext) {
        this.recorder = recorder;
        this.surfaceTexture = surfaceTexture;
        this.rotation = rotation;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.eglContext = eglContext;
    }

    @Override
    public void run() {
        // The EGL window needs an output: a SurfaceTexture of the result size on a texture name of
        // its own, which nobody reads. The input is drawn through the recorder's inputTexture.
        SurfaceTexture output = new SurfaceTexture(9999);
        output.setDefaultBufferSize(recorder.a_5.size.getWidth(), recorder.a_5.size.getHeight());
        EglCore core = new EglCore(eglContext, EglCore.FLAG_RECORDABLE);
        EglWindowSurface surface = new EglWindowSurface(core, output);
        surface.makeCurrent();

        float[] transform = recorder.inputTexture.getTextureTransform();
        surfaceTexture.getTransformMatrix(transform);
        Matrix.translateM(transform, 0, (1F - scaleX) / 2F, (1F - scaleY) / 2F, 0);
        Matrix.scaleM(transform, 0, scaleX, scaleY, 1);
        orient(transform, rotation + recorder.a_5.rotation);
        if (recorder.pictureSnapshot) {
            recorder.renderer.draw(Overlay.Target.PICTURE_SNAPSHOT);
            orient(recorder.renderer.getTransform(), recorder.a_5.rotation);
        }
        recorder.a_5.rotation = 0;

        long timestampUs = surfaceTexture.getTimestamp() / 1000L;
        recorder.inputTexture.draw(timestampUs);
        if (recorder.pictureSnapshot) recorder.renderer.render(timestampUs);
        recorder.a_5.format = PictureFormat.JPEG;
        recorder.a_5.data = surface.toByteArray(Bitmap.CompressFormat.JPEG);

        surface.release();
        recorder.inputTexture.release();
        output.release();
        if (recorder.pictureSnapshot) recorder.renderer.release();
        core.release();
        recorder.b();
    }

    /**
     * Turns the picture by the given degrees and flips it, since glReadPixels reads bottom up. The
     * frame is turned by the preview's draw rotation and the result's; the overlay by the result's.
     */
    private void orient(float[] transform, int degrees) {
        Matrix.translateM(transform, 0, 0.5F, 0.5F, 0);
        Matrix.rotateM(transform, 0, degrees, 0, 0, 1);
        Matrix.scaleM(transform, 0, 1, -1, 1);
        Matrix.translateM(transform, 0, -0.5F, -0.5F, 0);
    }
}
