/*
 * Holds per-club item lists, each null when absent from the data.
 */
package com.sky.apps.data.apiDataModel.appConfig

data class ClubHome(
    val esteghlal: List<ClubItem>? = null,
    val perspolis: List<ClubItem>? = null,
)
