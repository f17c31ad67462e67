// Stand-in for datatransport Transformer (library com.google.android.datatransport): apply makes the bytes to send.
package com.google.android.datatransport;

public interface Transformer {
    Object apply(Object value);
}
