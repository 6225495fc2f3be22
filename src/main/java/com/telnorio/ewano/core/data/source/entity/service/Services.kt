/*
 * One parcelable service entry with a name and an Int image, used as a delegate-adapter item.
 */
package com.telnorio.ewano.core.data.source.entity.service

import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

@kotlinx.parcelize.Parcelize
data class Services(
    val name: String,
    val image: Int
) : Parcelable, DelegateAdapterItem {

    /**
     * The id is the name alone, so entries that share a name share an id.
     */
    override fun id(): String {
        return name
    }

    override fun content(): Services {
        return this
    }
}
