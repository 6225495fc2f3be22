/*
 * Pairs a list of Banner items with a single Message.
 */
package com.telnorio.ewano.core.data.source.entity.device

import java.util.ArrayList

data class Services(
    val banners: ArrayList<Banner>,
    val message: Message
)
