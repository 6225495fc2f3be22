/*
 * Hands every IPG callback operation to DataStoreHelper and keeps no state of its own, so what is
 * read back depends only on what that helper last stored or removed.
 */
package com.telnorio.ewano.core.data.repository.ipgCallback

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel

class IpgCallbackRepositoryImpl(private val dataStoreHelper: DataStoreHelper): IpgCallbackRepository {
    override fun getIpgCallbackFromLocal(): IpgCallBackModel? {
        return dataStoreHelper.getIpgCallbackModel()
    }

    override fun saveIpgCallback(ipgCallBackModel: IpgCallBackModel) {
        return dataStoreHelper.saveIpgCallbackModel(value = ipgCallBackModel)
    }

    override fun removeIpgCallback() {
        dataStoreHelper.removeIpgCallbackModel()
    }

}
