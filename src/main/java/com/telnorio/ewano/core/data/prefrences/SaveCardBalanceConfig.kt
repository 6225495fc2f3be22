/*
 * Stores the card balance config as JSON under its own key.
 */
package com.telnorio.ewano.core.data.prefrences

import com.telnorio.ewano.core.data.source.entity.config.configuration.CardBalanceCoreConfigEntity
import com.google.gson.Gson

class SaveCardBalanceConfig (
    private val config : CardBalanceCoreConfigEntity?,
    private val helper: DataStoreHelper
){
    suspend operator fun invoke() {
        // A null config skips both steps, so nothing is written and any earlier value stays.
        config?.let { Gson().toJson(it,CardBalanceCoreConfigEntity::class.java) }?.let{
            helper.saveAsync(PreferenceKeys.cardBalanceConfigKey,it)
        }
    }
}
