package com.bosch.myspin.serversdk.service.client;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bosch.myspin.serversdk.compression.CompressionConfig;
import com.bosch.myspin.serversdk.service.memory.SharedMemoryFile;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Compression callback for received new frame.
 */
final class CompressionCallback implements Handler.Callback {

    /**
     * Parent host.
     */
    final ClientHost host;

    /** Standard constructor. */
    private CompressionCallback(ClientHost clientHost) {
        host = clientHost;
        bufferState = notCompressed;
        bufferSize = notCompressed;
    }

    /** Constructor used by the parent host. */
    CompressionCallback(ClientHost clientHost, byte ignored) {
        this(clientHost);
    }

    /**
     * State value {@link #bufferState} for buffers which aren't compressed yet.
     */
    private static final int notCompressed = 0;

    /** Compressed render buffer. */
    private int bufferState;

    /** Last compressed buffer size. */
    private int bufferSize;

    /**
     * Blocks on host.bufferLock until the host reports the front and back buffers as swapped, then
     * encodes the front bitmap while holding frontBufferLock. Always returns true, so the message
     * counts as handled.
     */
    @Override
    public boolean handleMessage(Message msg) {

        // wait for buffer front swapping
        synchronized (host.bufferLock) {
            // until back and front buffer are not swapped wait
            while (!host.bufferSwapped) {
                // A wake-up without a swap waits again; an interrupt leaves the frame uncompressed.
                try {
                    host.bufferLock.wait();
                } catch (InterruptedException e) {
                    Log.w("MySpin:CompressionCallback", "Buffer swapping failed: " + e.getMessage());
                    return true;
                }
            }
        }

        synchronized (host.frontBufferLock) {
            int bSize = 0;

            if (host.frontBuffer != null) {
                try {
                    Bitmap frame = host.frontBuffer;
                    if (host.memoryFile == null) {
                        // Returns without notifying the host or removing the frame.
                        ClientHost.logE(1, "SharedMemoryFile is null. Compression not started!");
                        return true;
                    }

                    CompressionConfig compressionConfig = host.compressionConfig;

                    SharedMemoryFile memoryFile = host.memoryFile;

                    if (frame == null || memoryFile == null) {
                        throw new IllegalArgumentException("Argument frame or memoryFile has not to be null");
                    }

                    // Modes 0 and 2 let the encoder write straight into the shared memory and
                    // return the byte count. Mode 1 goes through a JPEG stream. Any other mode
                    // leaves bSize at 0.
                    switch (compressionConfig.mode) {
                    case 0:
                    case 2:
                        // encode directly into the shared memory
                        bSize = compressionConfig.encoder.encode(
                                frame, memoryFile.memoryAddress, memoryFile.memorySize,
                                compressionConfig.mode,
                                compressionConfig.quality, compressionConfig.flags);
                        break;

                    case 1:
                        // Compress bitmap as JPEG and copy it into shared memory
                        compressionConfig.buffer.reset();
                        frame.compress(Bitmap.CompressFormat.JPEG, 80, compressionConfig.buffer);
                        bSize = compressionConfig.buffer.size();

                        OutputStream memoryStream = memoryFile.getOutputStream();
                        compressionConfig.buffer.writeTo(memoryStream);

                        // Clears the stream so the next frame's JPEG does not append to this one
                        // and size() counts only the new frame.
                        compressionConfig.buffer.reset();
                        break;

                    default:
                        break;
                    }

                    // An IOException skips this line, so the previous bufferSize is reported
                    // below.
                    bufferSize = bSize;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Runs after an IOException as well, so the frame is always released once a front
                // buffer existed.
                host.notifyBufferReady(bufferSize);
                host.removeFrame();
            } else {
                ClientHost.logE(2, "FrontBuffer is null. Compression not started!");
            }
            return true;
        }
    }
}
