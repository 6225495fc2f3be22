/*
 * Room table "tags" keyed by id; iconUrl defaults to null, status is required.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tags")
data class TagEntity(
    @PrimaryKey val id: String,
    val title: String,
    val iconUrl:String? = null,
    val status:String
)
