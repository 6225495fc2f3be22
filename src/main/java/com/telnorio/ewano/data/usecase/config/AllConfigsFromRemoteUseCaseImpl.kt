/*
 * Answers startup questions from the configuration held by ConfigSharedUseCase: whether
 * maintenance mode is active, whether a forced or soft update applies, and which notes, download
 * link and card expiry time to show. Each query reads the config again through
 * getConfigFromMemoryOrLocal, so results follow whatever that shared source currently holds.
 * Missing branches fall back to false, empty strings, the text "null" or a 300-second expiry,
 * depending on the method.
 */
package com.telnorio.ewano.data.usecase.config

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.config.ConfigRepository
import com.telnorio.ewano.core.data.source.entity.config.NewConfigEntity
import com.telnorio.ewano.core.domain.appConfig.AllConfigsFromRemoteUseCase
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.app_version.AppVersionCodeUseCase
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.channelFlow
import app.config.usecase.FetchConfigsLambda
import app.ui.dialog.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Objects

class AllConfigsFromRemoteUseCaseImpl(
    val configRepository: ConfigRepository,
    private val configSharedUseCase: ConfigSharedUseCase,
    private val appVersionCodeUseCase: AppVersionCodeUseCase
) : AllConfigsFromRemoteUseCase {
    val TAG = this.javaClass.simpleName
    /**
     * When set, getMainConfigFromRemote returns this entity instead of asking the shared config
     * source.
     */
    var newConfigEntity: NewConfigEntity? = null

    private fun getEndTime(): String {
        val content =
            configSharedUseCase.getConfigFromMemoryOrLocal()?.configuration?.basic?.maintenanceMode?.endTime
        // A missing end time becomes the text "null"; the parser in checkDataWithServerTime
        // rejects that, so the check returns false.
        return content.toString()
    }

    private fun getStartTime(): String {
        val content =
            configSharedUseCase.getConfigFromMemoryOrLocal()?.configuration?.basic?.maintenanceMode?.startTime
        return content.toString()
    }

    override fun checkDataWithServerTime(serverTime: String): Boolean {
        val maintenanceModeStartTime = getStartTime()
        val maintenanceModeEndTime = getEndTime()
        // The pattern has no zone part and uses the default time zone;
        // SimpleDateFormat.parse(String) only needs a matching prefix, so trailing text after the
        // seconds still parses.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        try {

            val dt: Date = sdf.parse(maintenanceModeStartTime)
            val dt1: Date = sdf.parse(maintenanceModeEndTime)
            val dt2: Date = sdf.parse(serverTime)
            // Both bounds are exclusive, so a server time equal to the start or the end counts as
            // outside maintenance. Any unparsable value, including a missing start or end, lands
            // in the catch and yields false.
            return dt2 > dt && dt1 > dt2
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    override fun checkIfConfigProvided(): Boolean {
        val configFromMemory =
            configSharedUseCase.getConfigFromMemoryOrLocal() ?: return false

        // This line is reached only with a non-null config, because a null lookup has already
        // returned false above.
        return configFromMemory != null
    }

    override fun checkIfIsForceUpdateOrSoftUpdate(): String {
        // Falls back to an empty string when any part of the path to minVersion is absent; that
        // string is still passed to the version comparison.
        val mainAppUpdate =
            configSharedUseCase.getConfigFromMemoryOrLocal()?.configuration?.basic?.appUpdateVersion?.android
                ?.minVersion ?: ""
        val softUpdateVersionNameList =
            configSharedUseCase.getConfigFromMemoryOrLocal()?.configuration?.basic?.appUpdateVersion?.android
                ?.softUpdateVersions
        Objects.toString(softUpdateVersionNameList)

        val newForceInDecimal = DateUtils.isNewerThanCurrentVersion(
            mainAppUpdate,
            true
        )
        // Force takes precedence. The soft branch applies only when the force check is false and
        // the list contains the literal version name "3.9.4". A null list gives "none".
        return when {
            newForceInDecimal ->
                "force"

            softUpdateVersionNameList?.contains("3.9.4") == true ->
                "soft"

            else -> "none"
        }
    }

    override fun checkIfSoftUpdateVersionNameAvailableOrNot(): Boolean {
        val softUpdateVersionNameList =
            configSharedUseCase.getConfigFromMemoryOrLocal()?.configuration?.basic?.appUpdateVersion?.android
                ?.softUpdateVersions

        // Uses the same literal as checkIfIsForceUpdateOrSoftUpdate, and a missing list yields
        // false.
        return softUpdateVersionNameList?.contains("3.9.4") ?: false
    }

    // Fetches the remote configuration and emits it.
    /** The config, content, error-message and shop-config files together, as one combined state (FetchConfigsLambda). */
    override suspend fun getAllConfigInParallel() = channelFlow<ResponseState<*>> { FetchConfigsLambda(this@AllConfigsFromRemoteUseCaseImpl)(this) }

    override fun getMainConfigFromRemote(): NewConfigEntity =
        newConfigEntity ?: configSharedUseCase.getConfigFromMemoryOrLocal()


    override fun getMaintenanceModeEnable(): Boolean {
            return configSharedUseCase.getConfigFromMemoryOrLocal()?.configuration?.basic?.maintenanceMode?.enable
                ?: false
        }

    /**
     * When no download URL is configured, this returns the text "null" rather than an empty
     * string.
     */
    override fun getDownloadUrl(): String {
            val content =
                configSharedUseCase.getConfigFromMemoryOrLocal()?.configuration?.basic?.appUpdateVersion?.android?.downloadUrl
            return content.toString()
        }

    override fun getMessageListOfSoftUpdate(): String {
            var softUpdateMessageOnScreen = ""
            val softUpdateVersionList = configSharedUseCase.getConfigFromMemoryOrLocal()
                ?.configuration
                ?.basic
                ?.appUpdateVersion
                ?.android
                ?.softUpdateNote

            // Each note is followed by a newline, so notes ["A", "B"] produce "A\nB\n". A missing
            // or empty list gives an empty string.
            softUpdateVersionList?.forEach { string ->
                softUpdateMessageOnScreen += string + "\n"
            }

            return softUpdateMessageOnScreen
        }

    override fun getMessageListOfForceUpdate(): String {
            var forceMessageOnScreen = ""
            val forceVersionList = configSharedUseCase.getConfigFromMemoryOrLocal()
                ?.configuration
                ?.basic
                ?.appUpdateVersion
                ?.android
                ?.forceUpdateNote

            // The force notes are joined the same way as the soft notes.
            forceVersionList?.forEach { string ->
                forceMessageOnScreen += string + "\n"
            }

            return forceMessageOnScreen
        }


    override fun getMaintenanceModeContent(): String {
            val content =
                configSharedUseCase.getConfigFromMemoryOrLocal()?.configuration?.basic?.maintenanceMode?.content
            // As in getDownloadUrl, an absent content value comes back as the text "null".
            return content.toString()
        }

    override fun getExpireTimeMs(): Int {
            val timeInSec: Int =
                configSharedUseCase.getConfigFromMemoryOrLocal()?.configuration?.basic?.cardExpiryTime
                    ?: 300
            // The config value is in seconds. The default 300 becomes 300000 ms, and a configured
            // 60 becomes 60000.
            return timeInSec * 1000
        }

    override fun shouldDownloadFromLinkOrNot(): Boolean {
        return configSharedUseCase.getConfigFromMemoryOrLocal()?.configuration?.basic?.appUpdateVersion?.android
            ?.shouldDownloadFromLink ?: false
    }
}
