// Stand-in for androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback under its shrunk name (AndroidX Emoji2): b() handles one emoji found in a text, getResult() gives the outcome.
package androidx.emoji2.text;

/**
 * Called for each emoji found while a text is processed.
 */
public interface k_2 {

    /** Handles the emoji at start..end of text; false stops the processing. */
    boolean b(CharSequence text, int start, int end, q_2 metadata);

    /** The outcome of the processing. */
    Object getResult();
}
