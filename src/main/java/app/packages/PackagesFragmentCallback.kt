/*
 * Runs one fragment reaction chosen by the flag fixed at construction. Each branch casts the
 * untyped argument to its expected type, so a wrong type throws.
 */
package app.packages

import com.telnorio.ewano.core.NONE
import app.helpers.makeVisible
import com.telnorio.ewano.core.data.source.entity.profile.PackageHistoryEntity
import com.telnorio.ewano.ui.fragments.packages.PackagesFragment

class PackagesFragmentCallback(private val fragment: PackagesFragment,private val flag: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when(flag){

            // Shows the empty-state layout; a null entity passes the cast.
            0->{
                p1 as PackageHistoryEntity?
                val viewType = NONE
                with(fragment.binding) {
                    noPackage.root.makeVisible()

                }}

            1->{
                val it = p1 as Boolean
                val packages = fragment.TAG
            }


            else->{
                val isDebug = p1 as Boolean
                val packages = fragment.TAG
                // Collapses the app bar when the value is true and expands it when false, with
                // animation.
                fragment.binding.appBarLayout.setExpanded(!isDebug, true)
            }
        }

    }
}
