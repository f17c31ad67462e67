// Stand-in for Firebase encoders ObjectEncoder (library com.google.firebase:firebase-encoders).
package com.google.firebase.encoders;

public interface ObjectEncoder {
}
