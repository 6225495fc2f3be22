/*
 * Holds one installment bill as deserialized by Gson, where the JSON key "details" maps to
 * installmentDetail. It can be passed between Android components as a Parcelable, and it serves as
 * a list adapter item that returns itself as content and its id string as identity. writeToParcel
 * and Creator.createFromParcel must handle the same fields in the same order. Each nullable
 * repaidAmount or installmentDetail is preceded by an int presence flag.
 */
package com.telnorio.ewano.core.data.source.entity.credit_managment

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem
import com.google.gson.annotations.SerializedName

/**
 * installmentDetail has no default, so every constructor call must supply it, even if only as
 * null.
 */
data class InstallmentBillEntity(
    val id: String = "",
    val amount: Long = 0,
    val interest: Long = 0,
    val wage: Long = 0,
    val fine: Long = 0,
    val discount: Long = 0,
    val totalAmount: Long = 0,
    val repaidAmount: Long?=0,
    val createdDate: String = "",
    val paymentDueDate: String = "",
    val from: String = "",
    val to: String = "",
    val creditCaseId: Long = 0,
    val type: String = "",
    val periodType: String = "",
    val installmentParentBillId: String = "",
    val installmentNumber: Int = 0,
    val creditPlanName: String?="",
    val caspianRepaymentStatus: String?="",
    val status: String = "" ,
    val fineStatus:String="",
    val simStatus: String?="",
    @SerializedName("details")
    val installmentDetail: InstallmentDetailEntity?,
    var currentDate:String?="",
    var isFirstActiveOrPending:Boolean=false
) : Parcelable, DelegateAdapterItem {
    override fun content() = this

    override fun id() = this.id


    class Creator : Parcelable.Creator<InstallmentBillEntity> {
        override fun createFromParcel(parcel: Parcel): InstallmentBillEntity {
            // Reads the fields back in exactly the order writeToParcel wrote them. The !! on a
            // non-null String field throws if the parcel holds a null string at that position.
            return InstallmentBillEntity(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                if(parcel.readInt()==0) null
                else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if(parcel.readInt()==0) null
                else InstallmentDetailEntity.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<InstallmentBillEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstallmentBillEntity> = Creator()
    }

    override fun describeContents(): Int {
        // Returning 0 means no file descriptors are written into the parcel.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeLong(amount)
        dest.writeLong(interest)
        dest.writeLong(wage)
        dest.writeLong(fine)
        dest.writeLong(discount)
        dest.writeLong(totalAmount)
        // For example, a repaidAmount of 500 writes 1 and then 500, while null writes only 0.
        if(repaidAmount ==null)
            dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeLong(repaidAmount)
        }
        dest.writeString(createdDate)
        dest.writeString(paymentDueDate)
        dest.writeString(from)
        dest.writeString(to)
        dest.writeLong(creditCaseId)
        dest.writeString(type)
        dest.writeString(periodType)
        dest.writeString(installmentParentBillId)
        dest.writeInt(installmentNumber)
        dest.writeString(creditPlanName)
        dest.writeString(caspianRepaymentStatus)
        dest.writeString(status)
        dest.writeString(fineStatus)
        dest.writeString(simStatus)
        if(installmentDetail ==null)
            dest.writeInt(0)
        else{
            dest.writeInt(1)
            // Passes the same flags through to the nested entity's writeToParcel.
            installmentDetail.writeToParcel(dest,flags)
        }
        dest.writeString(currentDate)
        dest.writeInt(if(isFirstActiveOrPending) 1 else 0)
    }
}
