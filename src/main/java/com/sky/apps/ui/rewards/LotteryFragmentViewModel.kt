/*
 * Answers the lottery screen's questions from the static app configuration on each call, holding
 * no state.
 */
package com.sky.apps.ui.rewards

import android.util.Log
import androidx.lifecycle.ViewModel
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import javax.inject.Inject

class LotteryFragmentViewModel @Inject constructor() : ViewModel() {
    private val logTag = LotteryFragmentViewModel::class.java.name

    fun isButtonActive(): Boolean {
        Log.d(logTag, "isButtonActive: ")
        return try {
            // True only when the button is flagged active and has a non-empty action; for example,
            // active with action "" gives false. Any exception, a null config included, is logged
            // and gives false.
            AppConfig.getAppConfig()!!.rewards.lottery.button.active && AppConfig.getAppConfig()!!.rewards.lottery.button.action.length > 0
        } catch (ex: Exception) {
            Log.e(logTag, "isButtonActive: error happened: " + ex)
            false
        }
    }

    fun getWinners(): List<String> {
        Log.d(logTag, "getWinners: ")
        return try {
            if (AppConfig.getAppConfig()!!.rewards.lottery.names.isEmpty()) {
                emptyList()
            } else {
                AppConfig.getAppConfig()!!.rewards.lottery.names
            }
        } catch (ex: Exception) {
            // Errors are swallowed without logging here, unlike in isButtonActive.
            emptyList()
        }
    }

    fun getButtonText(): String {

        return AppConfig.getAppConfig()!!.rewards.lottery.button.text
    }
}
