// Stand-in for the maker's framework (not served): stream helpers, handing on to utilcodex.
package stark.common.basic.utils;

import com.blankj.utilcode.util.ConvertUtils;

import java.io.InputStream;

public class IOUtil {

    public static String readStream2Str(InputStream is) {
        return ConvertUtils.inputStream2String(is, "UTF-8");
    }
}
