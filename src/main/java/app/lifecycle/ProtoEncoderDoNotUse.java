package app.lifecycle;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.ProtobufEncoder;
import com.google.firebase.messaging.reporting.MessagingClientEvent;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.util.HashMap;

import app.lifecycle.a_2;
import app.lifecycle.b_2;
import app.lifecycle.c_2;

public abstract class ProtoEncoderDoNotUse {
    public static final ProtobufEncoder ENCODER;

    static {
        // Each registered type is removed from the second map so it appears in only one of them.
        // Both maps are copied into the ProtobufEncoder instance.
        HashMap objectEncoders = new HashMap<>();
        HashMap valueEncoders = new HashMap<>();
        ObjectEncoder fallbackEncoder = f4.g.a;
        objectEncoders.put(ProtoEncoderDoNotUse.class, c_2.a);
        valueEncoders.remove(ProtoEncoderDoNotUse.class);
        objectEncoders.put(MessagingClientEventExtension.class, b_2.a);
        valueEncoders.remove(MessagingClientEventExtension.class);
        objectEncoders.put(MessagingClientEvent.class, a_2.a);
        valueEncoders.remove(MessagingClientEvent.class);
        ENCODER = new ProtobufEncoder(new HashMap(objectEncoders), new HashMap(valueEncoders), fallbackEncoder, 23);
    }
}
