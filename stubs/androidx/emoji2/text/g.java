// Stand-in for androidx.emoji2.text.EmojiCompat.MetadataRepoLoader under its shrunk name (AndroidX Emoji2): a(callback) loads the emoji font.
package androidx.emoji2.text;

/**
 * Loads the emoji font and tells the callback.
 */
public interface g {

    void a(i_2 callback);
}
