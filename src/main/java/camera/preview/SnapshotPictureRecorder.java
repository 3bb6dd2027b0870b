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

import camera.preview.SnapshotFrameTask;

/**
 * Output size is cropped to the aspect ratio when the texture arrives, and an overlay drawer is
 * built only when the overlay draws on picture snapshots.
 */
public class SnapshotPictureRecorder extends PictureRecorder {

    public OverlayDrawer overlayDrawer;
    public GlTextureDrawer textureDrawer;
    public RendererCameraPreview preview;
    public AspectRatio aspectRatio;
    public Overlay overlay;
    public boolean drawsOverlay;

    public SnapshotPictureRecorder(@NonNull PictureResult.Stub options,
                                   @Nullable PictureResultListener listener,
                                   @NonNull RendererCameraPreview preview,
                                   @NonNull AspectRatio aspectRatio,
                                   @Nullable Overlay overlay) {
        super(options, listener);
        this.preview = preview;
        this.aspectRatio = aspectRatio;
        this.overlay = overlay;
        // A non-null overlay must be an OverlayLayout, or this cast throws.
        this.drawsOverlay = overlay != null && ((OverlayLayout) overlay).drawsOn(Overlay.Target.PICTURE_SNAPSHOT);
    }

    @Override
    public void dispatchResult() {
        this.aspectRatio = null;
        super.dispatchResult();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void take() {
        preview.addRendererFrameCallback(new RendererFrameCallback() {
            @Override
            public void onRendererFrame(@NonNull SurfaceTexture surfaceTexture, int rotation, float scaleX, float scaleY) {
                preview.removeRendererFrameCallback(this);
                // EGL contexts are bound to a thread, so this takes the context current on the
                // thread delivering the callback.
                WorkerHandler.execute(new SnapshotFrameTask(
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
                textureDrawer = new GlTextureDrawer(new GlTexture(GLES31.GL_TEXTURE0, GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId));

                // crop the output size to the requested aspect ratio
                Rect rectNew = CropHelper.computeCrop(result.size, aspectRatio);
                // This runs before the overlay drawer is built so that the drawer gets the cropped
                // size.
                result.size = new Size(rectNew.width(), rectNew.height());

                if (drawsOverlay) {
                    overlayDrawer = new OverlayDrawer(overlay, result.size);
                }
            }

            @Override
            public void onRendererFilterChanged(@NonNull Filter filter) {
                // This needs onRendererTextureCreated() to have run first: textureDrawer is only set there.
                textureDrawer.setFilter(filter.copy());
            }
        });
    }
}
