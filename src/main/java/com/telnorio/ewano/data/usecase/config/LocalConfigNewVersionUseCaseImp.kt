/*
 * Answers app-update questions from the android entry of configuration.basic.appUpdateVersion in
 * the stored config, which it fetches through ConfigSharedUseCase on every call. Where that entry
 * is missing, most readers fall back to false, an empty string or null.
 */
package com.telnorio.ewano.data.usecase.config

import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.appConfig.LocalConfigNewVersionUseCase

class LocalConfigNewVersionUseCaseImp(private val configSharedUseCase: ConfigSharedUseCase) : LocalConfigNewVersionUseCase {
    private val TAG = "LocalConfigNewVersionUseCaseImp"


    override fun newVersionAvailable(): Boolean {
        return false
    }

    override fun getDownloadUrl(): String {

        return configSharedUseCase.getConfigFromMemoryOrLocal().configuration.basic
            .appUpdateVersion.android?.downloadUrl.toString()
    }

    /**
     * Returns null when there is no android entry or no version list.
     */
    override fun getSoftUpdateVersions(): List<String>? {
        return configSharedUseCase.getConfigFromMemoryOrLocal().configuration.basic.appUpdateVersion.android?.softUpdateVersions
    }

    override fun shouldDownloadFromLinkOrNot(): Boolean {
        // Gives false when the android entry is missing.
        return configSharedUseCase.getConfigFromMemoryOrLocal().configuration.basic
            .appUpdateVersion.android?.shouldDownloadFromLink ?: false
    }

    override fun isForceUpdate(): Boolean {

        return false

    }

    override fun checkIfSoftUpdateVersionNameAvailableOrNot(): Boolean {


        // Checks whether the soft-update list contains that exact version string. A missing
        // android entry or list gives false.
        val item = configSharedUseCase.getConfigFromMemoryOrLocal().configuration.basic.appUpdateVersion.android?.softUpdateVersions


        return if (item != null){

            item.contains("3.9.4")


        }else{
            false
        }
    }

    override fun getCurrentVersionOfServer(): String {

        // Returns an empty string when the android entry or its current version is missing.
        return configSharedUseCase.getConfigFromMemoryOrLocal().configuration.basic.appUpdateVersion.android?.currentVersion ?: ""
    }

    override fun getAppVersionCode(): String {
       return  ""
    }

    override fun newVersionDownloadLink(): String {
        return ""
    }

    override fun getMessageListOfSoftUpdate(): String {
        var result = ""
        // Each note is followed by a newline. Example: notes a and b give "a\nb\n", and a missing
        // list gives an empty string.
        val list = configSharedUseCase.getConfigFromMemoryOrLocal().configuration.basic.appUpdateVersion.android?.softUpdateNote
        list?.forEach { note ->
            result += "$note\n"


        }
        return result
    }

    override fun newVersionReleaseNote(): java.util.ArrayList<String> {
        return arrayListOf()
    }


}
