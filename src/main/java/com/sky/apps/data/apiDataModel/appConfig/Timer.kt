/*
 * Holds two optional strings, effts and expts, kept unparsed as received.
 */
package com.sky.apps.data.apiDataModel.appConfig

data class Timer (
    val effts: String?,
    val expts: String?
)
