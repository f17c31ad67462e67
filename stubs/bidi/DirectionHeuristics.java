// Stand-in for androidx.core.text.TextDirectionHeuristicsCompat, renamed (AndroidX Core): the default heuristic (first strong character, else left to right).
package bidi;

import app.ui.FlaggedBuilder;

/** The text direction heuristics. */
public final class DirectionHeuristics {
    /** The first strong directional character decides; left to right when there is none. */
    public static final FlaggedBuilder defaultHeuristic = new FlaggedBuilder(new DirectionHeuristic() {
    }, false);

    private DirectionHeuristics() {
    }
}
