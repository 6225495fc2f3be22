/*
 * Converts the error-configuration API response into an entity by mapping each remote error
 * message to an entity with its code and message.
 */
package com.telnorio.ewano.core.data.extension.config

import com.telnorio.ewano.core.data.source.entity.config.ErrorConfigEntity
import com.telnorio.ewano.core.data.source.entity.config.ErrorMessagesEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ConfigErrorsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ErrorMessagesRemoteResponse

fun ConfigErrorsRemoteResponse.toConfigErrorEntity(): ErrorConfigEntity {
    val errorRemoteEntity = mutableListOf<ErrorMessagesEntity>()
    // Messages are converted in order, so the entity list has the same size and order; an empty
    // remote list gives an empty entity list.
    errorMessagesRemoteResponses.forEach {
        errorRemoteEntity.add(it.toErrorEntity())
    }
    return ErrorConfigEntity(errorRemoteEntity)
}

fun ErrorMessagesRemoteResponse.toErrorEntity(): ErrorMessagesEntity {
    return ErrorMessagesEntity(code, message)
}
