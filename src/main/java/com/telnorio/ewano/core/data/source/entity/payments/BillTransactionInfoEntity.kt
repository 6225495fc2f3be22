/*
 * Bill transaction details that can be passed between Android components as a Parcelable and shown
 * as a delegate adapter list item.
 */
package com.telnorio.ewano.core.data.source.entity.payments

import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class BillTransactionInfoEntity(
	val billUniqueId: String = "",
	val plaque: String = "",
	val title: String = "",
	val msisdn: String = "",
) : Parcelable, DelegateAdapterItem {

	override fun content() = this
	/**
	 * List items are identified by billUniqueId alone.
	 */
	override fun id() = billUniqueId
}
