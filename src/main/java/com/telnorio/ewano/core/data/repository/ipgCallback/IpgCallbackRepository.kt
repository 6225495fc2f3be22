/*
 * Contract for keeping one IPG callback model locally: read it, store it, or clear it.
 */
package com.telnorio.ewano.core.data.repository.ipgCallback

import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel

interface IpgCallbackRepository {
    fun getIpgCallbackFromLocal() : IpgCallBackModel?
    fun saveIpgCallback(ipgCallBackModel: IpgCallBackModel)
    fun removeIpgCallback()

}
