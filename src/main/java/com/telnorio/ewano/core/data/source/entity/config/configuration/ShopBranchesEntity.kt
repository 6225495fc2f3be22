/*
 * Describes one shop branch, with coordinates kept as strings, as a Serializable delegate adapter
 * item whose content is the entity itself.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.util.DelegateAdapterItem
import java.io.Serializable

data class ShopBranchesEntity(
    val name: String,
    val address: String,
    val tel: String,
    val lat: String,
    val lng: String
) : DelegateAdapterItem, Serializable {

    // The names the shop page's branch rows read them under (SoldaRoPDPFragment).
    val branchTitle: String get() = name
    val branchAddress: String get() = address
    val branchTel: String get() = tel
    val latitude: String get() = lat
    val longitude: String get() = lng

    /**
     * The branch name doubles as the adapter id, so branches with equal names get equal ids.
     */
    override fun id(): String = name
    override fun content(): ShopBranchesEntity = this
}
