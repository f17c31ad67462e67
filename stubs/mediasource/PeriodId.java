// Stand-in for media3 MediaSource.MediaPeriodId (library androidx.media3 exoplayer source, renamed).
package mediasource;

/**
 * Identifies a media period: the period's uid and its window sequence number.
 */
public final class PeriodId {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public PeriodId(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }
}
