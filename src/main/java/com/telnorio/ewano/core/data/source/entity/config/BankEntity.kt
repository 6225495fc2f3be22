/*
 * A bank's code, title, image, URL and card-number list, all nullable.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class BankEntity(
	val bankCode: String?,
	val imageUrl: String?,
	val panList: List<String>?,
	val title: String?,
	val url: String?
)
