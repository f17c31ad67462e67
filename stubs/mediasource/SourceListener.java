// Stand-in for media3 MediaSourceEventListener (library androidx.media3 exoplayer source, renamed): onEvent for load data.
package mediasource;

import loading.LoadData;

/**
 * Told of a media source event about some loaded data.
 */
public interface SourceListener {
    void onEvent(int windowIndex, PeriodId periodId, LoadData loadData);
}
