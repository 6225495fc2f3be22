/*
 * A shortcut list item that carries separate image URLs for its active and inactive states.
 */
package com.telnorio.ewano.core.data.source.entity.config

import com.telnorio.ewano.core.util.DelegateAdapterItem

data class HomePageShortcutEntity(
    val activeImageUrl: String?,
    val inactiveImageUrl: String?,
    val title: String,
    val code: String
) : DelegateAdapterItem {
    /**
     * Both id and content come from the title, so shortcuts with the same title match even when
     * their codes differ.
     */
    override fun id(): String = title
    override fun content(): String = title
}
