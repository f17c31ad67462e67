// Stand-in for FirebaseApp (library com.google.firebase:firebase-common, renamed): c() the default app, b(type) a component.
package H3;

import java.util.HashMap;

/**
 * The default Firebase app and its components; no component is registered here.
 */
public final class g {
    private static final g DEFAULT = new g();
    private final HashMap<Class, Object> components = new HashMap<>();

    public static g c() {
        return DEFAULT;
    }

    public synchronized Object b(Class type) {
        return components.get(type);
    }
}
