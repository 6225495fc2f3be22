/*
 * Wraps a submit request body in one Serializable object for passing along.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car_price

import java.io.Serializable

data class SubmitCarPriceEntityPaymentObject(val submitObject: SubmitCarPriceRequestBody) : Serializable
