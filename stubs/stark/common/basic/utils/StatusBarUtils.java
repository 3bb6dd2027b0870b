// Stand-in for the maker's framework (not served): a see-through status bar with the given
// system UI flags (such as View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR).
package stark.common.basic.utils;

import android.app.Activity;
import android.graphics.Color;

public class StatusBarUtils {

    public static void setStatusBarTranslate(Activity activity, int flags) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
