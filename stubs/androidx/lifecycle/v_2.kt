// R8's name for AndroidX lifecycle's LifecycleOwner, as the observers in com/mivelor/lib/common/app
// import it: the served interface itself.
package androidx.lifecycle

typealias v_2 = LifecycleOwner
