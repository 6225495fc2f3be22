/*
 * Runs a fragment action chosen by id: 0 navigates to the price inquiry container and 1 retries
 * the inquiry.
 */
package app.carprice

import androidx.navigation.NavDirections
import com.telnorio.ewano.ui.fragments.car_price.VehiclePriceFragment

class VehiclePriceAction(
  private val instance: VehiclePriceFragment,
  private val id: Int,
) : Function0<Any> {
  public override operator fun invoke(): Any {
    // Handled ids return Unit, while any other id returns the fragment itself, hence the Any
    // result type.
    return when (id) {
      0 -> {
        val navDirections: NavDirections = ActionToVehiclePriceInquiryContainer()
        instance.navigateTo(navDirections)
        Unit
      }
      1 -> {
        instance.retryInquiry()
        Unit
      }
      else -> {
        instance
      }
    }
  }
}
