/*
 * Holds one parcelable transaction record that serves as a delegate adapter item, keyed by its
 * reference id and returning itself as content.
 */
package com.telnorio.ewano.core.data.source.entity.credit

import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem
import kotlinx.parcelize.Parcelize

/**
 * Status becomes COMPLETED only when it is omitted; an explicit null is kept as null.
 */
@Parcelize
data class CreditTransactionsEntity(
    val amount: Int,
    val timeTs: String,
    val description: String,
    val referenceId: String,
    val type: String,
    val title: String,
    val status : String? = "COMPLETED",
) : Parcelable, DelegateAdapterItem {
    override fun id(): String = referenceId

    override fun content(): Any = this


    /**
     * Seeds with amount and folds in every field in declaration order, multiplying by 31 at each
     * step; a null status adds 0.
     */
    override fun hashCode(): Int {
        var result = amount
        result = 31 * result + timeTs.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + referenceId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

}
