package com.sky.apps.data.apiDataModel.appConfig

import unnamed.AppConfigStore

/**
 * First special whose id matches wins; with no match, actionUrl is returned unchanged.
 */
fun getActionUrl(id: String, actionUrl: String): String {
    val resp = AppConfigStore.specials.firstOrNull { it.id == id }
    return resp?.url ?: actionUrl
}
