/*
 * Rebuilds the CylaVan screen's arguments from a Bundle. paymentModel is optional: an absent key
 * gives null, the same as the constructor default.
 */
package cylavan.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class CylaVanFragmentArgs(
  val paymentModel: IpgCallBackModel? = null,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CylaVanFragmentArgs {
      // Without this class loader, the app's own Parcelable or Serializable classes may fail to
      // unmarshal from the bundle.
      bundle.setClassLoader(CylaVanFragmentArgs::class.java.classLoader)
      val __paymentModel : IpgCallBackModel?
      if (bundle.containsKey("paymentModel")) {
        if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java) ||
            Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
          // A key that is present but holds null yields null, and a value of another type fails
          // this cast with ClassCastException.
          __paymentModel = bundle.get("paymentModel") as IpgCallBackModel?
        } else {
          throw UnsupportedOperationException(IpgCallBackModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __paymentModel = null
      }
      return CylaVanFragmentArgs(__paymentModel)
    }
  }
}
