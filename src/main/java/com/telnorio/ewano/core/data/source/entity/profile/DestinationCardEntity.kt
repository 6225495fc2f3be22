/*
 * Parcelable destination card record that also acts as a delegate adapter item, handing itself
 * back as content and its id field as identity.
 */
package com.telnorio.ewano.core.data.source.entity.profile

import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class DestinationCardEntity(
    var cardNumber: String = "",
    var cardTitle: String = "",
    var showDetails: Boolean = false,
    var bankIconUrl: String = "",
    var bankName: String = "",
    var cardNikName: String = "",
    var id: String = "",
) : Parcelable, DelegateAdapterItem {

    /**
     * Returns this same instance, not a copy.
     */
    override fun content(): DestinationCardEntity {
        return this
    }

    /**
     * Keeps the interface's default payload result.
     */
    override fun payload(newItem: Any): DelegateAdapterItem.Payloadable {
        return super.payload(newItem)
    }

    override fun id(): String {
        return id
    }
}
