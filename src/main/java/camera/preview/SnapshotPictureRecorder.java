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

import b1.j_2;

import camera.preview.h_2;

/**
 * Output size is cropped to the aspect ratio when the texture arrives, and a renderer is built
 * only when the capture mode asks for picture snapshots.
 */
public class SnapshotPictureRecorder extends PictureRecorder {

    public e1.b renderer;
    public b1.e_2 inputTexture;
    public g1.e_2 surfaceProvider;
    public h1.a aspectRatio;
    public e1.a captureMode;
    public boolean pictureSnapshot;

    public SnapshotPictureRecorder(@NonNull com.otaliastudios.cameraview.i_2.a options,
                                   @Nullable a listener,
                                   @NonNull g1.e_2 surfaceProvider,
                                   @NonNull h1.a aspectRatio,
                                   @Nullable e1.a captureMode) {
        super(options, listener);
        this.surfaceProvider = surfaceProvider;
        this.aspectRatio = aspectRatio;
        this.captureMode = captureMode;
        // A non-null captureMode must be an e1.c_2, or this cast throws.
        this.pictureSnapshot = captureMode != null && ((e1.c_2) captureMode).b(e1.a.a_2.PICTURE_SNAPSHOT);
    }

    @Override
    public void b() {
        this.aspectRatio = null;
        super.b();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void c() {
        surfaceProvider.d(new g1.f_2() {
            @Override
            public void a(@NonNull SurfaceTexture surfaceTexture, int textureId, float scaleX, float scaleY) {
                surfaceProvider.a(this);
                // EGL contexts are bound to a thread, so this takes the context current on the
                // thread delivering the callback.
                j_2.b(new h_2(
                        SnapshotPictureRecorder.this,
                        surfaceTexture,
                        textureId,
                        scaleX,
                        scaleY,
                        EGL14.eglGetCurrentContext()));
            }

            @Override
            public void b(int textureId) {
                // SurfaceTexture output is bound as an external OES texture, so the plain 2D
                // target would not sample it.
                inputTexture = new b1.e_2(new p1.b(GLES31.GL_TEXTURE0, GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId));

                // crop the output size to the requested aspect ratio
                Rect rectNew = b1.b.a(a_5.d, aspectRatio);
                // This runs before the renderer is built so that the renderer gets the cropped
                // size.
                a_5.d = new h1.b(rectNew.width(), rectNew.height());

                if (pictureSnapshot) {
                    renderer = new e1.b(captureMode, a_5.d);
                }
            }

            @Override
            public void c(@NonNull x0.b frame) {
                // This needs b() to have run first, since inputTexture is only assigned there.
                inputTexture.d = frame.copy();
            }
        });
    }
}
