// Stand-in for the maker's file helpers (not served), handing on to utilcodex's FileUtils.
package util;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public class FilePathUtil {

    public static boolean deleteFile(String path) {
        return FileUtils.delete(path);
    }

    public static File getFileByPath(String path) {
        return FileUtils.getFileByPath(path);
    }
}
