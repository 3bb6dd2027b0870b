// Stand-in for the maker's framework (not served): bitmap helpers, handing on to utilcodex's
// ImageUtils.
package stark.common.basic.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class BitmapUtil {

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /** Decodes the file at most reqWidth x reqHeight, halving the sample size until it fits. */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        return ImageUtils.getBitmap(path, reqWidth, reqHeight);
    }

    public static Bitmap viewToBitmap(View view) {
        return ImageUtils.view2Bitmap(view);
    }

    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality, boolean recycle) {
        return ImageUtils.save(bitmap, file, format, quality, recycle);
    }

    /** Writes the bitmap to a new file in the app's cache folder; null when it fails. */
    public static File saveBitmapToTempFile(Bitmap bitmap, Bitmap.CompressFormat format) {
        File file = new File(PathUtils.getInternalAppCachePath(), System.currentTimeMillis()
                + (format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg"));
        return ImageUtils.save(bitmap, file, format) ? file : null;
    }
}
