/*
 * Plain holder for action details; every field defaults to an empty string.
 */
package com.sky.apps.data.localDataModel

data class ServiceAction(
    val fcmEvent: String = "",
    val type: String = "",
    val url: String = "",
    val pageName: String = "",
    val callBackUrl: String = ""
)
