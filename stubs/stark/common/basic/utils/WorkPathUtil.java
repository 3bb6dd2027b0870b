// Stand-in for the maker's framework (not served): work files in the app's cache folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class WorkPathUtil {

    public static String generateJpgFilePath() {
        String dir = PathUtils.getInternalAppCachePath() + "/work";
        FileUtils.createOrExistsDir(dir);
        return dir + "/" + System.currentTimeMillis() + ".jpg";
    }
}
