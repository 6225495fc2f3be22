/*
 * Holds an id plus optional tags, which default to null when omitted, so readers must null-check.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.shop

data class BalanceRemoteResponse(val id: String, val tags: List<String>? = null)
