/*
 * Exposes the locally stored IPG callback model to the domain layer, handing reading, saving and
 * removing straight to the repository.
 */
package com.telnorio.ewano.data.usecase.ipgCallback

import com.telnorio.ewano.core.data.repository.ipgCallback.IpgCallbackRepository
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.core.domain.ipgCallback.IpgCallbackUseCase

class IpgCallbackUseCaseImpl (
    private val repository: IpgCallbackRepository
) : IpgCallbackUseCase {

    /**
     * Returns the repository's local read as is, null included, with no network call or fallback.
     */
    override fun getIpgCallback(): IpgCallBackModel? {
        return repository.getIpgCallbackFromLocal()
    }

    override fun removeIpgCallback() {
        repository.removeIpgCallback()
    }

    override fun saveIpgCallback(ipgCallBackModel: IpgCallBackModel) {
        repository.saveIpgCallback(ipgCallBackModel)
    }
}
