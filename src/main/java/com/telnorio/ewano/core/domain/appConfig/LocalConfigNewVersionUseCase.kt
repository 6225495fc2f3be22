/*
 * Declares synchronous version and update queries, none of which suspend or return a Flow.
 * Versions are Strings. getSoftUpdateVersions may return null, and the release notes come back as
 * a mutable ArrayList.
 */
package com.telnorio.ewano.core.domain.appConfig

interface LocalConfigNewVersionUseCase {
    fun newVersionDownloadLink(): String
    fun getCurrentVersionOfServer(): String
    fun getSoftUpdateVersions(): List<String>?
    fun getAppVersionCode(): String
    fun isForceUpdate(): Boolean
    fun getMessageListOfSoftUpdate(): String
    fun getDownloadUrl(): String
    fun newVersionAvailable(): Boolean
    fun shouldDownloadFromLinkOrNot(): Boolean
    fun checkIfSoftUpdateVersionNameAvailableOrNot(): Boolean
    fun newVersionReleaseNote(): ArrayList<String>
}
