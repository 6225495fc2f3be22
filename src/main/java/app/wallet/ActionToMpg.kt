/*
 * Builds the navigation directions for the wallet-increase-to-MPG action. It packs the amount and
 * the service name into the argument bundle, together with a fromIncreaseWallet flag that is
 * always true. Equality, hash and string form are based on those two fields, plus the constant
 * flag where it is included.
 */
package app.wallet

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/**
 * Navigation action to the MPG destination, always flagged as coming from the wallet increase screen.
 */
class ActionToMpg(
    private val amount: Long,
    private val serviceName: String
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_walletIncreaseFragment_to_mpg

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read of arguments, so changing one returned bundle
            // does not affect later reads.
            val bundle = Bundle()
            bundle.putLong("amount", amount)
            bundle.putString("serviceName", serviceName)
            // The flag is the same for every instance, so equals compares only amount and
            // serviceName.
            bundle.putBoolean("fromIncreaseWallet", true)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToMpg) return false
        return amount == other.amount && serviceName == other.serviceName
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + serviceName.hashCode()
        // 1231 is the hash Java gives Boolean true, so the always-true flag is mixed in as a
        // constant; equal objects still get equal hashes.
        result = 31 * result + 1231
        return result
    }

    override fun toString(): String {
        return "ActionToMpg(amount=$amount, serviceName=$serviceName, fromIncreaseWallet=true)"
    }
}
