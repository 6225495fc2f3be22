/*
 * Builds Gson instances that parse ShopItem values through ShopItemAdapter.
 */
package com.telnorio.ewano.core.data.prefrences

import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItem
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItemAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object ShopGsonFactory : () -> Gson {
    /**
     * Each call creates a new Gson, and the adapter applies to ShopItem only.
     */
    override fun invoke(): Gson = GsonBuilder()
        .registerTypeAdapter(ShopItem::class.java, ShopItemAdapter())
        .create()
}
