/*
 * Builds navigation directions to the CylaVan screen, carrying an optional payment callback model
 * under "paymentModel" in a new Bundle.
 */
package home.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class ActionToCylaVanFragment(
  val paymentModel: IpgCallBackModel?,
) : NavDirections {
  override val actionId: Int = 2131361905

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is checked first; a null model is stored as a null value under the key.
      if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
        result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
        result.putSerializable("paymentModel", this.paymentModel as Serializable?)
      }
      return result
    }
}
