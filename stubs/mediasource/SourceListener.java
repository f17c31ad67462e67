// Stand-in for media3 MediaSourceEventListener (library androidx.media3 exoplayer source, renamed).
package mediasource;

public interface SourceListener {
    void onEvent(int windowIndex, PeriodId periodId, loading.LoadData loadData);
}
