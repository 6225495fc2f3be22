/*
 * Carries optional order, client and donation fields, turns the set ones into a string map, and
 * makes the object Parcelable. writeToParcel and createFromParcel must keep one field order: four
 * strings, then the donation flag.
 */
package com.sky.apps.data.localDataModel

import android.os.Parcel
import android.os.Parcelable

data class WalletBalanceRequestModel(
  var orderType: String? = null,
  var orderId: String? = null,
  var orderTargetId: String? = null,
  var clientId: String? = null,
  var donation : Boolean? = null
) : Parcelable {
  /**
   * Only non-null fields become entries, so a model with every field null gives an empty map.
   */
  fun getWalletBalanceMap(): Map<String, String> {
    val mutableMap = mutableMapOf<String, String>()
    orderType?.let {
      mutableMap["orderType"] = it
    }
    orderId?.let {
      mutableMap["orderId"] = it
    }
    orderTargetId?.let {
      mutableMap["orderTargetId"] = it
    }
    clientId?.let {
      mutableMap["clientId"] = it
    }
    donation?.let {
      // The donation flag goes out under the key "main" as the text "true" or "false".
      mutableMap["main"] = "${it}"
    }
    return mutableMap
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(orderType)
    out.writeString(orderId)
    out.writeString(orderTargetId)
    out.writeString(clientId)
    // Presence flag first, then the value itself when present
    val donation = this.donation
    if (donation == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (donation) 1 else 0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<WalletBalanceRequestModel> {
    override fun createFromParcel(parcel: Parcel): WalletBalanceRequestModel {
      // Reads in write order: a first int of 0 gives null; otherwise a second int sets the
      // Boolean, so 1 then 0 gives false.
      return WalletBalanceRequestModel(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<WalletBalanceRequestModel?> {
      return arrayOfNulls(size)
    }
  }
}
