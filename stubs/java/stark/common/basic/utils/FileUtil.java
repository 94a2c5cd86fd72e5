// Stand-in for the maker's file helper (stark.common.basic.utils.FileUtil): a fresh file path under the app's internal files folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class FileUtil {

    /**
     * @param folder for example "/MyWork"
     * @param ext    for example ".png"
     */
    public static String generateFilePath(String folder, String ext) {
        String dir = PathUtils.getInternalAppFilesPath() + folder;
        FileUtils.createOrExistsDir(dir);
        String path = dir + "/" + System.currentTimeMillis() + ext;
        for (int i = 1; FileUtils.isFileExists(path); i++) {
            path = dir + "/" + System.currentTimeMillis() + "_" + i + ext;
        }
        return path;
    }
}
