/*
 * Builds the navigation request for the package destination, pairing an optional title with an
 * optional payment result. Both go into each newly built Bundle, and both decide equality and the
 * hash.
 */
package home.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

public class ActionToPackage(public val title: String?, public val paymentModel: IpgCallBackModel?) :
        NavDirections {
  public override val actionId: Int = R.id.action_to_package

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("title", this.title)
      // A null paymentModel passes the cast to Parcelable? and is stored as a null entry under its
      // key.
      if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
        result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
        result.putSerializable("paymentModel", this.paymentModel as Serializable?)
      }
      return result
    }

    public override fun toString(): String = "ActionToPackage(title=$title, paymentModel=$paymentModel)"

    public override fun hashCode(): Int {
        // If both fields are null, the hash is 0. A title alone gives its hash times 31.
        var result = title?.hashCode() ?: 0
        result = result * 31 +
                (paymentModel?.hashCode() ?: 0)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToPackage) return false
        if (this.title != other.title) return false
        if (this.paymentModel != other.paymentModel) return false
        return true
    }
}
