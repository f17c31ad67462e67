// Stand-in for com.squareup.picasso.RequestCreator (Picasso image loader): data.resize, centerCrop(), noFade, placeholder(), into() a view or a target.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import images.BitmapCallback;

/** One picture request: where from, at what size, and where to put it. */
public final class RequestCreator {
    final Picasso loader;
    final String url;
    public final Size data = new Size();
    public boolean noFade;
    boolean centerCrop;
    int placeholderResId;

    RequestCreator(Picasso loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    public RequestCreator centerCrop() {
        centerCrop = true;
        return this;
    }

    public RequestCreator placeholder(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    /** Shows the placeholder, then the picture once loaded; tells callback (may be null). */
    public void into(ImageView view, Callback callback) {
        // There is no main-thread check here; Picasso throws when into is called off the main
        // thread.
        if (placeholderResId != 0 && loader.cache.get(key()) == null) {
            view.setImageDrawable(view.getContext().getDrawable(placeholderResId));
        }
        fetch(view, callback, null);
    }

    /** Loads the picture and hands it to target. */
    public void into(BitmapCallback target) {
        fetch(null, null, target);
    }

    private void fetch(final ImageView view, final Callback callback, final BitmapCallback target) {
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

    private void deliver(Bitmap bitmap, Exception error, ImageView view, Object token, Callback callback, BitmapCallback target) {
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
                // The picture is set at once, without the fade Picasso plays unless noFade is set.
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
        return url + "|" + data.width + "x" + data.height + (centerCrop ? "c" : "");
    }

    /** Fetches and decodes the picture, cropped and scaled to the requested size. */
    Bitmap load() throws IOException {
        Bitmap bitmap;
        try (InputStream in = new URL(url).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        // With no size, the picture stays as decoded and centerCrop is ignored; Picasso instead
        // throws when centerCrop is set without a positive resize.
        if (bitmap == null || data.width <= 0 || data.height <= 0) {
            return bitmap;
        }
        if (centerCrop) {
            float scale = Math.max(data.width / (float) bitmap.getWidth(), data.height / (float) bitmap.getHeight());
            int w = Math.max(1, Math.min(bitmap.getWidth(), Math.round(data.width / scale)));
            int h = Math.max(1, Math.min(bitmap.getHeight(), Math.round(data.height / scale)));
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        }
        return Bitmap.createScaledBitmap(bitmap, data.width, data.height, true);
    }

    /** The size a picture is scaled to; 0 keeps its own. */
    public static final class Size {
        int width;
        int height;

        public Size resize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }
    }
}
