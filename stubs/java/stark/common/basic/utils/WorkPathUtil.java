// Stand-in for the maker's work-folder helper (stark.common.basic.utils.WorkPathUtil): a path for a new video in the app's cache folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class WorkPathUtil {

    /**
     * @param name the file name without extension, or null for one made from the time
     * @return the path, or null when the folder cannot be made
     */
    public static String generateVideoFilePath(String name) {
        String dir = PathUtils.getInternalAppCachePath() + "/video";
        if (!FileUtils.createOrExistsDir(dir)) {
            return null;
        }
        return dir + "/" + (name == null ? String.valueOf(System.currentTimeMillis()) : name) + ".mp4";
    }
}
