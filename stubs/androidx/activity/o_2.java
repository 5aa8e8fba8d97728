// Stand-in for kotlinx-coroutines' emitAllImpl (FlowKt__ChannelsKt) under the R8 name that
// ed/d_2.kt resumes into. No flow runs through it here: it emits nothing.
package androidx.activity;

public final class o_2 {
    public static Object f(Object collector, Object channel, boolean consume, mc.d_2<?> continuation) {
        return null;
    }
}
