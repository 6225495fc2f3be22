/*
 * Pairs a banner identifier with the URL of its image.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

data class BannerItemUi(val id:String,val imageUrl:String)
