// Stand-in for FirebaseApp (library com.google.firebase:firebase-common, renamed): c() the default app, b(type) a component (none registered).
package H3;

public final class g {
    private static final g DEFAULT = new g();

    public static g c() {
        return DEFAULT;
    }

    public Object b(Class type) {
        return null;
    }
}
