/*
 * Describes one navigation action with a fixed action id, carrying an IntroEntity and a
 * ConfigContentEntity as arguments. The arguments getter builds a new Bundle on every read and
 * stores each value under its key. Each value is stored as a Parcelable if its class implements
 * Parcelable, otherwise as a Serializable, and otherwise the getter throws. equals and hashCode
 * both use the two values, so two actions with equal arguments are interchangeable.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.config.ConfigContentEntity
import com.telnorio.ewano.core.data.source.entity.config.IntroEntity
import java.io.Serializable

class ActionToIntroServiceDetails(
  val service: IntroEntity,
  val serviceList: ConfigContentEntity,
) : NavDirections {
  public override val actionId: Int = 2131361954

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check is on the declared class, not the runtime object, so every call takes the same
      // branch. Parcelable is tried first, so a class implementing both interfaces is stored as
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(IntroEntity::class.java)) {
        result.putParcelable("service", this.service as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(IntroEntity::class.java)) {
        result.putSerializable("service", this.service as Serializable)
      } else {
        throw UnsupportedOperationException(IntroEntity::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Works the same way as the service check, under the key "serviceList".
      if (Parcelable::class.java.isAssignableFrom(ConfigContentEntity::class.java)) {
        result.putParcelable("serviceList", this.serviceList as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ConfigContentEntity::class.java)) {
        result.putSerializable("serviceList", this.serviceList as Serializable)
      } else {
        throw UnsupportedOperationException(ConfigContentEntity::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun hashCode(): Int {
    var result = service.hashCode()
    // Mixes the two hashes as 31 * serviceHash + listHash. For example, hashes 1 and 2 give 33.
    result = 31 * result + serviceList.hashCode()
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToIntroServiceDetails) return false
    if (service != other.service) return false
    if (serviceList != other.serviceList) return false
    return true
  }

  public override fun toString(): String =
      "ActionToIntroServiceDetailsFragment(service=$service, serviceList=$serviceList)"
}
