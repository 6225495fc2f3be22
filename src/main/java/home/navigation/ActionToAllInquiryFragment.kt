/*
 * Builds navigation directions to the all-inquiry screen with three optional arguments: a plate
 * item, a payment callback model and a violations array, all written into a fresh Bundle on each
 * read of arguments.
 */
package home.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

/**
 * paymentModel has no default, so callers must pass it explicitly, even as null.
 */
data class ActionToAllInquiryFragment(
  val plateItem: PlateItem? = null,
  val paymentModel: IpgCallBackModel?,
  val violationsList: Array<Parcelable>? = null,
) : NavDirections {
  override val actionId: Int = 2131361907

  override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PlateItem::class.java)) {
        result.putParcelable("plateItem", this.plateItem as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PlateItem::class.java)) {
        result.putSerializable("plateItem", this.plateItem as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
        result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
        result.putSerializable("paymentModel", this.paymentModel as Serializable?)
      }
      // The array goes in as-is, null included, with no per-element type check.
      result.putParcelableArray("violationsList", this.violationsList)
      return result
    }
}
