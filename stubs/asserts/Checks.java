// Stand-in for media3 Assertions (library androidx.media3 common, renamed): checkArgument with message, checkNotNull.
package asserts;

public final class Checks {
    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static Object checkNotNull(Object reference) {
        return java.util.Objects.requireNonNull(reference);
    }
}
