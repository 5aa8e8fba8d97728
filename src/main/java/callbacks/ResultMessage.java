package callbacks;

import kotlin.jvm.functions.Function1;

/** Hands one value to a callback when run (R8-merged lambda; kind is the lambda's id). */
public final class ResultMessage implements Runnable {
    public final Function1 callback;
    public final int kind;
    public final Object value;

    public ResultMessage(Function1 callback, int kind, Object value) {
        this.callback = callback;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        callback.invoke(value);
    }
}
