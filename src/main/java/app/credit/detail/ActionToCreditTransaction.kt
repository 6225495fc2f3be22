/*
 * Navigation directions from the credit detail screen to the credit transaction destination,
 * always passing null startDate and endDate arguments.
 */
package app.credit.detail

import android.os.Bundle

import androidx.navigation.NavDirections

import com.telnorio.ewano.R

class ActionToCreditTransaction : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("startDate", null)
            result.putString("endDate", null)
            return result
        }
    override val actionId: Int
        get() = R.id.action_creditDetailFragment_to_creditTransaction

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ActionToCreditTransaction
    }

    /**
     * Constant hash matches equals, which treats all instances as equal because they carry no
     * state.
     */
    override fun hashCode(): Int = 0

    override fun toString(): String = "ActionToCreditTransaction(startDate=null, endDate=null)"
}
