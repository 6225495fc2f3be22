/*
 * Holds a lottery's Button, the list of names and a title.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class Lottery(
    val button: Button,
    val names: List<String>,
    val title: String
)
