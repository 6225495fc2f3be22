/*
 * Holds one result string, with no parcel or adapter support.
 */
package com.telnorio.ewano.core.data.source.entity.thirdParty

data class BuyNowEntity(
    var result: String
)
