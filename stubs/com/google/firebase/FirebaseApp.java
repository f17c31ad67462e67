// Stand-in for FirebaseApp (library com.google.firebase:firebase-common): getInstance() the default app, get(type) a component (none registered).
package com.google.firebase;

public final class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    public Object get(Class type) {
        return null;
    }
}
