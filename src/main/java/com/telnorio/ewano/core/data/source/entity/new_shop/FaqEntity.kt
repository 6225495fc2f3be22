/*
 * Groups an ordered list of FaqSectionEntity items under one titled entry.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

data class FaqEntity(
    val id:String,
    val title:String,
    val imageUrl:String="",
    val sections:List<FaqSectionEntity>
)
