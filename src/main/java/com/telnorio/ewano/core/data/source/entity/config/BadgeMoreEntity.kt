/*
 * A badge's color, text and background color, used as an adapter item.
 */
package com.telnorio.ewano.core.data.source.entity.config

import com.telnorio.ewano.core.util.DelegateAdapterItem
import java.io.Serializable

data class BadgeMoreEntity(
	val color: String? = "",
	val content: String? = "",
	val bgColor: String? = ""
) : DelegateAdapterItem, Serializable {

	override fun content(): BadgeMoreEntity {
		return this
	}

	/**
	 * Color alone is the id; bgColor and content don't affect it.
	 */
	override fun id(): String {
		return color!!
	}
}
