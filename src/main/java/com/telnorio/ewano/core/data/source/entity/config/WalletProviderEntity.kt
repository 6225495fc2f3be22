/*
 * Holds card sample entries, each carrying its own image URL list, and starts empty.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class WalletProviderEntity(
    val cardSamples: ArrayList<WalletProviderDetailsEntity> = arrayListOf()
)
