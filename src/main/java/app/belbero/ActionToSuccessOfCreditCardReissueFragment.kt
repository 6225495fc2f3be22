package app.belbero

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/**
 * Navigation action from the reissue screen to its result screen, carrying whether the reissue
 * succeeded (read back as SuccessOfCreditCardReissueFragmentArgs.isSuccess).
 */
data class ActionToSuccessOfCreditCardReissueFragment(val isSuccess: Boolean) : NavDirections {
    override val actionId: Int = R.id.actionToSuccessOfCreditCardReissueFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isSuccess", isSuccess)
            return result
        }
}
