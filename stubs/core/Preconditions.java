// Stand-in for media3 Assertions (library androidx.media3 common, renamed): checkState.
package core;

/**
 * Assertions.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
