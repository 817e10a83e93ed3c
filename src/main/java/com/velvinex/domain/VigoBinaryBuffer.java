package com.velvinex.domain;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Pooled, growable big-endian byte buffer for Vigo reports. A record starts with setTag: the tag
 * (short) and a length placeholder (int); updateLength then writes how many bytes follow the
 * header. The add methods return this, so writes can be chained.
 */
public class VigoBinaryBuffer {
    private static final int HEADER_SIZE = 6;

    private static final VigoPool<VigoBinaryBuffer> pool = new VigoPool<>(
            new VigoPool.ObjectFactory<VigoBinaryBuffer>() {
                @Override
                public VigoBinaryBuffer newInstance() {
                    return new VigoBinaryBuffer();
                }
            });

    private final AtomicBoolean inPool = new AtomicBoolean();
    private byte[] data = new byte[64];
    private int size = 0;
    /**
     * Offset of the current record's header, or -1 when no tag was set.
     */
    private int recordStart = -1;

    public static VigoBinaryBuffer getObject() {
        VigoBinaryBuffer buffer = pool.getObject();
        buffer.inPool.set(false);
        return buffer;
    }

    /**
     * Clears the buffer and gives it back to the pool; a second return is ignored.
     */
    public void returnObject() {
        if (inPool.compareAndSet(false, true)) {
            reset();
            pool.setFree(this);
        }
    }

    public void reset() {
        size = 0;
        recordStart = -1;
    }

    public VigoBinaryBuffer setTag(short tag) {
        recordStart = size;
        addShortToBuffer(tag);
        addIntToBuffer(0);
        return this;
    }

    /**
     * Writes the byte count after the current record's header into its length field.
     */
    public VigoBinaryBuffer updateLength() {
        if (recordStart >= 0) {
            putInt(recordStart + 2, size - recordStart - HEADER_SIZE);
        }
        return this;
    }

    /**
     * Closes the current record; later writes belong to no record until the next setTag.
     */
    public VigoBinaryBuffer end() {
        recordStart = -1;
        return this;
    }

    public VigoBinaryBuffer addByteToBuffer(byte value) {
        ensure(1);
        data[size++] = value;
        return this;
    }

    public VigoBinaryBuffer addShortToBuffer(short value) {
        ensure(2);
        data[size++] = (byte) (value >> 8);
        data[size++] = (byte) value;
        return this;
    }

    public VigoBinaryBuffer addIntToBuffer(int value) {
        ensure(4);
        putInt(size, value);
        size += 4;
        return this;
    }

    public VigoBinaryBuffer addLongToBuffer(long value) {
        addIntToBuffer((int) (value >> 32));
        return addIntToBuffer((int) value);
    }

    /**
     * UTF-8 bytes with a short length in front; null is written as an empty string.
     */
    public VigoBinaryBuffer addStringToBuffer(String value) {
        byte[] bytes = value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
        addShortToBuffer((short) bytes.length);
        return addBytesToBuffer(bytes);
    }

    public VigoBinaryBuffer addBytesToBuffer(byte[] bytes) {
        ensure(bytes.length);
        System.arraycopy(bytes, 0, data, size, bytes.length);
        size += bytes.length;
        return this;
    }

    /**
     * Appends everything another buffer holds; a null buffer adds nothing.
     */
    public VigoBinaryBuffer addBuffer(VigoBinaryBuffer other) {
        if (other != null) {
            addBytesToBuffer(other.toByteArray());
        }
        return this;
    }

    public int size() {
        return size;
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(data, size);
    }

    private void putInt(int offset, int value) {
        data[offset] = (byte) (value >> 24);
        data[offset + 1] = (byte) (value >> 16);
        data[offset + 2] = (byte) (value >> 8);
        data[offset + 3] = (byte) value;
    }

    private void ensure(int extra) {
        if (size + extra > data.length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, size + extra));
        }
    }
}
