/*
 * Reads and stores the app's version code through the local repository, keeping it as text and
 * converting it to and from Int.
 */
package com.telnorio.ewano.data.usecase.app_versoin

import com.telnorio.ewano.core.data.repository.local.LocalRepository
import com.telnorio.ewano.core.domain.app_version.AppVersionCodeUseCase

class AppVersionCodeUseCaseImpl(private val localRepository: LocalRepository) : AppVersionCodeUseCase {
    private val TAG = "AppVersionCodeUseCase"
    /**
     * A missing stored code counts as 0. So a stored null with current 5 gives true, and a stored
     * "41" with current 42 gives true. This check saves nothing.
     */
    override fun appIsUpdated(currentVersion: Int): Boolean {
        localRepository.getAppVersionCode()
        val versionCode = localRepository.getAppVersionCode()?.toInt() ?: 0
        return versionCode < currentVersion
    }

    override fun getAppVersionCode(): Int {
        localRepository.getAppVersionCode()
        return localRepository.getAppVersionCode()?.toInt() ?: 0
    }

    override fun setAppVersionCode(versionCode: Int) {
        localRepository.saveAppVersionCode(versionCode.toString())
    }

}
