/*
 * Wraps a list of wallet card samples, which is empty by default.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class WalletProvider(
    val cardSamples: ArrayList<WalletProviderDetails> = arrayListOf()
)
