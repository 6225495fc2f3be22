/*
 * Rebuilds the operator bill payment screen's arguments from a Bundle. fromBundle reads the keys
 * in this order: isFromHistory, alias, paymentModel, phoneBillType, phoneNumber, so the first
 * missing or invalid one decides which exception is thrown. Four values are required and non-null;
 * only paymentModel may be absent, in which case it becomes null.
 */
package app.bill

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.core.data.source.entity.phoneBill.PhoneBillType
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class OperatorBillPDPFragmentArgs(
    val isFromHistory: Boolean,
    val alias: String,
    val phoneBillType: PhoneBillType,
    val phoneNumber: String,
    val paymentModel: IpgCallBackModel?

) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): OperatorBillPDPFragmentArgs
                {
                    // The class loader is set before any read so that Parcelable values such as
                    // the payment model can be unmarshalled with this app's classes.
                    bundle.setClassLoader(OperatorBillPDPFragmentArgs::class.java.classLoader)
                    val __isFromHistory : Boolean
                    // The key check is needed because getBoolean would quietly return false for a
                    // missing key.
                    if (bundle.containsKey("isFromHistory")) {
                        __isFromHistory = bundle.getBoolean("isFromHistory")
                    } else {
                        throw IllegalArgumentException("Required argument \"isFromHistory\" is missing and does not have an android:defaultValue")
                    }
                    val __alias : String
                    if (bundle.containsKey("alias")) {
                        // getString yields null both for a stored null and for a value that is not
                        // a String, and either case is rejected here.
                        __alias = bundle.getString("alias")
                            ?: throw IllegalArgumentException("Argument \"alias\" is marked as non-null but was passed a null value.")
                    } else {
                        throw IllegalArgumentException("Required argument \"alias\" is missing and does not have an android:defaultValue")
                    }
                    val __paymentModel : IpgCallBackModel?
                    if (bundle.containsKey("paymentModel")) {
                        // The type test looks at the class, not the stored value. If the class is
                        // neither Parcelable nor Serializable, a present key throws
                        // UnsupportedOperationException, while a stored value of the wrong class
                        // fails the cast below with a ClassCastException.
                        if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)
                                || Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                            __paymentModel = bundle.get("paymentModel") as IpgCallBackModel?
                        } else {
                            throw UnsupportedOperationException(IpgCallBackModel::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    } else {
                        // An absent payment model is allowed and becomes null.
                        __paymentModel = null
                    }
                    val __phoneBillType : PhoneBillType?
                    if (bundle.containsKey("phoneBillType")) {
                        if (Parcelable::class.java.isAssignableFrom(PhoneBillType::class.java)
                                || Serializable::class.java.isAssignableFrom(PhoneBillType::class.java)) {
                            __phoneBillType = bundle.get("phoneBillType") as PhoneBillType?
                        } else {
                            throw UnsupportedOperationException(PhoneBillType::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"phoneBillType\" is missing and does not have an android:defaultValue")
                    }
                    // The key may exist with a null value, so the non-null rule is checked
                    // separately after the read.
                    if (__phoneBillType == null) {
                        throw IllegalArgumentException("Argument \"phoneBillType\" is marked as non-null but was passed a null value.")
                    }
                    val __phoneNumber : String
                    if (bundle.containsKey("phoneNumber")) {
                        __phoneNumber = bundle.getString("phoneNumber")
                            ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                    } else {
                        throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
                    }
                    // The constructor order differs from the read order, and values are matched by
                    // position to the declared properties.
                    return OperatorBillPDPFragmentArgs(__isFromHistory, __alias, __phoneBillType, __phoneNumber, __paymentModel)
                }
    }
}
