/*
 * Update-version info per platform; android, ios and pwa may each be null.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class AppUpdateVersionEntity(
	val android: UpdateVersionEntity?,
	val ios: UpdateVersionEntity?,
	val pwa: UpdateVersionEntity?
)
