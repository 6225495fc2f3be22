package com.telnorio.ewano.ui.cards

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.transactions.FilterResultFragment
import com.telnorio.ewano.ui.fragments.transactions.tabs.transfer.CardTransferTransactionsFragment
import com.telnorio.ewano.ui.fragments.transactions.tabs.wallet.WalletTransactionsFragment
import com.telnorio.ewano.ui.more.openMore
import com.telnorio.ewano.ui.more.shown
import com.telnorio.ewano.ui.more.tapMore
import com.telnorio.ewano.ui.more.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.pastTransaction

/** Transactions from the More tab: the wallet's and the card transfers' lists, the wallet's transactions filtered by type and card transfers by status. */
@RunWith(AppTestRunner::class)
class TransactionsTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    /** The transactions screen from the More tab, with [past] the user's earlier transactions and the server's filter options. */
    private fun open(past: () -> Unit) {
        run.beforeLaunch = { past() }
        run.loggedIn()
        run.openMore()
        run.tapMore(R.string.transactions_title)
        run.waitFor(R.id.transactionsFragment)
    }

    /** The rows [list] shows once it shows [count]; each row's texts. */
    private fun rows(list: () -> RecyclerView, count: Int): List<List<String>> {
        run.idleUntil { runCatching { list().childCount == count }.getOrDefault(false) }
        return (0 until list().childCount).map { texts(list().getChildAt(it)).map { v -> v.text.toString() }.filter(String::isNotBlank) }
    }

    private fun walletList() = run.fragment<WalletTransactionsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.transactionsRv)!!

    private fun transferList() = run.fragment<CardTransferTransactionsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.transactionsRv)!!

    @Test
    fun listsTheWalletsAndTheCardTransfersTransactions() {
        open {
            run.backend.pastTransaction(MOBILE, "CARD_TRANSFER", -200_000, 3)
            run.backend.pastTransaction(MOBILE, "WALLET_INCREASE", 500_000, 10)
            run.backend.pastTransaction(MOBILE, "CARD_REFUND", -100_000, 20)
        }
        // The wallet tab first: the wallet's increase and the refund to a card, newest first, newest first.
        val wallet = rows(::walletList, 2)
        assertEquals(listOf("WALLET_INCREASE", "CARD_REFUND"), wallet.map { it.first() })
        // The card transfer tab: the transfer alone.
        run.shown<ViewPager2>(R.id.viewPager).setCurrentItem(0, false)
        val transfers = rows(::transferList, 1)
        assertEquals("CARD_TRANSFER", transfers.single().first())
    }

    @Test
    fun filtersTheWalletsTransactionsByType() {
        open {
            run.backend.pastTransaction(MOBILE, "WALLET_INCREASE", 500_000, 10)
            run.backend.pastTransaction(MOBILE, "CARD_REFUND", -100_000, 20)
        }
        rows(::walletList, 2)
        run.tap(run.fragment<WalletTransactionsFragment>()!!.requireView().findViewById<View>(R.id.btnFilter)!!)
        run.waitFor(R.id.filterTransactionFragment)
        // The wallet's types from the server's config, one chip each: the refund chosen.
        val types = run.shown<RecyclerView>(R.id.transactionTypesList)
        run.idleUntil { types.childCount == 2 }
        (0 until 2).map { types.getChildAt(it) as Chip }.first { it.text == "Refund" }.isChecked = true
        run.idle(500)
        CardsUser(run).tap(R.id.sortView)
        run.waitFor(R.id.filterResultFragment)
        val results = run.fragment<FilterResultFragment>()!!
        run.idleUntil { results.transactionsAdapter.itemCount == 1 }
        assertEquals(1, results.transactionsAdapter.itemCount)
        assertEquals("CARD_REFUND", run.backend.requests.last { it.path!!.startsWith("/account/v1.0/transactions/user") }.requestUrl!!.queryParameter("orderType"))
    }

    @Test
    fun filtersCardTransfersByStatus() {
        open {
            run.backend.pastTransaction(MOBILE, "CARD_TRANSFER", -200_000, 3)
            run.backend.pastTransaction(MOBILE, "CARD_TRANSFER", -300_000, 5, "FAILED")
        }
        run.shown<ViewPager2>(R.id.viewPager).setCurrentItem(0, false)
        rows(::transferList, 2)
        run.tap(run.fragment<CardTransferTransactionsFragment>()!!.requireView().findViewById<View>(R.id.btnFilter)!!)
        run.waitFor(R.id.filterTransactionFragment)
        run.idleUntil { run.shown<ChipGroup>(R.id.chipGroup).childCount == 2 }
        (0 until 2).map { run.view<ChipGroup>(R.id.chipGroup).getChildAt(it) as Chip }.first { it.text == "Failed" }.isChecked = true
        run.idle(500)
        CardsUser(run).tap(R.id.sortView)
        run.waitFor(R.id.filterResultFragment)
        // The results list holds the failed transfer alone.
        val results = run.fragment<FilterResultFragment>()!!
        run.idleUntil { results.cardTransactionsAdapter.itemCount == 1 }
        assertEquals(1, results.cardTransactionsAdapter.itemCount)
        // The screen shows its results: the list, not the loading overlay over it.
        run.idle(500)
        assertEquals(View.GONE, results.requireView().findViewById<View>(R.id.loadingOverlay)!!.visibility)
        assertEquals(View.VISIBLE, results.requireView().findViewById<View>(R.id.rvTransaction)!!.visibility)
        assertEquals("FAILED", run.backend.requests.last { it.path!!.startsWith("/payment/v1.1/transactions/user") }.requestUrl!!.queryParameter("status"))
    }
}
