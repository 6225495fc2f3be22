/*
 * Models a bill inquiry result parsed by Gson, with a list of DraviRex items, and passes it
 * between components as a Parcelable. getBillsData sets the display title from that list and two
 * caller hints, then returns the same instance so calls can be chained. The amount helpers turn
 * the amount string into a number and into formatted text. In the parcel, the nested DraviRex
 * records follow a count.
 */
package com.sky.apps.data.apiDataModel.bills

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.R
import com.google.gson.annotations.SerializedName
import com.sky.apps.application.App
import unnamed.toMoneyFormat

data class InquiryBillRes(
    @SerializedName("amount")
    var amount: String = "",
    @SerializedName("bill_id")
    var billId: String = "",
    @SerializedName("pay_id")
    var payId: String = "",
    @SerializedName("plate_number")
    var carPlaque: String = "",
    @SerializedName("fine_list")
    var carViolations: ArrayList<DraviRex> = arrayListOf(),
    var title: String = "",
    var isSelected: Boolean = false,
) : Parcelable {

    /**
     * Changes title in place. A non-empty carViolations list overrides both hints, and
     * isMidPeriodBill overrides billsSize. For example, an empty list with isMidPeriodBill false
     * and billsSize 2 gives the endPeriod string. App.getInstance() must be ready, because the
     * text comes from app resources.
     */
    fun getBillsData(isMidPeriodBill: Boolean = false, billsSize: Int = 0): InquiryBillRes {
        title = if (carViolations.isEmpty()) {
            when {
                isMidPeriodBill -> {
                    App.getInstance().getString(R.string.midPeriod)
                }

                billsSize > 0 -> {
                    App.getInstance().getString(R.string.endPeriod)
                }

                else -> {
                    App.getInstance().getString(R.string.bill)
                }
            }
        } else App.getInstance().getString(R.string.rahvarBill)
        return this
    }

    val longAmount: Long
        get() {
            // Any value that toLong rejects, such as a blank, a decimal or a grouped amount like
            // "1,500", gives 0 instead of throwing.
            return try {
                amount.toLong()
            } catch (e: Exception) {
                0
            }
        }
    /**
     * Formats the parsed number rather than the raw string, so an unparsable amount shows as the
     * formatted form of 0.
     */
    val amountInMoneyFormat: String
        get() = longAmount.toString().toMoneyFormat()

    val draviRexCount: String
        get() = if (carViolations.isEmpty()) "0" else "${carViolations.size}"


    /**
     * Must mirror writeToParcel: four strings, a count followed by that many DraviRex records,
     * then title and the selection flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<DraviRex>().apply {
            // The count written by writeToParcel tells how many DraviRex records follow, and each
            // record is read with its own layout.
            val size = parcel.readInt()
            repeat(size) {
                add(DraviRex.CREATOR.createFromParcel(parcel))
            }
        } as ArrayList<DraviRex>,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(billId)
        parcel.writeString(payId)
        parcel.writeString(carPlaque)
        // The size goes first so the reading constructor knows how many nested records to read
        // before it reads title.
        parcel.writeInt(carViolations.size)
        carViolations.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(title)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InquiryBillRes> {
        override fun createFromParcel(parcel: Parcel): InquiryBillRes {
            return InquiryBillRes(parcel)
        }

        override fun newArray(size: Int): Array<InquiryBillRes?> {
            return arrayOfNulls(size)
        }
    }
}
