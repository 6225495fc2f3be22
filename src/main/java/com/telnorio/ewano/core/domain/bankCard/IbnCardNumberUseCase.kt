package com.telnorio.ewano.core.domain.bankCard

import kotlinx.coroutines.flow.Flow

interface IbnCardNumberUseCase {
     /**
      * The id defaults to an empty string when omitted.
      */
     suspend fun getIbnFromCardNumber(pan: String, id: String = ""): Flow<*>

     /** The IBN service's wage and PAN list from the stored config (none when the config has no IBN block). */
     fun getWage(): String
     fun getIBNPanList(): List<String>
}
