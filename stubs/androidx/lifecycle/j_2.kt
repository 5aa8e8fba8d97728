// Stand-in for AndroidX lifecycle's DefaultLifecycleObserver under its R8 name: the three callbacks
// that com/mivelor/lib/common/app's observers override, no-ops by default.
package androidx.lifecycle

interface j_2 : LifecycleObserver {
    fun b(owner: v_2) {}

    fun c(owner: v_2) {}

    fun d(owner: v_2) {}
}
