/*
 * Holds the violation inquiry screen's arguments and rebuilds them from a Bundle. fromBundle reads
 * each of the three keys on its own and leaves any absent key null. The equals, hashCode and
 * toString overrides handle the violation array by content, not by reference.
 */
package car.violation.inquiry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.car.ViolationAllDetailsEntity
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

/**
 * Navigation arguments of the car violation inquiry screen, with a companion object whose static
 * helper method [fromBundle] creates a new instance from a [Bundle].
 */
data class DraviRexAllInquiryArgs(
  val plateItem: PlateItem?,
  val paymentModel: IpgCallBackModel?,
  val violationsList: Array<ViolationAllDetailsEntity>?
) : NavArgs {
  /**
   * The printed prefix is "DraviRexAllInquiryFragmentArgs", and a null list prints as "null".
   */
  override fun toString(): String {
    val sb = StringBuilder()
    sb.append("DraviRexAllInquiryFragmentArgs(")
    sb.append("plateItem=$plateItem")
    sb.append(", ")
    sb.append("paymentModel=$paymentModel")
    sb.append(", ")
    sb.append("violationsList=${violationsList.contentToString()}")
    sb.append(")")
    return sb.toString()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as DraviRexAllInquiryArgs

    if (plateItem != other.plateItem) return false
    if (paymentModel != other.paymentModel) return false
    // The data-class equals would compare the array by reference, so this uses content equality.
    if (!violationsList.contentEquals(other.violationsList)) return false

    return true
  }

  override fun hashCode(): Int {
    var result = plateItem?.hashCode() ?: 0
    result = 31 * result + (paymentModel?.hashCode() ?: 0)
    // A null list adds 0, which matches equals treating two null lists as equal.
    result = 31 * result + (violationsList?.contentHashCode() ?: 0)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DraviRexAllInquiryArgs {
      // The class loader is set before reading so the custom entity classes in the bundle can be
      // unmarshalled.
      bundle.setClassLoader(DraviRexAllInquiryArgs::class.java.classLoader)
      val __plateItem : PlateItem?
      if (bundle.containsKey("plateItem")) {
        // If PlateItem is neither Parcelable nor Serializable, a present key throws
        // UnsupportedOperationException instead of returning null.
        if (Parcelable::class.java.isAssignableFrom(PlateItem::class.java) ||
            Serializable::class.java.isAssignableFrom(PlateItem::class.java)) {
          // A key present with a null value gives null, the same as a missing key.
          __plateItem = bundle.get("plateItem") as PlateItem?
        } else {
          throw UnsupportedOperationException(PlateItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __plateItem = null
      }
      val __paymentModel : IpgCallBackModel?
      if (bundle.containsKey("paymentModel")) {
        if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java) ||
            Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
          __paymentModel = bundle.get("paymentModel") as IpgCallBackModel?
        } else {
          throw UnsupportedOperationException(IpgCallBackModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __paymentModel = null
      }
      val __violationsList : Array<ViolationAllDetailsEntity>?
      if (bundle.containsKey("violationsList")) {
        // getParcelableArray returns untyped Parcelables, so each element is cast into a new typed
        // array, and an element of another type throws ClassCastException. A bundle holding two
        // entities gives a two-element array.
        val _in = bundle.getParcelableArray("violationsList")
        if (_in != null) {
          __violationsList = Array<ViolationAllDetailsEntity>(_in.size, { _in[it] as ViolationAllDetailsEntity })
        } else  {
          __violationsList = null
        }
      } else {
        __violationsList = null
      }
      return DraviRexAllInquiryArgs(__plateItem, __paymentModel, __violationsList)
    }
  }
}
