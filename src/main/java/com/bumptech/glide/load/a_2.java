/*
 * Asks each ImageHeaderParser in list order for an image's orientation or type and returns the
 * first definite answer. The result is -1 or UNKNOWN when the input is null or no parser gives an
 * answer. The two stream methods wrap a stream that lacks mark support in a PoolBackedInputStream,
 * mark it once, and reset it after each parser, so every parser reads from the same starting byte.
 * The buffer method hands the same ByteBuffer object to each parser in turn.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import t2.ArrayPool;

import z2.PoolBackedInputStream;

/**
 * Static utility methods to read {@link com.bumptech.glide.load.ImageHeaderParser.ImageType}s and
 * rotation information from image headers.
 */
public final class a_2 {
    /**
     * Read limit passed to mark: 5 * 2^20 = 5,242,880 bytes. Under the InputStream contract, reset
     * is only guaranteed if a parser reads no more than this before it.
     */
    private static final int MARK_LIMIT = 5 * (1 << 20);

    /**
     * A null stream or an empty parser list returns -1, since the loop never runs and i keeps its
     * starting value.
     */
    public static int a(ArrayPool arrayPool, InputStream is, List<ImageHeaderParser> parsers) throws IOException {
        int orientation;
        if (is == null) {
            orientation = -1;
        } else {
            if (!is.markSupported()) {
                is = new PoolBackedInputStream(is, arrayPool);
            }
            is.mark(MARK_LIMIT);
            int i = -1;
            int j = parsers.size();
            int k = 0;
            // The first parser that reports an orientation wins.
            while (k < j) {
                ImageHeaderParser parser = parsers.get(k);
                try {
                    i = parser.getOrientation(is, arrayPool);
                    if (i != -1) break;
                    k += 1;
                } finally {
                    // Runs after every parser, including the one that breaks out and one that
                    // throws, so the stream is back at the mark on return or rethrow.
                    is.reset();
                }
            }
            orientation = i;
        }
        return orientation;
    }

    /**
     * Unlike the stream methods, no mark or reset happens here. A null buffer or an empty list
     * yields UNKNOWN.
     */
    public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        ImageHeaderParser.ImageType type;
        if (buffer == null) {
            type = ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            int size = parsers.size();
            int i = 0;
            while (i < size) {
                ImageHeaderParser parser = parsers.get(i);
                type = parser.getType(buffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) return type;
                i++;
            }
            type = ImageHeaderParser.ImageType.UNKNOWN;
        }
        return type;
    }

    public static ImageHeaderParser.ImageType c(ArrayPool arrayPool, InputStream is, List<ImageHeaderParser> parsers) throws IOException {
        ImageHeaderParser.ImageType type;
        if (is == null) {
            type = ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            if (!is.markSupported()) {
                is = new PoolBackedInputStream(is, arrayPool);
            }
            is.mark(MARK_LIMIT);
            int size = parsers.size();
            int i = 0;
            while (i < size) {
                ImageHeaderParser parser = parsers.get(i);
                try {
                    type = parser.getType(is);
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) return type;
                    i++;
                } finally {
                    is.reset();
                }
            }
            type = ImageHeaderParser.ImageType.UNKNOWN;
        }
        return type;
    }
}
