/*
 * Holds the three navigation arguments of the invoice screen and rebuilds them from a Bundle.
 * fromBundle reads submitModel, balances and invoiceTypeName in that order. It throws at the first
 * one that is missing or null, so an instance always has all three. equals, hashCode and toString
 * handle the balances array by content, so two instances read from bundles with the same values
 * are equal.
 */
package app.carprice

import android.os.Parcelable
import java.io.Serializable

class VehiclePriceInvoiceFragmentArgs(
    val submitModel:com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRequestBody,
    val balances:Array<String>,
    val invoiceTypeName:String): androidx.navigation.NavArgs { 

    
        companion object{

            /**
             * Lets Java callers write VehiclePriceInvoiceFragmentArgs.fromBundle(bundle) without
             * going through Companion.
             */
            @JvmStatic

            fun  fromBundle(bundle: android.os.Bundle  ): VehiclePriceInvoiceFragmentArgs {
                // Set before any read so that custom Parcelable or Serializable values in the
                // bundle are unmarshalled with this class's loader.
                bundle.classLoader = VehiclePriceInvoiceFragmentArgs::class.java.classLoader
                

                    val __submitModel : com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRequestBody?
                        if (bundle.containsKey("submitModel")) {
                        // The check is on the declared type, not on the stored value, so it gives
                        // the same result on every call.
                        if (Parcelable::class.java.isAssignableFrom(com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRequestBody::class.java) || Serializable::class.java.isAssignableFrom(com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRequestBody::class.java)) {
                            // A present key that holds an object of another type makes this cast
                            // throw ClassCastException.
                            __submitModel = bundle.get("submitModel") as com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRequestBody?
                        } else {
                            throw UnsupportedOperationException(com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRequestBody::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                        
                        // A null stored under the key is rejected here, apart from the missing-key
                        // case below.
                        if (__submitModel == null) {
                            throw IllegalArgumentException("Argument \"submitModel\" is marked as non-null but was passed a null value.")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"submitModel\" is missing and does not have an android:defaultValue")
                    }

                    val __balances : Array<String>?
                        if (bundle.containsKey("balances")) {
                        // Bundle.getStringArray returns null when the key holds another type, so a
                        // wrongly typed value is reported as a null argument.
                        __balances = bundle.getStringArray("balances")
                        if (__balances == null) {
                            throw IllegalArgumentException("Argument \"balances\" is marked as non-null but was passed a null value.")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"balances\" is missing and does not have an android:defaultValue")
                    }

                    val __invoiceTypeName : String?
                        if (bundle.containsKey("invoiceTypeName")) {
                        // As with balances, a non-String value comes back as null and fails the
                        // check below.
                        __invoiceTypeName = bundle.getString("invoiceTypeName")
                        if (__invoiceTypeName == null) {
                            throw IllegalArgumentException("Argument \"invoiceTypeName\" is marked as non-null but was passed a null value.")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"invoiceTypeName\" is missing and does not have an android:defaultValue")
                    }

                return VehiclePriceInvoiceFragmentArgs(
                    submitModel = __submitModel,
                    balances = __balances,
                    invoiceTypeName = __invoiceTypeName)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as VehiclePriceInvoiceFragmentArgs

            if (this.submitModel != other.submitModel) return false
            // Array != compares references, so contentEquals is used: two separate arrays ["a",
            // "b"] count as equal.
            if (!this.balances.contentEquals(other.balances)) return false
            if (this.invoiceTypeName != other.invoiceTypeName) return false
            return true
        
        }
        
        override fun hashCode(): Int {
            var result = submitModel.hashCode()
            // contentHashCode matches contentEquals, so equal instances also hash alike.
            result = 31 * result + balances.contentHashCode()
            result = 31 * result + invoiceTypeName.hashCode()
            return result
        }

        override fun toString(): String {
            return "VehiclePriceInvoiceFragmentArgs(submitModel=$submitModel, balances=${balances.contentToString()}, invoiceTypeName=$invoiceTypeName)"
        }

}
