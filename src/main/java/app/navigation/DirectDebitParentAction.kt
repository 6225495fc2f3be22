/*
 * Packs several fragment actions into one zero-argument function whose kind picks the action.
 * Kinds 0 to 3 run a side effect and return Unit, kind 4 returns the fragment's arguments, and any
 * other kind returns the fragment itself.
 */
package app.navigation

import app.navhost.FragmentNavigation
import com.telnorio.ewano.ui.fragments.direct_debit.intro.DirectDebitParentFragment

class DirectDebitParentAction(
    val fragment: DirectDebitParentFragment,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                fragment.screenTag
                DirectDebitParentFragment.exitFlow(fragment)
                return Unit
            }
            1 -> {
                // Advances one page unless the pager is already on the last one: with 3 pages,
                // item 1 moves to 2, while item 2 navigates on instead.
                if (fragment.binding.viewPager.currentItem + 1 < fragment.pages.size) {
                    val viewPager = fragment.viewPager
                    viewPager.currentItem = viewPager.currentItem + 1
                } else {
                    fragment.navigateTo(com.bumptech.glide.d_2.a())
                }
                return Unit
            }
            2 -> {
                // If exiting throws, the exception is swallowed and the navigation controller goes
                // back instead.
                try {
                    DirectDebitParentFragment.exitFlow(fragment)
                } catch (e: Exception) {
                    e.toString()
                    FragmentNavigation.controllerOf(fragment).goBack()
                }
                return Unit
            }
            3 -> {
                fragment.navigateTo(com.bumptech.glide.d_2.a())
                return Unit
            }
            4 -> return fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> return fragment
        }
    }

}
