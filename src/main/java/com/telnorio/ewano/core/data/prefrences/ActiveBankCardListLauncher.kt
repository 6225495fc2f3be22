package com.telnorio.ewano.core.data.prefrences

import com.google.gson.Gson

/**
 * Flow producer: reads the stored active bank card list and sends it, or an empty list when nothing is stored.
 */
class ActiveBankCardListLauncher(private val helper: DataStoreHelper) : suspend (e9.v) -> Unit {
    override suspend fun invoke(collector: e9.v) {
        val tag = helper.TAG
        val launched = c9.H_2.k(helper.scope, null, null,
            {
                // A missing entry reads as null and is sent as an empty list, so collectors never
                // receive null.
                val json = helper.readAsync(PreferenceKeys.activeBankCardListKey) as String?
                if (json == null) {
                    val cardListTag = helper.TAG
                    (collector as e9.m_2).d.o(ArrayList<Any?>())
                } else {
                    val gson = Gson()
                    // The type token keeps the list's element type, which a plain class literal
                    // would lose.
                    val type = ActiveBankCardListType().type
                    val cards: List<Any?> = gson.fromJson(json.toString(), type)
                    (collector as e9.m_2).d.o(cards)
                }
            }, 3)
        // Waits for the launched read to finish, so the producer does not return before the value
        // is sent.
        launched.b()
    }
}
