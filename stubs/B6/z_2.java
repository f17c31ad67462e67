// Stand-in for com.squareup.picasso.Picasso under its shrunk names (Picasso image loader): d() is get(), e(url) is load(url).
package B6;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The image loader: fetches off the main thread, delivers on it, keeps recent pictures. */
public final class z_2 {
    private static z_2 instance;

    final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final LruCache<String, Bitmap> cache = new LruCache<>(32);
    /** The latest request of each view. */
    final WeakHashMap<ImageView, Object> pending = new WeakHashMap<>();

    public static synchronized z_2 d() {
        if (instance == null) {
            instance = new z_2();
        }
        return instance;
    }

    public F_2 e(String url) {
        return new F_2(this, url);
    }
}
