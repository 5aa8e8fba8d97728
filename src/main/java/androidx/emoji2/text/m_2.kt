package androidx.emoji2.text

/** R8 lambda group of the app, callers use its obfuscated name: kind 2 runs a callback. */
class m_2(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        (target as Function0<*>).invoke()
    }
}
