// Stand-in for androidx.emoji2.text.TypefaceEmojiRasterizer under its shrunk name (AndroidX Emoji2): c holds its flags (4: drawn by the system font).
package androidx.emoji2.text;

/**
 * One emoji of the emoji font; c holds its flags (bit 4: the system font draws it).
 */
public class q_2 {

    public int c;

    public q_2(int flags) {
        this.c = flags;
    }
}
