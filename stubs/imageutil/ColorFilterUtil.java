// Stand-in for the maker's image helper (not served): brightness, saturation and contrast through a
// ColorMatrix.
package imageutil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class ColorFilterUtil {

    /**
     * A new bitmap: brightness scales the channels (1 keeps them), saturation 1 keeps the colours,
     * contrast 0 keeps them (-1 flat grey, 1 double).
     */
    public static Bitmap adjust(Bitmap src, float brightness, float saturation, float contrast) {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(saturation);
        cm.postConcat(new ColorMatrix(new float[]{brightness, 0, 0, 0, 0, 0, brightness, 0, 0, 0,
                0, 0, brightness, 0, 0, 0, 0, 0, 1, 0}));
        float c = contrast + 1, t = 128 * (1 - c);
        cm.postConcat(new ColorMatrix(new float[]{c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t,
                0, 0, 0, 1, 0}));
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }
}
