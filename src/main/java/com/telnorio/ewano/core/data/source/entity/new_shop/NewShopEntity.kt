/*
 * Turns a NewShopType into the text shown for it.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

import android.content.Context
import com.telnorio.ewano.core.R

/**
 * Only ONLINE and QR get a title; any other type yields an empty string.
 */
fun NewShopType.toDisplayTitle(context: Context): String = when (this) {
    NewShopType.ONLINE -> context.getString(R.string.online_shop)
    NewShopType.QR -> context.getString(R.string.qr_shop)
    else -> ""
}
