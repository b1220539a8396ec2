// Stands in for the proprietary mySPIN SDK's native shared memory file.
package com.bosch.myspin.serversdk.service.memory;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * The launcher's frame memory as the app writes it. Java has no raw addresses: memoryAddress is a
 * handle the encoder finds the memory by.
 */
public final class SharedMemoryFile {

    private static final Map<Long, SharedMemoryFile> mapped = new HashMap<>();

    private static long nextAddress = 1;

    public final long memoryAddress;

    public final int memorySize;

    private final ByteBuffer mapping;

    public SharedMemoryFile(ByteBuffer memory) {
        mapping = memory;
        memorySize = memory.capacity();
        synchronized (mapped) {
            memoryAddress = nextAddress++;
            mapped.put(memoryAddress, this);
        }
    }

    /**
     * @return the mapping with the handle address, null if there is none
     */
    public static SharedMemoryFile at(long address) {
        synchronized (mapped) {
            return mapped.get(address);
        }
    }

    /**
     * @return a stream writing from the start of the memory; writing past its end throws
     */
    public OutputStream getOutputStream() {
        return new OutputStream() {
            private int position = 0;

            @Override
            public void write(int b) throws IOException {
                write(new byte[] {(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                if (position + len > memorySize) {
                    throw new IOException("Frame exceeds the shared memory of " + memorySize + " bytes");
                }
                ByteBuffer view = mapping.duplicate();
                view.position(position);
                view.put(b, off, len);
                position += len;
            }
        };
    }
}
