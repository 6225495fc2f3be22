/*
 * Parcelable delegate-adapter row whose header and shown flags are mutable, while description and
 * sections may be null.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoEntity(
    var isHeader: Boolean = false,
    val title: String,
    val description: String? = null,
    val sections: List<InfoSectionEntity>? = null,
    var isShow: Boolean = false
) : Parcelable,DelegateAdapterItem{
    /**
     * Identity comes from the title alone, so rows with equal titles report the same id.
     */
    override fun id(): String {
        return title
    }

    override fun content(): InfoEntity {
        return this
    }
}
