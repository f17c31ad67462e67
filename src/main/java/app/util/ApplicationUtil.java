package app.util;

/**
 * Small checks on values the app reads from the provider.
 */
public final class ApplicationUtil {

    private ApplicationUtil() {
    }

    /** Whether value holds something: not null, not blank and not the text "null". */
    public static boolean isValid(String value) {
        return value != null && !value.trim().isEmpty() && !"null".equalsIgnoreCase(value.trim());
    }
}
