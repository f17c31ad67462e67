// Stand-in for media3 MediaCodecAudioRenderer (library androidx.media3 exoplayer audio, renamed): its wake-up hook and event dispatcher.
package audio;

public class CodecAudioRenderer extends VADecoder {
    public app.counter.WakeupHook wakeupHook;
    public app.main.DispatchHolder eventDispatcher;
}
