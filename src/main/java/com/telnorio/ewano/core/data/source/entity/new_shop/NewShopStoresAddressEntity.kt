package com.telnorio.ewano.core.data.source.entity.new_shop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * shopStatus is a String here, not NewShopStatus, so any value is accepted.
 */
@Parcelize
data class NewShopStoresAddressEntity(
    val id : Int,
    val address : String,
    val shopPhone :String,
    val shopGeo : GeoEntity,
    val shopStatus : String,
    val shopTitle : String,
    // What a tap on the row opens (ShopItemsModelType's name); other values open the voucher.
    val modelType : String? = null,
) : Parcelable
