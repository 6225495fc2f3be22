/*
 * Carries a success flag, the list of used balance strings and an optional extra object, parcelled
 * in that order. The list is written with writeStringList and rebuilt with createStringArrayList.
 * The extra object goes through writeValue, so it must be a type Parcel can marshal.
 */
package com.telnorio.ewano.core.data.source.entity.payments

import android.os.Parcel
import android.os.Parcelable

data class PaymentNavigationResul(
    val status: Boolean,
    val usedBalances: ArrayList<String>,
    var extraObject: Any? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (status) 1 else 0)
        dest.writeStringList(usedBalances)
        dest.writeValue(extraObject)
    }



    companion object {   @JvmField
    val CREATOR = object : Parcelable.Creator<PaymentNavigationResul> {


        override fun createFromParcel(source: Parcel): PaymentNavigationResul {
            var status = source.readInt() != 0
            // This returns null only for a list written as null. usedBalances is non-null, so the
            // !! below holds for parcels that this class wrote.
            var usedBalances = source.createStringArrayList()
            var extraObject = source.readValue(PaymentNavigationResul::class.java.classLoader)

            return PaymentNavigationResul(status, usedBalances!!, extraObject)
        }


        override fun newArray(size: Int): Array<PaymentNavigationResul?> {
            return arrayOfNulls(size)
        }
    }
    }
}
