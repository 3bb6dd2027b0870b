// Stand-in for the maker's date helper (not served), handing on to utilcodex's TimeUtils.
package util;

import com.blankj.utilcode.util.TimeUtils;

public class DateFormatUtil {

    public static String format(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }
}
