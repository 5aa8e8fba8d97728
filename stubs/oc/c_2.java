// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under the R8 name that the ed/ flow
// internals (kotlinx-coroutines) extend: the constructor and invokeSuspend (p) only.
package oc;

public abstract class c_2 implements mc.d_2<Object> {
    public c_2(mc.d_2<Object> completion) {
    }

    public abstract Object p(Object result);
}
