package androidx.appcompat.widget

/** R8 lambda group of the app, callers use its obfuscated name: kind 4 runs a callback. */
class q1_2(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        (target as Function0<*>).invoke()
    }
}
