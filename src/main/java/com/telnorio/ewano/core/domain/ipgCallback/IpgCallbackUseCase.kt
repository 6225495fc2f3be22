/*
 * Saves, reads and removes an IPG callback model, and reading may yield null.
 */
package com.telnorio.ewano.core.domain.ipgCallback

import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel

interface IpgCallbackUseCase {

    fun saveIpgCallback(ipgCallBackModel: IpgCallBackModel)

    fun getIpgCallback(): IpgCallBackModel?

    fun removeIpgCallback()
}
