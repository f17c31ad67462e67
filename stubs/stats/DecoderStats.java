// Stand-in for media3 DecoderCounters (library androidx.media3 exoplayer, renamed); used as a lock.
package stats;

public final class DecoderStats {
}
