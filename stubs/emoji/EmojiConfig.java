// Stand-in for androidx.emoji2.text.FontRequestEmojiCompatConfig, renamed (AndroidX Emoji2): an emoji configuration and the loader of its font.
package emoji;

import androidx.emoji2.text.g;

/**
 * An emoji configuration: the loader that fetches its font.
 */
public class EmojiConfig {

    public final g loader;

    public EmojiConfig(g loader) {
        this.loader = loader;
    }
}
