// Stand-in for media3 Util (library androidx.media3 common, renamed): SDK level, content type of a URI, user agent.
package util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

public final class ReportPresenter {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final int apiLevel = SDK_INT;

    /** 0 DASH, 1 SmoothStreaming, 2 HLS, 3 RTSP, 4 other. */
    public static int inferType(Uri uri) {
        if ("rtsp".equalsIgnoreCase(uri.getScheme())) {
            return 3;
        }
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase();
        if (path.endsWith(".mpd")) {
            return 0;
        }
        if (path.endsWith(".m3u8")) {
            return 2;
        }
        return path.matches(".*\\.isml?(/manifest)?") ? 1 : 4;
    }

    public static String buildUserAgent(Context context, String applicationName) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "?";
        }
        // The suffix is a fixed string here; the library appends its own version tag.
        return applicationName + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ") AndroidXMedia3/1.0";
    }
}
