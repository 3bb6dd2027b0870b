// Stand-in for the maker's framework (not served): drops a click that follows another within 500 ms.
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {

    private static long sLastClick = -1000;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - sLastClick < 500;
        sLastClick = now;
        return fast;
    }
}
