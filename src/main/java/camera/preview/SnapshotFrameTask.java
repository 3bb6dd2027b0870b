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
public class SnapshotFrameTask implements Runnable {

    private final SnapshotPictureRecorder recorder;
    private final SurfaceTexture surfaceTexture;
    private final int rotation;
    private final float scaleX;
    private final float scaleY;
    private final EGLContext eglContext;

    public SnapshotFrameTask(SnapshotPictureRecorder recorder, SurfaceTexture surfaceTexture, int rotation,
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
        // its own, which nobody reads. The input is drawn through the recorder's textureDrawer.
        SurfaceTexture output = new SurfaceTexture(9999);
        // The buffer has the result's size, so the frame read back below matches result.size.
        output.setDefaultBufferSize(recorder.result.size.getWidth(), recorder.result.size.getHeight());
        // Built on the shared eglContext so this thread can sample the preview's texture.
        EglCore core = new EglCore(eglContext, EglCore.FLAG_RECORDABLE);
        EglWindowSurface surface = new EglWindowSurface(core, output);
        // Must be current before any GL call below, including the drawers' calls.
        surface.makeCurrent();

        float[] transform = recorder.textureDrawer.getTextureTransform();
        // Overwrites the drawer's transform array in place. The crop and rotation below build on
        // the texture's own matrix.
        surfaceTexture.getTransformMatrix(transform);
        // This is a centre crop. With scaleX 0.8 the shift is 0.1 and the scale is 0.8, so u maps
        // to 0.8u + 0.1 and samples 0.1 to 0.9.
        Matrix.translateM(transform, 0, (1F - scaleX) / 2F, (1F - scaleY) / 2F, 0);
        Matrix.scaleM(transform, 0, scaleX, scaleY, 1);
        // The frame turns by both rotations summed, for example 90 + 180 = 270 degrees.
        orient(transform, rotation + recorder.result.rotation);
        if (recorder.drawsOverlay) {
            recorder.overlayDrawer.draw(Overlay.Target.PICTURE_SNAPSHOT);
            // The overlay turns only by the result's rotation.
            orient(recorder.overlayDrawer.getTransform(), recorder.result.rotation);
        }
        // The rotation is now in the pixels, so the result reports 0 and readers must not turn the
        // JPEG again.
        recorder.result.rotation = 0;

        // getTimestamp() is in nanoseconds and the drawers take microseconds: 33,000,000 ns
        // becomes 33,000 us.
        long timestampUs = surfaceTexture.getTimestamp() / 1000L;
        recorder.textureDrawer.draw(timestampUs);
        // Rendered after the frame so the overlay lands on top of it.
        if (recorder.drawsOverlay) recorder.overlayDrawer.render(timestampUs);
        recorder.result.format = PictureFormat.JPEG;
        recorder.result.data = surface.toByteArray(Bitmap.CompressFormat.JPEG);

        // The surface, drawers and output texture are released before the core that owns the EGL
        // context.
        surface.release();
        recorder.textureDrawer.release();
        output.release();
        if (recorder.drawsOverlay) recorder.overlayDrawer.release();
        core.release();
        // Runs on this task's thread, after every GL object is released.
        recorder.dispatchResult();
    }

    /**
     * Turns the picture by the given degrees and flips it, since glReadPixels reads bottom up. The
     * frame is turned by the preview's draw rotation and the result's; the overlay by the result's.
     */
    private void orient(float[] transform, int degrees) {
        // The rotation and flip pivot on the centre (0.5, 0.5), not the origin, so the picture
        // stays within 0 to 1.
        Matrix.translateM(transform, 0, 0.5F, 0.5F, 0);
        Matrix.rotateM(transform, 0, degrees, 0, 0, 1);
        Matrix.scaleM(transform, 0, 1, -1, 1);
        Matrix.translateM(transform, 0, -0.5F, -0.5F, 0);
    }
}
