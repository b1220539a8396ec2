// Stands in for the proprietary mySPIN SDK's compression settings and its native encoder.
package com.bosch.myspin.serversdk.compression;

import android.graphics.Bitmap;
import android.util.Log;

import com.bosch.myspin.serversdk.service.memory.SharedMemoryFile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * How frames are compressed: mode 1 is JPEG through {@link #buffer}; the encoder's modes (0 and 2)
 * write straight into the shared memory, here as JPEG of the given quality too.
 */
public final class CompressionConfig {

    public final int mode;

    public final int quality;

    public final int flags;

    /** Mode 1 compresses into this stream before it is copied into the shared memory. */
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public final Encoder encoder = new Encoder();

    public CompressionConfig(int mode, int quality, int flags) {
        this.mode = mode;
        this.quality = quality;
        this.flags = flags;
    }

    /** Stands in for the native encoder. */
    public static final class Encoder {

        /**
         * Compresses frame into the shared memory with the handle address.
         * @return the bytes written, 0 if the frame did not fit or there is no such memory
         */
        public int encode(Bitmap frame, long address, int size, int mode, int quality, int flags) {
            SharedMemoryFile memory = SharedMemoryFile.at(address);
            if (memory == null) {
                Log.e("MySpin:Encoder", "No shared memory at " + address);
                return 0;
            }
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
            if (jpeg.size() > size) {
                Log.e("MySpin:Encoder", "Frame of " + jpeg.size() + " bytes exceeds " + size);
                return 0;
            }
            try {
                OutputStream out = memory.getOutputStream();
                jpeg.writeTo(out);
            } catch (IOException ex) {
                Log.e("MySpin:Encoder", "Frame not written", ex);
                return 0;
            }
            return jpeg.size();
        }
    }
}
