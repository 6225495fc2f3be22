/*
 * Describes a service entry with its ExtraServiceAction, enable and hidden flags, display text,
 * icon and flip images.
 */
package com.telnorio.ewano.core.data.source.entity.device

import java.util.ArrayList

data class ExtraService(
    val action: ExtraServiceAction,
    val enable: Boolean,
    val hidden: Boolean,
    val icon: String = "",
    val id: String?,
    val name: String,
    val scope: String?,
    val title: String?,
    var flipImages: ArrayList<String>?
)
