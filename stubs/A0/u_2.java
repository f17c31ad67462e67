// Stand-in for Firebase encoders ProtobufEncoder (library com.google.firebase:firebase-encoders-proto, renamed).
package A0;

import java.util.HashMap;

public final class u_2 {
    public final HashMap objectEncoders;
    public final e4.a_2 fallbackEncoder;

    public u_2(HashMap objectEncoders, HashMap valueEncoders, e4.a_2 fallbackEncoder, int kind) {
        this.objectEncoders = objectEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
