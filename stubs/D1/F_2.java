// Stand-in for media3 PlayerView.ControllerVisibilityListener (library androidx.media3 ui, renamed): e(visibility).
package D1;

public interface F_2 {
    void e(int visibility);
}
