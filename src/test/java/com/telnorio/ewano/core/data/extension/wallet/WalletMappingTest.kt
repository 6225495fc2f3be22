/*
 * Runs toWalletBalancesEntity on two balances built by the helper and checks value, isCredit, tags
 * and reserved. One balance is negative and has a tag, the other is positive and has none.
 */
package com.telnorio.ewano.core.data.extension.wallet

import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalancesRemoteResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The balance mapping the wallet screens show: a negative balance is a credit shown as zero. */
class WalletMappingTest {

    /**
     * Only value and tags vary between calls, and every other field is fixed, so those two inputs
     * are all that change the result.
     */
    private fun balance(value: Long, tags: String?) = WalletBalancesRemoteResponse(
        attributes = null, balanceId = "b", balanceType = "MAIN", id = "1", main = true, credit = false,
        status = "ACTIVE", value = value, linkedCard = null, tags = tags, priority = 1
    )

    @Test
    fun aNegativeBalanceIsShownAsZeroAndFlaggedAsCredit() {
        val owed = balance(-500, "gift").toWalletBalancesEntity()
        val held = balance(1200, null).toWalletBalancesEntity()

        assertEquals(0L, owed.value)
        assertTrue(owed.isCredit)
        // Tags are upper-cased, and a null tag becomes an empty string.
        assertEquals("GIFT", owed.tags)
        assertEquals(1200L, held.value)
        assertFalse(held.isCredit)
        assertEquals("", held.tags)
        assertTrue(held.reserved.isEmpty())
    }
}
