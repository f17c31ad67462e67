// Stand-in for kotlin.ranges.IntRange, renamed (Kotlin standard library): a closed int range.
package ranges;

/**
 * The ints from first to last, both included.
 */
public class NumberRange extends NumberProgression {

    public NumberRange(int first, int last) {
        super(first, last);
    }
}
