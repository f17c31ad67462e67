// Stand-in for com.squareup.picasso.RequestCreator under its shrunk name (Picasso image loader): resize (b.a), centerCrop (a), noFade (c), placeholder (f), into a view (e) or a target (d).
package B6;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import images.BitmapCallback;
import images.ImageCallback;

/**
 * One picture request: where from, at what size, and where to put it.
 */
public final class F_2 {

    final z_2 loader;
    final String url;
    /** The requested size. */
    public final Size b = new Size();
    /** No fade-in when shown (pictures are shown at once here). */
    public boolean c;
    boolean centerCrop;
    int placeholderResId;

    F_2(z_2 loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    /** Crops the picture to fill the requested size. */
    public F_2 a() {
        centerCrop = true;
        return this;
    }

    /** Shown in the view until the picture arrives (and left there if it fails). */
    public F_2 f(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    /** Loads the picture into view, then tells callback (which may be null). */
    public void e(final ImageView view, final ImageCallback callback) {
        final String key = key();
        Bitmap cached = loader.cache.get(key);
        if (cached != null) {
            loader.pending.remove(view);
            view.setImageBitmap(cached);
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        if (placeholderResId != 0) {
            Drawable placeholder = view.getContext().getDrawable(placeholderResId);
            view.setImageDrawable(placeholder);
        }
        final Object token = new Object();
        loader.pending.put(view, token);
        loader.executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                Exception failure = null;
                Bitmap loaded = null;
                try {
                    loaded = load();
                } catch (Exception e) {
                    failure = e;
                }
                bitmap = loaded;
                final Exception error = failure;
                loader.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A later request for the same view wins.
                        if (loader.pending.get(view) != token) {
                            return;
                        }
                        loader.pending.remove(view);
                        if (bitmap != null) {
                            loader.cache.put(key, bitmap);
                            view.setImageBitmap(bitmap);
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        } else if (callback != null) {
                            callback.onError(error != null ? error : new java.io.IOException("cannot decode " + url));
                        }
                    }
                });
            }
        });
    }

    /** Loads the picture and hands it to target. */
    public void d(final BitmapCallback target) {
        final String key = key();
        Bitmap cached = loader.cache.get(key);
        if (cached != null) {
            target.onBitmapLoaded(cached);
            return;
        }
        loader.executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap loaded = null;
                try {
                    loaded = load();
                } catch (Exception e) {
                    loaded = null;
                }
                final Bitmap bitmap = loaded;
                loader.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            loader.cache.put(key, bitmap);
                            target.onBitmapLoaded(bitmap);
                        } else {
                            target.onError();
                        }
                    }
                });
            }
        });
    }

    private String key() {
        return url + "|" + b.width + "x" + b.height + (centerCrop ? "c" : "");
    }

    /** Fetches and decodes the picture, scaled (and cropped) to the requested size. */
    Bitmap load() throws Exception {
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(15000);
        Bitmap bitmap;
        try (InputStream in = connection.getInputStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
        if (bitmap == null || b.width <= 0 || b.height <= 0) {
            return bitmap;
        }
        if (centerCrop && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            float scale = Math.max(b.width / (float) bitmap.getWidth(), b.height / (float) bitmap.getHeight());
            int cropWidth = Math.max(1, Math.min(bitmap.getWidth(), Math.round(b.width / scale)));
            int cropHeight = Math.max(1, Math.min(bitmap.getHeight(), Math.round(b.height / scale)));
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cropWidth) / 2, (bitmap.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        }
        return Bitmap.createScaledBitmap(bitmap, b.width, b.height, true);
    }

    /** The size a picture is scaled to; 0 keeps its own. */
    public static final class Size {
        int width;
        int height;

        /** Scales the picture to width x height. */
        public Size a(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }
    }
}
