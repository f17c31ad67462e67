// Stand-in for android-youtube-player's exit-fullscreen callback (a Kotlin () -> Unit in library com.pierfrancescosoffritti.androidyoutubeplayer core, renamed).
package A6;

/**
 * Leaves fullscreen when invoked.
 */
public interface h_2 {
    void invoke();
}
