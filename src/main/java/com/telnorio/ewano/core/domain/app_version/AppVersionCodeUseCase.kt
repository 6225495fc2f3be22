/*
 * Declares an Int version code with a getter, a setter and a Boolean check against a passed
 * version.
 */
package com.telnorio.ewano.core.domain.app_version

interface AppVersionCodeUseCase {
    fun getAppVersionCode(): Int
    fun setAppVersionCode(versionCode: Int)
    fun appIsUpdated(currentVersion: Int): Boolean
}
