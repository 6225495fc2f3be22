/*
 * Plain city entry that links a title and id to a parent id, with none of them nullable.
 */
package com.telnorio.ewano.core.data.source.entity.charity

data class CharityCitiesLocalModel(
    val title: String,
    val id: String,
    val parentId: String
)
