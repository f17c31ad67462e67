// Stand-in for media3 Util (library androidx.media3 common, renamed): SDK_INT, inferType and buildUserAgent.
package app.util;

import android.content.Context;
import android.net.Uri;

/**
 * Static helpers of the media library.
 */
public final class ReportPresenter {
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;

    private ReportPresenter() {
    }

    /** The stream type a URI names: 0 DASH, 1 SmoothStreaming, 2 HLS, 3 RTSP, 4 other. */
    public static int inferType(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme != null && scheme.equalsIgnoreCase("rtsp")) {
            return 3;
        }
        String path = uri.getPath();
        if (path == null) {
            return 4;
        }
        String lower = path.toLowerCase();
        if (lower.endsWith(".mpd")) {
            return 0;
        }
        if (lower.endsWith(".m3u8")) {
            return 2;
        }
        if (lower.endsWith(".ism") || lower.endsWith(".isml") || lower.endsWith(".ism/manifest") || lower.endsWith(".isml/manifest")) {
            return 1;
        }
        return 4;
    }

    public static String buildUserAgent(Context context, String applicationName) {
        return core.SystemUtils.buildUserAgent(context, applicationName);
    }
}
