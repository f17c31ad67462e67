// Stand-in for two library helpers merged under one name: Guava's Futures.getDone and AndroidX Emoji2's DefaultEmojiCompatConfig.create.
package compat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import androidx.emoji2.text.l_2;
import emoji.EmojiConfig;

/**
 * Small static helpers.
 */
public final class CompatUtils {

    private CompatUtils() {
    }

    /** The value of a finished future; its failure as ExecutionException, its cancellation as CancellationException. */
    public static Object getDone(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** An emoji configuration from the system's emoji font provider, or null when there is none. */
    public static EmojiConfig createEmojiConfig(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> providers = packageManager.queryIntentContentProviders(
                new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        for (ResolveInfo info : providers) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new EmojiConfig(new l_2(context, provider.authority, provider.packageName));
            }
        }
        return null;
    }
}
