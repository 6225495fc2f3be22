/*
 * Pairs a label text with a selection flag that is false unless given.
 */
package com.sky.apps.data.localDataModel

data class TransactionTypeModel(
    val text: String,
    val isSelected: Boolean = false
)
