// Stand-in for a renamed library interface merged into app.ui.FlaggedBuilder (library not named in the code): appends an int to a text sink.
package format;

/** Appends a value to a text being built. */
public interface Appender {
    void append(TextSink sink, int value);
}
