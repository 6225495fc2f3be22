/*
 * Holds the fragment's navigation arguments and rebuilds them from a Bundle. fromBundle reads each
 * key and uses false or null when a key is absent, then passes the five values to the constructor.
 * equals and hashCode compare the two arrays by content through Arrays, so instances with equal
 * elements match even when they hold different array objects. toString prints array contents the
 * same way.
 */
package app.violation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.car.ViolationAllDetailsEntity
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable
import java.util.Arrays

public class ViolationPLPFragmentArgs public constructor(
    public val isFromLatest: Boolean,
    public val paymentModel: IpgCallBackModel?,
    public val plateItem: PlateItem?,
    public val usedBalances: Array<String>?,
    public val violationsList: Array<ViolationAllDetailsEntity>?
) : NavArgs {

    public override fun toString(): String {
        // The output starts with the label DraviRexPLPFragmentArgs rather than this class's name,
        // so log searches need that label.
        val builder = StringBuilder("DraviRexPLPFragmentArgs(isFromLatest=")
        builder.append(this.isFromLatest)
        builder.append(", paymentModel=")
        builder.append(this.paymentModel)
        builder.append(", plateItem=")
        builder.append(this.plateItem)
        builder.append(", usedBalances=")
        // Arrays.toString prints "null" for a null array and the elements otherwise, for example
        // [a, b].
        builder.append(Arrays.toString(this.usedBalances))
        builder.append(", violationsList=")
        builder.append(Arrays.toString(this.violationsList))
        builder.append(')')
        return builder.toString()
    }

    public override fun hashCode(): Int {
        // 1231 and 1237 are the standard Boolean hash values. With isFromLatest true and every
        // other field null, result is 38161, then 1182991, 36672721 and 1136854351, and that value
        // is returned. Larger sums wrap around on Int overflow.
        var result = (if (this.isFromLatest) 1231 else 1237) * 31
        result = (result + (this.paymentModel?.hashCode() ?: 0)) * 31
        result = (result + (this.plateItem?.hashCode() ?: 0)) * 31
        val usedBalances = this.usedBalances
        result = (result + (if (usedBalances == null) 0 else Arrays.hashCode(usedBalances))) * 31
        val violationsList = this.violationsList
        return result + (if (violationsList != null) Arrays.hashCode(violationsList) else 0)
    }

    /**
     * Compares the same fields as hashCode, with arrays by content, so equal instances always hash
     * alike.
     */
    public override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ViolationPLPFragmentArgs) {
            return false
        } else {
            if (this.isFromLatest != other.isFromLatest) {
                return false
            } else if (this.paymentModel != other.paymentModel) {
                return false
            } else if (this.plateItem != other.plateItem) {
                return false
            } else if (!Arrays.equals(this.usedBalances, other.usedBalances)) {
                return false
            } else {
                return Arrays.equals(this.violationsList, other.violationsList)
            }
        }
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ViolationPLPFragmentArgs {
            // Sets the class loader so that app-defined Parcelable or Serializable values can be
            // read back from the bundle.
            bundle.setClassLoader(ViolationPLPFragmentArgs::class.java.classLoader)
            val isFromLatest: Boolean =
                if (bundle.containsKey("isFromLatest")) bundle.getBoolean("isFromLatest") else false

            val paymentModel: IpgCallBackModel?
            if (bundle.containsKey("paymentModel")) {
                // The type check runs only when the key is present, so a missing key never throws.
                if (!Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)
                    && !Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)
                ) {
                    throw UnsupportedOperationException(IpgCallBackModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key that is present but holds null yields null.
                paymentModel = bundle.get("paymentModel") as IpgCallBackModel?
            } else {
                paymentModel = null
            }

            val plateItem: PlateItem?
            if (bundle.containsKey("plateItem")) {
                if (!Parcelable::class.java.isAssignableFrom(PlateItem::class.java)
                    && !Serializable::class.java.isAssignableFrom(PlateItem::class.java)
                ) {
                    throw UnsupportedOperationException(PlateItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                plateItem = bundle.get("plateItem") as PlateItem?
            } else {
                plateItem = null
            }

            // A missing key gives null, not an empty array.
            val usedBalances: Array<String>? =
                if (bundle.containsKey("usedBalances")) bundle.getStringArray("usedBalances") else null

            var violationsList: Array<ViolationAllDetailsEntity>? = null
            if (bundle.containsKey("violationsList")) {
                // getParcelableArray returns a plain Parcelable array, so each element is cast
                // into a new list and then copied to a typed array. An element of another type
                // throws ClassCastException, and a null array leaves violationsList null.
                val parcelableArray = bundle.getParcelableArray("violationsList")
                if (parcelableArray != null) {
                    val list = ArrayList<ViolationAllDetailsEntity>(parcelableArray.size)
                    for (parcelable in parcelableArray) {
                        list.add(parcelable as ViolationAllDetailsEntity)
                    }

                    violationsList = list.toTypedArray()
                }
            }

            return ViolationPLPFragmentArgs(isFromLatest, paymentModel, plateItem, usedBalances, violationsList)
        }
    }
}
