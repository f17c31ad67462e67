// Stand-in for media3 Clock (library androidx.media3 common); only the type is used.
package androidx.media3.common.util;

public interface Clock {
}
