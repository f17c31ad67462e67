// Stand-in for android-youtube-player's exit-fullscreen callback (a Kotlin () -> Unit, library com.pierfrancescosoffritti.androidyoutubeplayer core, renamed).
package A6;

public interface h_2 {
    void invoke();
}
