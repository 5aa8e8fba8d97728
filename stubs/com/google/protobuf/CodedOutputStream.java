// Stand-in for protobuf-lite's CodedOutputStream (protobuf is not served here): its logger and the
// array encoder that app/events/ValueMapper serializes into.
package com.google.protobuf;

import java.util.logging.Logger;

public abstract class CodedOutputStream {
    public static final Logger logger = Logger.getLogger(CodedOutputStream.class.getName());

    public abstract int spaceLeft();

    public static final class ArrayEncoder extends CodedOutputStream {
        public final byte[] buffer;
        public final int limit;
        public int position;

        public ArrayEncoder(byte[] buffer, int length) {
            this.buffer = buffer;
            this.limit = length;
        }

        @Override
        public int spaceLeft() {
            return limit - position;
        }
    }
}
