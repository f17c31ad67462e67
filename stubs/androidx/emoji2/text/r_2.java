// Stand-in for androidx.emoji2.text.TypefaceEmojiSpan under its shrunk name (AndroidX Emoji2): marks where an emoji of the emoji font goes.
package androidx.emoji2.text;

/**
 * The span placed over an emoji of the emoji font.
 */
public class r_2 {

    public final q_2 metadata;

    public r_2(q_2 metadata) {
        this.metadata = metadata;
    }
}
