// Stand-in for Firebase encoders' ProtobufEncoder (library com.google.firebase:firebase-encoders-proto, renamed).
package A0;

import java.util.HashMap;

/**
 * A protobuf encoder: the encoders by type, the value encoders, and the fallback.
 */
public final class u_2 {
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final e4.a_2 fallbackEncoder;
    public final int kind;

    public u_2(HashMap objectEncoders, HashMap valueEncoders, e4.a_2 fallbackEncoder, int kind) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.kind = kind;
    }
}
