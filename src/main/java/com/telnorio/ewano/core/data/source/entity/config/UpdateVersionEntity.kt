/*
 * Carries the app-update version settings; every field is nullable, so readers must handle any
 * missing value, including each note list.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class UpdateVersionEntity(
    val currentVersion: String?,
    val minVersion: String?,
    val softUpdateVersions: List<String>?,
    val downloadUrl: String?,
    val shouldDownloadFromLink: Boolean?,
    val softUpdateNote: List<String>?,
    val forceUpdateNote: List<String>?
)
