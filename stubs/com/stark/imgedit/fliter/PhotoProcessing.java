// Stand-in for the maker's image-edit library (not served; native there): the 12 filters of the
// editor's list, in plain Java on the pixel array.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class PhotoProcessing {

    /**
     * Filters the mutable bitmap in place: 0 original, 1 grey, 2 sepia, 3 invert, 4 warm, 5 cool,
     * 6 vivid, 7 fade, 8 high contrast, 9 vignette, 10 posterize, 11 black and white.
     */
    public static void applyFilter(Bitmap bitmap, int filter) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        float cx = w / 2f, cy = h / 2f, maxD = cx * cx + cy * cy;
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            float r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            float grey = 0.299f * r + 0.587f * g + 0.114f * b;
            switch (filter) {
                case 1:
                    r = g = b = grey;
                    break;
                case 2:
                    r = grey * 1.07f + 30;
                    g = grey * 0.87f + 20;
                    b = grey * 0.68f;
                    break;
                case 3:
                    r = 255 - r;
                    g = 255 - g;
                    b = 255 - b;
                    break;
                case 4:
                    r += 30;
                    b -= 30;
                    break;
                case 5:
                    r -= 30;
                    b += 30;
                    break;
                case 6:
                    r = grey + (r - grey) * 1.6f;
                    g = grey + (g - grey) * 1.6f;
                    b = grey + (b - grey) * 1.6f;
                    break;
                case 7:
                    r = r * 0.7f + 60;
                    g = g * 0.7f + 60;
                    b = b * 0.7f + 60;
                    break;
                case 8:
                    r = (r - 128) * 1.5f + 128;
                    g = (g - 128) * 1.5f + 128;
                    b = (b - 128) * 1.5f + 128;
                    break;
                case 9:
                    float dx = i % w - cx, dy = i / w - cy;
                    float k = 1 - 0.8f * (dx * dx + dy * dy) / maxD;
                    r *= k;
                    g *= k;
                    b *= k;
                    break;
                case 10:
                    r = (int) r / 64 * 85;
                    g = (int) g / 64 * 85;
                    b = (int) b / 64 * 85;
                    break;
                case 11:
                    r = g = b = grey < 128 ? 0 : 255;
                    break;
                default:
                    break;
            }
            px[i] = Color.argb(Color.alpha(c), clamp(r), clamp(g), clamp(b));
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }
}
