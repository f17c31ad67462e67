// Stand-in for a renamed library type merged into app.ui.FlaggedBuilder (library not named in the code): the text an Appender writes to.
package format;

/** A text being built. */
public interface TextSink {
}
