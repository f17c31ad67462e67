package app.lifecycle;

import java.util.HashMap;

import app.lifecycle.a_2;
import app.lifecycle.b_2;
import app.lifecycle.c_2;

public abstract class ServiceBindings {
    public static final A0.u_2 bindings;

    static {
        // Each registered type is removed from the second map so it appears in only one of them.
        // Both maps are copied into the A0.u_2 instance.
        HashMap object = new HashMap<>();
        HashMap hashMap = new HashMap<>();
        e4.a_2 fallbackEncoder = f4.g.a;
        object.put(ServiceBindings.class, c_2.a);
        hashMap.remove(ServiceBindings.class);
        object.put(r4.e_2.class, b_2.a);
        hashMap.remove(r4.e_2.class);
        object.put(r4.d_2.class, a_2.a);
        hashMap.remove(r4.d_2.class);
        bindings = new A0.u_2(new HashMap(object), new HashMap(hashMap), fallbackEncoder, 23);
    }
}
