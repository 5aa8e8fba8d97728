// Stand-in for protobuf-lite's AbstractMessageLite under a renamed package: size, write and the
// serializing-error message that app/events/ValueMapper uses.
package proto;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public abstract class ProtoMessage {
    public abstract int getSerializedSize();

    public abstract void writeTo(CodedOutputStream output) throws IOException;

    public String getSerializingExceptionMessage(String target) {
        return "Serializing " + getClass().getName() + " to a " + target
                + " threw an IOException (should never happen).";
    }
}
