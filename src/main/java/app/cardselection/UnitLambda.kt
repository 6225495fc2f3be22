/*
 * A no-op Function0 shared through one companion instance.
 */
package app.cardselection

class UnitLambda : Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        val instance = UnitLambda()
    }
}
