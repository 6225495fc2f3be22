/*
 * Carries a bill id together with its CreditBillEntity across a Parcel, written by hand.
 * writeToParcel puts the id string first and then the entity's own fields. The parcel constructor
 * reads them back in that same order, using the creator that parcelize generates for the entity.
 */
package com.telnorio.ewano.core.data.source.entity.credit_managment

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class BillDetailsObjectModel(

    val billId: String,
    val creditBillEntity: CreditBillEntity

): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcelableCreator<CreditBillEntity>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(billId)
        // The entity is written inline with no marker before it, so the constructor must read it
        // straight after the id.
        creditBillEntity.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }



    companion object CREATOR : Parcelable.Creator<BillDetailsObjectModel> {
        override fun createFromParcel(parcel: Parcel): BillDetailsObjectModel {
            return BillDetailsObjectModel(parcel)
        }

        override fun newArray(size: Int): Array<BillDetailsObjectModel?> {
            return arrayOfNulls(size)
        }
    }

}
