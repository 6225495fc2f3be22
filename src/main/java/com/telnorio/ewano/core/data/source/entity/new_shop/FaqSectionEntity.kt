/*
 * One FAQ section: title and description are required, the image is optional.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

data class FaqSectionEntity(
    val title:String,
    val imageUrl:String?=null,
    val description:String)
