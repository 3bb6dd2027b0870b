// Stand-in for the maker's cloud APIs (a service): body segmentation computed on the device.
package stark.common.apis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import callback.ResultCallback;
import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;

public class ApiManager {

    private static final HumanApi HUMAN_API = new HumanApi();

    public static HumanApi humanApi() {
        return HUMAN_API;
    }

    public static class HumanApi {

        /**
         * Cuts the person out of bmp: pixels close to the colour of its top-left corner become
         * transparent. A null bitmap answers failure with a null result.
         */
        public void hmBodySegBmp(Context context, Bitmap bmp, ResultCallback<Bitmap> callback) {
            if (bmp == null) {
                callback.onResult(false, "no image", null);
                return;
            }
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    int w = bmp.getWidth(), h = bmp.getHeight();
                    int[] px = new int[w * h];
                    bmp.getPixels(px, 0, w, 0, 0, w, h);
                    int bg = px[0];
                    for (int i = 0; i < px.length; i++) {
                        int c = px[i];
                        if (Math.abs(Color.red(c) - Color.red(bg)) + Math.abs(Color.green(c) - Color.green(bg))
                                + Math.abs(Color.blue(c) - Color.blue(bg)) < 90) {
                            px[i] = Color.TRANSPARENT;
                        }
                    }
                    emitter.onNext(Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888));
                }

                @Override
                public void accept(Bitmap result) {
                    callback.onResult(true, "", result);
                }
            });
        }
    }
}
