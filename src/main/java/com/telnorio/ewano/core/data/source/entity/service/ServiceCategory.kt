/*
 * A named, parcelable group of Services that acts as a delegate-adapter item and returns itself as
 * its content.
 */
package com.telnorio.ewano.core.data.source.entity.service

import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

@kotlinx.parcelize.Parcelize
data class ServiceCategory(
    val name: String,
    val services: List<Services>
) : Parcelable, DelegateAdapterItem {

    /**
     * The id is the name only, so two categories with the same name get the same id even if their
     * service lists differ.
     */
    override fun id(): String {
        return name
    }

    override fun content(): ServiceCategory {
        return this
    }

}
