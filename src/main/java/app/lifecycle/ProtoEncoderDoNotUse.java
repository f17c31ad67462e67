package app.lifecycle;

import java.util.HashMap;

import app.lifecycle.a_2;
import app.lifecycle.b_2;
import app.lifecycle.c_2;

public abstract class ProtoEncoderDoNotUse {
    public static final A0.u_2 ENCODER;

    static {
        // Each registered type is removed from the second map so it appears in only one of them.
        // Both maps are copied into the A0.u_2 instance.
        HashMap objectEncoders = new HashMap<>();
        HashMap valueEncoders = new HashMap<>();
        e4.a_2 fallbackEncoder = f4.g.a;
        objectEncoders.put(ProtoEncoderDoNotUse.class, c_2.a);
        valueEncoders.remove(ProtoEncoderDoNotUse.class);
        objectEncoders.put(r4.e_2.class, b_2.a);
        valueEncoders.remove(r4.e_2.class);
        objectEncoders.put(r4.d_2.class, a_2.a);
        valueEncoders.remove(r4.d_2.class);
        ENCODER = new A0.u_2(new HashMap(objectEncoders), new HashMap(valueEncoders), fallbackEncoder, 23);
    }
}
