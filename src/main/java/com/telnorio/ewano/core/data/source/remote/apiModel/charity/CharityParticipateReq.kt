/*
 * Participation request carrying an amount with optional category, province, city and account
 * balances. Gson maps it to JSON by the annotated names, and Parcelable lets it pass between
 * Android components, with Creator rebuilding it from the values writeToParcel writes.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.charity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CharityParticipateReq(
    @SerializedName("amount") var amount: Int,
    @SerializedName("categoryId") var categoryId: String? = null,
    @SerializedName("provinceId") var provinceId: String? = null,
    @SerializedName("cityId") var cityId: String? = null,
    @SerializedName("accountBalances") var balances: ArrayList<String>? = null,
) : Parcelable {

    /** The amount field's (digits, shown text) pair; its digits are what goes out as "amount". */
    var price: Pair<String, String>?
        get() = Pair(amount.toString(), amount.toString())
        set(value) { amount = value?.first?.toIntOrNull() ?: amount }

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel, so reordering or adding a
     * field without changing both corrupts the restored object.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(amount)
        writeString(categoryId)
        writeString(provinceId)
        writeString(cityId)
        writeStringList(balances)
    }

    class Creator : Parcelable.Creator<CharityParticipateReq> {
        /**
         * A null balances list comes back as null, because writeStringList marks it as null and
         * createStringArrayList then returns null.
         */
        override fun createFromParcel(parcel: Parcel): CharityParticipateReq = CharityParticipateReq(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
        )

        override fun newArray(size: Int): Array<CharityParticipateReq?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when it
         * unparcels.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CharityParticipateReq> = Creator()
    }
}
