// Stand-in for media3 MediaSourceEventListener (library androidx.media3 exoplayer source, renamed).
package mediasource;

import androidx.media3.exoplayer.source.MediaLoadData;

public interface SourceListener {
    void onEvent(int windowIndex, PeriodId periodId, MediaLoadData loadData);
}
