/*
 * Checks that SnapshotPictureRecorder crops the result's size to the requested aspect ratio once
 * the renderer's texture exists. The anonymous preview keeps the frame callback that take()
 * registers, so the test can fire onRendererTextureCreated itself.
 */
package camera.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.preview.RendererCameraPreview;
import com.otaliastudios.cameraview.preview.RendererFrameCallback;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnapshotPictureRecorderTest {

    private RendererFrameCallback callback;

    @Test
    public void textureArrivalCropsTheOutputSizeToTheAspectRatio() throws Exception {
        Constructor<PictureResult.Stub> stub = PictureResult.Stub.class.getDeclaredConstructor();
        // setAccessible lets the Stub be built by reflection whatever the access level of its
        // constructor.
        stub.setAccessible(true);
        PictureResult.Stub result = stub.newInstance();
        result.size = new Size(4000, 3000);
        RendererCameraPreview preview = new RendererCameraPreview() {
            @Override
            public void addRendererFrameCallback(RendererFrameCallback frameCallback) {
                // Kept so the test can call the callback directly after take().
                callback = frameCallback;
            }

            @Override
            public void removeRendererFrameCallback(RendererFrameCallback frameCallback) {
            }
        };
        SnapshotPictureRecorder recorder = new SnapshotPictureRecorder(result, null, preview, AspectRatio.of(16, 9), null);

        recorder.take();
        // The texture id is arbitrary; only the callback's effect on result.size is checked.
        callback.onRendererTextureCreated(7);

        // 16:9 keeps the width of 4000 and cuts the height to 4000 × 9 / 16 = 2250; overlayDrawer
        // stays null after the null arguments.
        assertEquals(new Size(4000, 2250), result.size);
        assertNull(recorder.overlayDrawer);
    }
}
