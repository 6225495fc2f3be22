/*
 * An adapter list item that pairs a cash action type with a title, a description and an Int icon.
 */
package com.telnorio.ewano.core.data.source.entity.home

import com.telnorio.ewano.core.util.DelegateAdapterItem

data class HomeBalanceCashTypeEntity(
    val type: HomeBalanceCashTypeEntityType,
    val title: String,
    val description: String,
    val icon: Int,
) : DelegateAdapterItem {
    enum class HomeBalanceCashTypeEntityType {
        Increase_Wallet, Cash_Out, Issuance_Vee_Card, Wallet_To_Wallet
    }

    /**
     * id() and content() both return title, so entries with the same title match whatever their
     * type.
     */
    override fun id(): Any {
        return title
    }

    override fun content(): Any {
        return title
    }
}
