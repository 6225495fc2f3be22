/*
 * Parcelable filter option whose mutable isSelected flag, false by default, can be toggled in
 * place.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeneralShopFilterItem(
    val id: String,
    val title: String,
    val count: Int,
    var isSelected: Boolean = false
) : Parcelable
