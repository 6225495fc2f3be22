/*
 * Wraps a call on the fragment as a no-argument function: kind 0 runs performAction and returns
 * Unit, while any other kind returns the fragment's arguments bundle.
 */
package app.caldenia

import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.caldeNia.CaldeNiaFragment

class CaldeNiaAction(private val fragment: CaldeNiaFragment, private val kind: Int) :
    Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                fragment.performAction()
                return Unit
            }
            else -> {
                // supplies the fragment's arguments, which must be set
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
        }
    }
}
