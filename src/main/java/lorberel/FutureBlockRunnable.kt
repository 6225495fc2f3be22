package lorberel

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/**
 * Directions from the rules-and-contract screen to the credit contract activation, taken once the
 * contract is verified (LorbeRelStateCollector action 2).
 */
class FutureBlockRunnable : NavDirections by ActionOnlyNavDirections(
    R.id.action_lorbeRelAndContractFragment_to_creditActivateContractFragment
)
