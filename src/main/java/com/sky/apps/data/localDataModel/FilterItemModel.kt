/*
 * Mutable holder for one filter choice and its selection flag.
 */
package com.sky.apps.data.localDataModel

data class FilterItemModel(
	var id: String = "",
	var title: String = "",
	var isSelected: Boolean = false
)
