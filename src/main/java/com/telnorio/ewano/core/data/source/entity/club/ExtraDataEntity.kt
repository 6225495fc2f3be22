/*
 * Holds two nullable strings, used nested inside ExtServiceEntity's extraData.
 */
package com.telnorio.ewano.core.data.source.entity.club

data class ExtraDataEntity (

    val gameTime : String? ,
    val maxTimeForPrediction : String?

)
