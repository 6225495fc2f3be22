/*
 * Maps a bank code string to a title and an icon string.
 */
package com.telnorio.ewano.core.domain.direct_debit

interface GetBankDetailUseCase {

    fun getTitle(bankCode: String): String
    fun getBankIconByCode(bankCode: String): String
}
