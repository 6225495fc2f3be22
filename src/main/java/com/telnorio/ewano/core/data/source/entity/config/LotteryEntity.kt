/*
 * Groups a title, a list of names and a button, with @Keep guarding it against shrinking.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class LotteryEntity(
    val button: ButtonEntity,
    val names: List<String>,
    val title: String
)
