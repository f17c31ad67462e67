// Stand-in for media3 DefaultExtractorsFactory (library androidx.media3 extractor, renamed); nothing is parsed.
package app.extract;

public final class LoadHandler {
}
