/*
 * Holds one wallet balance with its amount, timestamps, reservations and linked card, and exposes
 * it as a parcelable list item. Amount, tags, expiry millis and selectability are var, so they can
 * change after creation.
 */
package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletBalancesEntity(
    val attributes: WalletAttributesEntity?,
    val balanceId: String,
    val balanceType: String,
    val createdts: String,
    val creator: String,
    val effts: String,
    val expts: String? = null,
    val description: String? = null,
    val id: String,
    val main: Boolean,
    val reserved: List<WalletBalanceReservedEntity>,
    val status: String,
    val title: String,
    val updatedts: String,
    var value: Long,
    val credit: Boolean = false,
    val linkedCard: WalletLinkedCardEntity?,
    var tags: String,
    val priority: Int,
    var exptInMil: Long = 0,
    var notSelectableAtAll: Boolean = false,
    val actionCode: String? = null,
    val badgeCode: String? = null,
    val creditAccountId: String? = null,
    val creditId: String? = null,
    /** Set where the remote balance was negative (its value is then shown as 0). */
    val isCredit: Boolean = false
) : DelegateAdapterItem, Parcelable{

    /**
     * Both id() and content() return title, so balances sharing a title give equal results
     * whatever their value or balanceId.
     */
    override fun id(): Any = title

    override fun content(): Any = title
}
