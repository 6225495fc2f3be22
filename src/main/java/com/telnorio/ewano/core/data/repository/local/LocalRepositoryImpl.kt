/*
 * Passes the app version code straight through DataStoreHelper.
 */
package com.telnorio.ewano.core.data.repository.local

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper

class LocalRepositoryImpl(private val dataStoreHelper: DataStoreHelper) : LocalRepository
{
    override fun saveAppVersionCode(code: String) {
        dataStoreHelper.saveAppVersionCode(code)
    }

    // orEmpty turns a missing stored code into an empty string, so callers never get null.
    override fun getAppVersionCode(): String {
        return dataStoreHelper.appVersionCode.orEmpty()
    }
}
