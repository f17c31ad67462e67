// Stand-in for kotlin.ranges.IntProgression, renamed (Kotlin standard library): first and last of an int progression.
package ranges;

/**
 * Ints from first to last (inclusive).
 */
public class NumberProgression {

    public final int first;
    public final int last;

    public NumberProgression(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
