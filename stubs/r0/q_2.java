// Stand-in for media3 Clock (library androidx.media3 common, renamed); only the type is used.
package r0;

public interface q_2 {
}
