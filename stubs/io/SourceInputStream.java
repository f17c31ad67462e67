// Stand-in for okio's RealBufferedSource.inputStream() stream, renamed (Okio): reads a source as an InputStream.
package io;

import java.io.FilterInputStream;

import stream.InputStreamSource;

/** The bytes of a source as an InputStream (kind is unused). */
public class SourceInputStream extends FilterInputStream {
    public SourceInputStream(InputStreamSource source, int kind) {
        super(source.inputStream());
    }
}
