/*
 * Two do-nothing Function0 actions: a shared NoOpAction instance and an anonymous equivalent.
 */
package wallettransfer.sheet

val NO_OP = NoOpAction()
val NO_OP_ALT = object : Function0<Unit?> {
    override fun invoke() {
        return
    }
}

class NoOpAction : kotlin.jvm.functions.Function0<Unit?> {
    override fun invoke() {
        return
    }

}
