// Stand-in for media3 MediaSource.MediaPeriodId (library androidx.media3 exoplayer source, renamed).
package mediasource;

public final class PeriodId {
    public final Object periodUid;

    public PeriodId(Object periodUid) {
        this.periodUid = periodUid;
    }
}
