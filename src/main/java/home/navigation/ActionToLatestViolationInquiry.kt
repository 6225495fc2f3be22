/*
 * Builds the navigation request for the latest-violation-inquiry destination, carrying only an
 * optional payment result. The arguments getter also writes a fixed plateItem entry. Because that
 * entry never varies, only paymentModel decides equality and the hash, and toString prints the
 * fixed value as literal text.
 */
package home.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

public class ActionToLatestViolationInquiry(
  public val paymentModel: IpgCallBackModel?,
) : NavDirections {
  public override val actionId: Int = R.id.action_to_latest_violation_inquiry

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The plate item is always passed as null.
      if (Parcelable::class.java.isAssignableFrom(PlateItem::class.java)) {
        // The key is still written, mapped to null, so the bundle always contains plateItem. The
        // branch taken depends only on whether PlateItem's class is Parcelable or Serializable.
        result.putParcelable("plateItem", null)
      } else if (Serializable::class.java.isAssignableFrom(PlateItem::class.java)) {
        result.putSerializable("plateItem", null)
      }
      if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
        result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
        result.putSerializable("paymentModel", this.paymentModel as Serializable?)
      }
      return result
    }

    public override fun toString(): String = "ActionToLatestViolationInquiry(plateItem=null, paymentModel=$paymentModel)"

    /**
     * paymentModel is the only field that differs between instances, so it alone decides the hash.
     * A null model gives 0, so every instance without a model hashes to 0 and compares equal.
     */
    public override fun hashCode(): Int = paymentModel?.hashCode() ?: 0

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToLatestViolationInquiry) return false
        if (this.paymentModel != other.paymentModel) return false
        return true
    }
}
