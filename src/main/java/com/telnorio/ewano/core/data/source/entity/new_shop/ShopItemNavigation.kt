/*
 * Parcelable pair of item id and title, passable through Android bundles.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShopItemNavigation(
    val id: String,
    val title: String,
) : Parcelable
