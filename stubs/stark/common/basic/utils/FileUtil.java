// Stand-in for the maker's framework (not served): new file paths in the app's files folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

public class FileUtil {

    /** A new path in folder dir (such as "/myAlbum") of the app's files, ending in ext. */
    public static String generateFilePath(String dir, String ext) {
        return PathUtils.getInternalAppFilesPath() + dir + "/" + System.currentTimeMillis() + ext;
    }
}
