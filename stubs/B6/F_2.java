// Stand-in for com.squareup.picasso.RequestCreator under its shrunk names (Picasso image loader): b.a resize, a() centerCrop, c noFade, f() placeholder, e() into a view, d() into a target.
package B6;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import images.BitmapCallback;
import images.ImageCallback;

/** One picture request: where from, at what size, and where to put it. */
public final class F_2 {
    final z_2 loader;
    final String url;
    public final Size b = new Size();
    public boolean c;
    boolean centerCrop;
    int placeholderResId;

    F_2(z_2 loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    public F_2 a() {
        centerCrop = true;
        return this;
    }

    public F_2 f(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    /** Shows the placeholder, then the picture once loaded; tells callback (may be null). */
    public void e(ImageView view, ImageCallback callback) {
        if (placeholderResId != 0 && loader.cache.get(key()) == null) {
            view.setImageDrawable(view.getContext().getDrawable(placeholderResId));
        }
        fetch(view, callback, null);
    }

    /** Loads the picture and hands it to target. */
    public void d(BitmapCallback target) {
        fetch(null, null, target);
    }

    private void fetch(final ImageView view, final ImageCallback callback, final BitmapCallback target) {
        final String key = key();
        final Object token = new Object();
        if (view != null) {
            loader.pending.put(view, token);
        }
        Bitmap cached = loader.cache.get(key);
        if (cached != null) {
            deliver(cached, null, view, token, callback, target);
            return;
        }
        loader.executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception error = null;
                try {
                    bitmap = load();
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap result = bitmap;
                final Exception failure = error;
                loader.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(result, failure, view, token, callback, target);
                    }
                });
            }
        });
    }

    private void deliver(Bitmap bitmap, Exception error, ImageView view, Object token, ImageCallback callback, BitmapCallback target) {
        // A later request for the same view wins.
        if (view != null && loader.pending.get(view) != token) {
            return;
        }
        if (bitmap != null) {
            loader.cache.put(key(), bitmap);
        }
        if (view != null) {
            loader.pending.remove(view);
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            }
            if (callback != null && bitmap != null) {
                callback.onSuccess();
            } else if (callback != null) {
                callback.onError(error != null ? error : new IOException("cannot decode " + url));
            }
        } else if (bitmap != null) {
            target.onBitmapLoaded(bitmap);
        } else {
            target.onError();
        }
    }

    private String key() {
        return url + "|" + b.width + "x" + b.height + (centerCrop ? "c" : "");
    }

    /** Fetches and decodes the picture, cropped and scaled to the requested size. */
    Bitmap load() throws IOException {
        Bitmap bitmap;
        try (InputStream in = new URL(url).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null || b.width <= 0 || b.height <= 0) {
            return bitmap;
        }
        if (centerCrop) {
            float scale = Math.max(b.width / (float) bitmap.getWidth(), b.height / (float) bitmap.getHeight());
            int w = Math.max(1, Math.min(bitmap.getWidth(), Math.round(b.width / scale)));
            int h = Math.max(1, Math.min(bitmap.getHeight(), Math.round(b.height / scale)));
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        }
        return Bitmap.createScaledBitmap(bitmap, b.width, b.height, true);
    }

    /** The size a picture is scaled to; 0 keeps its own. */
    public static final class Size {
        int width;
        int height;

        public Size a(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }
    }
}
