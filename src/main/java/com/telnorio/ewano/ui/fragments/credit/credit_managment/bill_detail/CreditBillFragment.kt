/*
 * Shows a credit bill screen with a header and a two-tab pager: monthly installments first,
 * statement history second. onViewCreated sets the title and back navigation, fills a pager
 * adapter with both child fragments, opens the second tab and links the tab strip to the pager so
 * the tabs get their titles.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.CreditInstallmentFragment
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.CreditBillStatusFragment
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.TabPagerBinding
import app.ui.dialog.viewBinding
import app.helpers.setDebouncedClickListener
import app.ui.adapters2.DebtsViewPagerAdapter

@AndroidEntryPoint
class CreditBillFragment : Hilt_CreditBillFragment(R.layout.tab_pager) {

    val TAG = "CreditBillFragment"
    private val binding by viewBinding(TabPagerBinding::bind)

    /**
     * Index into the pager, so 1 opens the statement history tab, the second fragment added below.
     */
    private val initialTab = 1
    lateinit var adapter: DebtsViewPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headerBinding.title.text = getString(R.string.selected_credit)

        binding.headerBinding.backView.setDebouncedClickListener {
            findNavController().navigateUp()
        }
        // A new adapter and new child fragments are built each time the view is created, because
        // the adapter is owned by this fragment rather than by its view.
        adapter = DebtsViewPagerAdapter(this)
        adapter.addFragment(CreditInstallmentFragment(), getString(R.string.monthLyInstallment))

        adapter.addFragment(CreditBillStatusFragment(), getString(R.string.history_statement_credit))


        binding.pager.adapter = adapter
        // Passing false jumps straight to the page without a scroll animation, so the first tab is
        // never shown in passing.
        binding.pager.setCurrentItem(initialTab, false)
        // Set up the TabLayoutMediator
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = when (position) {

                // The titles follow tab position, so they must stay in the same order as the
                // addFragment calls above; a third page would get a null title until a case is
                // added here.
                0 -> getString(R.string.monthLyInstallment)
                1 -> getString(R.string.history_statement_credit)
                else -> null
            }
        }.attach()
    }
}
