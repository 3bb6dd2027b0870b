package camera.preview;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLES11Ext;
import android.opengl.GLES31;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.internal.CropHelper;
import com.otaliastudios.cameraview.internal.GlTextureDrawer;
import com.otaliastudios.cameraview.internal.WorkerHandler;
import com.otaliastudios.cameraview.overlay.Overlay;
import com.otaliastudios.cameraview.overlay.OverlayDrawer;
import com.otaliastudios.cameraview.overlay.OverlayLayout;
import com.otaliastudios.cameraview.preview.RendererCameraPreview;
import com.otaliastudios.cameraview.preview.RendererFrameCallback;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.opengl.texture.GlTexture;

import camera.preview.h_2;

/**
 * Output size is cropped to the aspect ratio when the texture arrives, and a renderer is built
 * only when the capture mode asks for picture snapshots.
 */
public class SnapshotPictureRecorder extends PictureRecorder {

    public OverlayDrawer renderer;
    public GlTextureDrawer inputTexture;
    public RendererCameraPreview surfaceProvider;
    public AspectRatio aspectRatio;
    public Overlay captureMode;
    public boolean pictureSnapshot;

    public SnapshotPictureRecorder(@NonNull PictureResult.Stub options,
                                   @Nullable a listener,
                                   @NonNull RendererCameraPreview surfaceProvider,
                                   @NonNull AspectRatio aspectRatio,
                                   @Nullable Overlay captureMode) {
        super(options, listener);
        this.surfaceProvider = surfaceProvider;
        this.aspectRatio = aspectRatio;
        this.captureMode = captureMode;
        // A non-null captureMode must be an OverlayLayout, or this cast throws.
        this.pictureSnapshot = captureMode != null && ((OverlayLayout) captureMode).drawsOn(Overlay.Target.PICTURE_SNAPSHOT);
    }

    @Override
    public void b() {
        this.aspectRatio = null;
        super.b();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void c() {
        surfaceProvider.addRendererFrameCallback(new RendererFrameCallback() {
            @Override
            public void onRendererFrame(@NonNull SurfaceTexture surfaceTexture, int rotation, float scaleX, float scaleY) {
                surfaceProvider.removeRendererFrameCallback(this);
                // EGL contexts are bound to a thread, so this takes the context current on the
                // thread delivering the callback.
                WorkerHandler.execute(new h_2(
                        SnapshotPictureRecorder.this,
                        surfaceTexture,
                        rotation,
                        scaleX,
                        scaleY,
                        EGL14.eglGetCurrentContext()));
            }

            @Override
            public void onRendererTextureCreated(int textureId) {
                // SurfaceTexture output is bound as an external OES texture, so the plain 2D
                // target would not sample it.
                inputTexture = new GlTextureDrawer(new GlTexture(GLES31.GL_TEXTURE0, GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId));

                // crop the output size to the requested aspect ratio
                Rect rectNew = CropHelper.computeCrop(a_5.size, aspectRatio);
                // This runs before the renderer is built so that the renderer gets the cropped
                // size.
                a_5.size = new Size(rectNew.width(), rectNew.height());

                if (pictureSnapshot) {
                    renderer = new OverlayDrawer(captureMode, a_5.size);
                }
            }

            @Override
            public void onRendererFilterChanged(@NonNull Filter frame) {
                // This needs onRendererTextureCreated() to have run first: inputTexture is only set there.
                inputTexture.setFilter(frame.copy());
            }
        });
    }
}
