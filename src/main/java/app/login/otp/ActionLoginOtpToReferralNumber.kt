/*
 * Navigation directions from the OTP login screen to the referral number screen, with the mobile
 * number as the only argument.
 */
package app.login.otp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

public class ActionLoginOtpToReferralNumber(
  public val mobileNumber: String,
) : NavDirections {
  public override val actionId: Int =
      R.id.actionLoginOtpFragmentToReferralNumberFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // A new Bundle is built on every read of arguments, so callers never share or change one
      // instance.
      result.putString("mobileNumber", this.mobileNumber)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionLoginOtpToReferralNumber) return false
    if (this.mobileNumber != other.mobileNumber) return false
    return true
  }

  public override fun hashCode(): Int = mobileNumber.hashCode()

  public override fun toString(): String =
      "ActionLoginOtpFragmentToReferralNumberFragment(mobileNumber=$mobileNumber)"
}
