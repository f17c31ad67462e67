// Stand-in for androidx.core.text.TextDirectionHeuristicsCompat's direction algorithm, renamed (AndroidX Core): how a text's direction is found.
package bidi;

/** An algorithm that finds a text's direction. */
public interface DirectionHeuristic {
}
