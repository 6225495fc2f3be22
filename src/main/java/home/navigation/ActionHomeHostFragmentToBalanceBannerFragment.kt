/*
 * Builds navigation directions from the home host to the balance banner screen; each read of
 * arguments creates a fresh Bundle holding the required model under the key "model".
 */
package home.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.home.BalanceBannerNavigateObject
import java.io.Serializable

data class ActionHomeHostFragmentToBalanceBannerFragment(
  val model: BalanceBannerNavigateObject,
) : NavDirections {
  override val actionId: Int = 2131362044

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tried before Serializable; since model is non-null, a type that is neither
      // fails loudly instead of silently dropping the argument.
      if (Parcelable::class.java.isAssignableFrom(BalanceBannerNavigateObject::class.java)) {
        result.putParcelable("model", this.model as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BalanceBannerNavigateObject::class.java)) {
        result.putSerializable("model", this.model as Serializable)
      } else {
        throw UnsupportedOperationException(BalanceBannerNavigateObject::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
