/*
 * Parcelable list item pairing a name with an Int image, exposed through the DelegateAdapterItem
 * contract.
 */
package com.telnorio.ewano.core.data.source.entity.intro

import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntroService(
    val name: String,
    val image: Int
) : Parcelable, DelegateAdapterItem {
    /**
     * The id comes from name alone, so two entries with the same name return the same id.
     */
    override fun id() = name

    override fun content() = this

}
