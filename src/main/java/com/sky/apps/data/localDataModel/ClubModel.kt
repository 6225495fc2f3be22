/*
 * Holds a club's theme flag, fan code and fan count, passes them between components as a Parcel,
 * and turns them into display text using string resources reached through App.getInstance().
 */
package com.sky.apps.data.localDataModel

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.R
import com.sky.apps.application.App
import unnamed.StringUtils

data class ClubModel(
    var hasTheme: Boolean = false,
    var fanCode: String = "",
    var fanCount: String = ""
) : Parcelable {

    /**
     * This order (int flag, then fanCode, then fanCount) must match the reads in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (hasTheme) 1 else 0)
        out.writeString(fanCode)
        out.writeString(fanCount)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClubModel> {
            override fun createFromParcel(parcel: Parcel) = ClubModel(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<ClubModel>(size)
        }
    }

    val fanCodeText: String
        get() {
            // An empty fan code yields no text at all, not a label followed by an empty value.
            if (fanCode.isEmpty()) {
                return ""
            }
            return App.getInstance().getString(R.string.fanCode) + ": " + fanCode
        }

    /**
     * Returns "" if either fanCount or totalFan is empty; otherwise it joins the fanCodeTitle
     * resource, the formatted fanCount, a newline, fixed text and the formatted totalFan.
     */
    fun getFanCountText(totalFan: String): String {
        return if (fanCount.isEmpty()) {
            ""
        } else if (totalFan.isEmpty()) {
            ""
        } else {
            App.getInstance()
                .getString(R.string.fanCodeTitle) + " " + StringUtils.formatNumber(fanCount) + "\n از " + StringUtils.formatNumber(
                totalFan
            ) + " هستید "
        }
    }
}
