/*
 * Groups the home page's value propositions and shortcuts into two lists.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class HomePageEntity(
    val valueProposition: List<HomePageValuePropositionEntity>,
    val shortcuts: List<HomePageShortcutEntity>
)
