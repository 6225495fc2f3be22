/*
 * Groups one Android and one iOS settings object, both required.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class CloseConfigEntity(
    val android: Android,
    val ios: Ios
)
