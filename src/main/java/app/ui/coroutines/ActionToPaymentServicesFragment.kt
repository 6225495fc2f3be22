package app.ui.coroutines

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/** The driving negative score screen's way to payment from its wage sheet: the payment kind and its object as JSON. */
data class ActionToPaymentServicesFragment(val type: Int, val objectModel: String) : NavDirections {
    override val actionId: Int get() = R.id.action_drivingNegativeScoreFragment_to_paymentFragment

    override val arguments: Bundle get() = Bundle().apply {
        putInt("type", type)
        putString("objectModel", objectModel)
    }
}
