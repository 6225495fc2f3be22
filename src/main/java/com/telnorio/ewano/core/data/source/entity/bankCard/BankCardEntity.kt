/*
 * Describes a Parcelable bank card that also serves as a DelegateAdapterItem; every field is a var
 * with a default, and flags hold display state.
 */
package com.telnorio.ewano.core.data.source.entity.bankCard

import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankCardEntity(
    var id: String = "",
    var isDefault: Boolean = false,
    var cardNumber: String = "",
    var expireDate: String = "",
    var cardTitle: String = "",
    var showDetails: Boolean = false,
    var flipIsBackVisible: Boolean = false,
    var isCardSelected: Boolean = false,
    var bankIconUrl: String = "",
    var bankName: String = "",
    var cardNikName: String = "",
) : Parcelable, DelegateAdapterItem {
    /**
     * Returns this same instance, so content changes show through it.
     */
    override fun content(): BankCardEntity = this
    override fun id(): String = this.id
}
