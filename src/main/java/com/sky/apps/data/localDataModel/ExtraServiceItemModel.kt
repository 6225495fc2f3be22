/*
 * Describes one extra service entry: its action, enable and hidden flags, icon fields and mutable
 * flip-icon lists; only action and title lack defaults.
 */
package com.sky.apps.data.localDataModel

import java.util.ArrayList

data class ExtraServiceItemModel(
    val action: ServiceAction,
    val enable: Boolean = true,
    val hidden: Boolean = false,
    val iconUrl: String = "",
    val id: String = "",
    val name: String = "",
    val scope :String= "",
    val title: String,
    val iconDrawable:Int? = null,
    var iconFlip: ArrayList<Int> = ArrayList(),
    var iconFlipUrl: ArrayList<String> = ArrayList()
)
