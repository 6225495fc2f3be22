/*
 * Holds an immutable, parcelable title-and-description pair that serves as a delegate adapter item
 * whose content is itself.
 */
package com.telnorio.ewano.core.data.source.entity.credit

import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditTransactionDetailEntity(
    val title: String,
    val description: String
) : Parcelable, DelegateAdapterItem{
    override fun content(): CreditTransactionDetailEntity {
        return this
    }

    /**
     * Keyed by description alone.
     */
    override fun id(): String = description
}
