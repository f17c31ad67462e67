// Stand-in for kotlin.jvm.internal.Intrinsics, renamed (Kotlin standard library): the null checks and equality of compiled Kotlin code.
package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * The checks that compiled Kotlin code makes; each hands over to Kotlin's own.
 */
public final class NullCheckUtils {

    private NullCheckUtils() {
    }

    /** Throws NullPointerException when value is null (the `!!` operator). */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Throws NullPointerException with message when value is null. */
    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    /** Throws NullPointerException naming the parameter when a non-null parameter is null. */
    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Throws NullPointerException naming the expression when a platform value is null. */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Throws for a lateinit property read before it was set. */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Kotlin's ==: equal, or both null. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
