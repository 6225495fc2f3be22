/*
 * Carries a category's id, title, icon URL and status as plain strings.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

data class CategoryEntity(
    val id:String,
    val title:String,
    val iconUrl:String,
    val status:String
)
