// Stand-in for the maker's MIME helper (stark.common.basic.utils.MimeUtils): tells a video file by the MIME type of its name.
package stark.common.basic.utils;

import java.net.URLConnection;

public class MimeUtils {

    public static boolean isVideoMimeType(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("video/");
    }
}
