package com.telnorio.ewano.core.domain.bankCard

import kotlinx.coroutines.flow.Flow

interface IbnCardNumberUseCase {
     /**
      * The id defaults to an empty string when omitted.
      */
     suspend fun getIbnFromCardNumber(pan: String, id: String = ""): Flow<*>
}
