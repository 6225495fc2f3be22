/*
 * Wraps the balance from a SIM credit response in an entity.
 */
package com.telnorio.ewano.core.data.extension.mciSimCard

import com.telnorio.ewano.core.data.source.entity.mciSimCard.MciSimCardCreditEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.mciSimCard.MciSimCardCreditRemoteResponse

/**
 * balance is copied without any conversion.
 */
fun MciSimCardCreditRemoteResponse.toMciSimCardCreditEntity() =
    MciSimCardCreditEntity(
        balance = balance
    )
