// Stand-in for the R8-generated checks of compiled Kotlin code (Kotlin standard library, shrunk): the null check of an unboxed enum, and the error for an element where none may be.
package checks;

import java.util.Iterator;

/** Checks that the shrinker wrote into compiled Kotlin code. */
public final class ValueUtils {
    private ValueUtils() {
    }

    /** An unboxed enum value of 0 stands for null, which a non-null parameter may not be. */
    public static void checkValue(int value, String paramName) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    /** The error for a collection that was known to hold no element of a type, yet does. */
    public static RuntimeException unexpectedElement(Iterator iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }
}
