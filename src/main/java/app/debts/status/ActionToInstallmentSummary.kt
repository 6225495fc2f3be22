/*
 * Describes one navigation step to the installments summary destination. Its bundle carries the
 * transaction id under the key transActionId.
 */
package app.debts.status

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

data class ActionToInstallmentSummary(val transActionId: String) : NavDirections {
    override val actionId: Int get() = R.id.action_to_InstallmentsSummary

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("transActionId", transActionId)
        return result
    }
}
