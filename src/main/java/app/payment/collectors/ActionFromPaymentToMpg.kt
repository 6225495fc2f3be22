/*
 * Describes the move from the payment screen to the MPG screen, passing an amount and a service
 * name. The fromIncreaseWallet flag is always false. Equality and hashing use only the amount and
 * the name, plus that constant.
 */
package app.payment.collectors

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

public class ActionFromPaymentToMpg(
    public val amount: Long,
    public val serviceName: String
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_paymentFragment_to_MPG

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("amount", this.amount)
            result.putString("serviceName", this.serviceName)
            // This action never sets the flag to true.
            result.putBoolean("fromIncreaseWallet", false)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionFromPaymentToMpg) return false
        if (this.amount != other.amount) return false
        if (this.serviceName != other.serviceName) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = this.amount.hashCode()
        result = (31 * result + this.serviceName.hashCode())
        // The constant term is the same for every instance, so only amount and serviceName can
        // change the hash.
        result = (31 * result + false.hashCode())
        return result
    }

    public override fun toString(): String = "ActionFromPaymentToMpg(amount=" +
            "${this.amount}, serviceName=${this.serviceName}, fromIncreaseWallet=false)"
}
