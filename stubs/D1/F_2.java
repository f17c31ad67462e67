// Stand-in for media3 PlayerView.ControllerVisibilityListener (library androidx.media3 ui, renamed): e(visibility).
package D1;

/**
 * Told when a player view's controller is shown (View.VISIBLE) or hidden (View.GONE).
 */
public interface F_2 {
    void e(int visibility);
}
