/*
 * A badge's color and text, serializable and usable as an adapter item.
 */
package com.telnorio.ewano.core.data.source.entity.config

import com.telnorio.ewano.core.util.DelegateAdapterItem
import java.io.Serializable

data class BadgeEntity(
	val color: String? = "",
	val content: String? = ""
) : DelegateAdapterItem, Serializable {

	override fun content(): BadgeEntity {
		return this
	}

	/**
	 * Color serves as the id, so same-colored badges share one id.
	 */
	override fun id(): String {
		return color!!
	}
}
