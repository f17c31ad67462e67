// Stand-in for media3 Util (library androidx.media3 common, renamed): apiLevel = SDK_INT.
package util;

/**
 * apiLevel is the SDK level.
 */
public final class ReportPresenter {
    public static final int apiLevel = android.os.Build.VERSION.SDK_INT;

    private ReportPresenter() {
    }
}
