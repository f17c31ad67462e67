// Stand-in for media3 Util (library androidx.media3 common, renamed): the splash screen's names for util.ReportPresenter.
package core;

import android.content.Context;

public final class SystemUtils {
    public static final int SDK_LEVEL = util.ReportPresenter.SDK_INT;

    public static String buildUserAgent(Context context, String applicationName) {
        return util.ReportPresenter.buildUserAgent(context, applicationName);
    }
}
