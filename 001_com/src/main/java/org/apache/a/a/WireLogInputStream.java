/*
 * Wraps an input stream so that every byte returned to the caller is also passed to a Wire sink,
 * in order and only after the wrapped read has returned.
 */
package org.apache.a.a;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads pass through to the wrapped stream, and what was read is handed to the wire.
 */
final class WireLogInputStream extends FilterInputStream {
    /**
     * The same stream given to super; the reads call it directly rather than going through
     * FilterInputStream.
     */
    private InputStream a = null;
    private Wire wire = null;

    public WireLogInputStream(InputStream inputStream, Wire sink) {
        super(inputStream);
        this.a = inputStream;
        this.wire = sink;
    }

    public final int read() throws IOException {
        int read = this.a.read();
        // The -1 end-of-stream result is never handed to the wire.
        if (read != -1) {
            this.wire.input(new byte[]{(byte) read});
        }
        return read;
    }

    public final int read(byte[] bArr) throws IOException {
        // Calls the wrapped stream directly rather than this.read(b, 0, len), so each byte reaches
        // the wire once, not twice.
        int read = this.a.read(bArr);
        // A count of 0 or -1 passes nothing, so empty reads and end of stream log nothing.
        if (read > 0) {
            this.wire.input(bArr, 0, read);
        }
        return read;
    }

    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int read = this.a.read(bArr, i, i2);
        if (read > 0) {
            // Only the count actually read is passed, starting at offset i, not the requested
            // length i2.
            this.wire.input(bArr, i, read);
        }
        return read;
    }
}
