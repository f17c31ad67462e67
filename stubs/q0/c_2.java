// Stand-in for media3 CueGroup (library androidx.media3 common text, renamed): subtitle cues shown together.
package q0;

import java.util.Collections;
import java.util.List;

/**
 * Cues shown at one time.
 */
public final class c_2 {
    public final List cues;

    public c_2(List cues) {
        this.cues = cues == null ? Collections.emptyList() : cues;
    }
}
