/*
 * Emits the saved active bank card list into a flow, decoding the stored JSON with Gson, or
 * sending an empty list when the key is unset.
 */
package com.telnorio.ewano.core.data.prefrences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnorio.ewano.core.data.source.entity.bankCard.ActiveBankCardRequestOtp
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * Flow producer: reads the stored active bank card list and sends it, or an empty list when nothing is stored.
 */
class ActiveBankCardListLauncher(private val helper: DataStoreHelper) : suspend (ProducerScope<List<Any?>>) -> Unit {
    override suspend fun invoke(collector: ProducerScope<List<Any?>>) {
        val tag = helper.TAG
        // The work runs in helper.scope, and the join below keeps invoke suspended until the send
        // completes.
        val launched = helper.scope.launch {
                val json = helper.readAsync(PreferenceKeys.activeBankCardListKey) as String?
                if (json == null) {
                    val cardListTag = helper.TAG
                    collector.send(ArrayList<Any?>())
                } else {
                    val gson = Gson()
                    val type = object : TypeToken<List<ActiveBankCardRequestOtp>>() {}.type
                    // For example, "[]" yields an empty list and an array of two objects yields
                    // two cards; malformed JSON throws here.
                    val cards: List<Any?> = gson.fromJson(json.toString(), type)
                    collector.send(cards)
                }
            }
        launched.join()
    }
}
