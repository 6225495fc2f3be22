/*
 * Navigation directions to the filter result screen, packing the transaction type and filter map
 * strings into a Bundle.
 */
package ui.transactions.filter

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

data class ActionToFilterResultFragment(

    val filterMap: String,

    val transactionType: String

) : NavDirections {
    override val actionId: Int = R.id.action_to_filter_result

    /**
     * A new Bundle is built on every read, so callers never share one instance.
     */
    override val arguments: Bundle
        get() {
            val __result = Bundle()
            __result.putString("transactionType", this.transactionType)

            __result.putString("filterMap", this.filterMap)

            return __result
        }
}
