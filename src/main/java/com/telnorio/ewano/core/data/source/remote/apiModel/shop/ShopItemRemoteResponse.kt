/*
 * Describes one shop by id, title, icon, status, balances, optional about and code, and its string
 * lists.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.shop

data class ShopItemRemoteResponse(
    val id: String,
    val title: String,
    val iconUrl: String,
    val labels: List<String>?,
    val tags: List<String>?,
    val balances: List<BalanceRemoteResponse>,
    val categories: List<String>,
    val about: AboutRemoteResponse?,
    val type: List<String>,
    val code: String?,
    val status: String,
    val shopOnlineLink: String? = null,
)
