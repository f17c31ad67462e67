// Stand-in for Play services Preconditions (library com.google.android.gms:play-services-basement, renamed): notNull.
package common;

public final class Guard {
    public static Object notNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
