// Stand-in for media3 FfmpegAudioRenderer (library androidx.media3 decoder ffmpeg, renamed): B_3 its event dispatcher, Y the skipped-silence flag.
package androidx.media3.decoder.ffmpeg;

public class c_2 {
    public app.main.DispatchHolder B_3;
    public boolean Y;
}
