// Stand-in for com.squareup.picasso.Picasso under its shrunk name (Picasso image loader): d() is get(), e(url) is load(url).
package B6;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The image loader: pictures are fetched off the main thread and handed back on it; the last
 * ones are kept in memory.
 */
public final class z_2 {

    private static z_2 instance;

    final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "image-loader");
            thread.setDaemon(true);
            return thread;
        }
    });
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    /** The latest request of each view, so that an older picture does not replace a newer one. */
    final WeakHashMap<ImageView, Object> pending = new WeakHashMap<>();

    private z_2() {
    }

    /** The shared loader. */
    public static synchronized z_2 d() {
        if (instance == null) {
            instance = new z_2();
        }
        return instance;
    }

    /** A request for the picture at url. */
    public F_2 e(String url) {
        return new F_2(this, url);
    }
}
