/*
 * Navigation directions with a fixed action id and a Bundle holding a single paymentModel entry.
 * Instances carry no state, so every instance is equal to every other one.
 */
package app.carprice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

public class ActionToVehiclePriceInquiryContainer : NavDirections {
  public override val actionId: Int get() = 2131362004

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    val result = Bundle()
    // isAssignableFrom picks the Bundle put method that matches IpgCallBackModel's type. Both
    // branches store null. If the class is neither Parcelable nor Serializable, the bundle stays
    // empty.
    if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
      result.putParcelable("paymentModel", null as? Parcelable)
    } else if(Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
      result.putSerializable("paymentModel", null as? Serializable)
    }
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is ActionToVehiclePriceInquiryContainer
  }

  /**
   * A constant hash keeps hashCode consistent with equals, which treats all instances as equal.
   */
  public override fun hashCode(): Int {
    return 0
  }

  public override fun toString(): String {
    return "ActionToVehiclePriceInquiryContainerFragment(paymentModel="+null+")"
  }
}
