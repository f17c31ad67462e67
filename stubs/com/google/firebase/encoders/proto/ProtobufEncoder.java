// Stand-in for Firebase encoders ProtobufEncoder (library com.google.firebase:firebase-encoders-proto).
package com.google.firebase.encoders.proto;

import com.google.firebase.encoders.ObjectEncoder;

import java.util.HashMap;

/**
 * Drops valueEncoders, which the real ProtobufEncoder keeps.
 */
public final class ProtobufEncoder {
    public final HashMap objectEncoders;
    public final ObjectEncoder fallbackEncoder;

    public ProtobufEncoder(HashMap objectEncoders, HashMap valueEncoders, ObjectEncoder fallbackEncoder, int kind) {
        this.objectEncoders = objectEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
