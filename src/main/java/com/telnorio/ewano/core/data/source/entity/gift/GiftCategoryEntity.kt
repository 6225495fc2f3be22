/*
 * Parcelable gift category whose fields are all nullable strings. It is exposed as a delegate
 * adapter item keyed by its id.
 */
package com.telnorio.ewano.core.data.source.entity.gift

import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftCategoryEntity(
    var id: String? = null,
    var title: String? = null,

    var status: String? = null,
    var description: String? = null,
    var parentId: String? = null,
    var creator: String? = null,
    var updater: String? = null,
    var createdts: String? = null,
    var updatedts: String? = null,
    var image: String? = null

) : Parcelable, DelegateAdapterItem {
    /**
     * The non-null assertion throws NullPointerException when id is still null, which is its
     * default.
     */
    override fun id(): String = id!!
    /**
     * Returns this same instance as the item's content, not a copy.
     */
    override fun content(): GiftCategoryEntity = this
}
