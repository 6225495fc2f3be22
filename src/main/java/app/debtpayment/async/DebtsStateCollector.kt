/*
 * Turns each debt-list state into screen updates on DebtsFragment. On Success, the debts are split
 * by their current flag and stored in the view model. A fresh pager adapter then gets two child
 * pages, and a new tab mediator links the tab layout to the pager. Error shows the message and the
 * error view, and Loading shows the loading indicator. The mediator is the only state this
 * collector keeps from one emission to the next.
 */
package app.debtpayment.async

import app.ui.adapters2.DebtsViewPagerAdapter
import android.view.LayoutInflater
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.close_credit.DebtEntity
import com.telnorio.ewano.databinding.ItemMainTabBinding
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.ChildOfDebtsFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsFragment
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collect the state of the debts.
 */
class DebtsStateCollector(
    val fragment: DebtsFragment,
) : FlowCollector<Any?> {
    /**
     * Holds the mediator from the previous Success so it can be detached before a new one replaces
     * it.
     */
    private var tabMediator: TabLayoutMediator? = null

    override suspend fun emit(value: Any?) {
        when (value as ResponseState<*>) {
            is ResponseState.Success<*> -> {
                // Null data skips the split, so the tabs are rebuilt from whatever lists the view
                // model already holds.
                @Suppress("UNCHECKED_CAST")
                (value.data as List<DebtEntity>?)?.let { responseList ->
                    val current = mutableListOf<DebtEntity>()
                    val others = mutableListOf<DebtEntity>()

                    // Items whose current flag is true end up stored as paidItems; all others are
                    // stored as pendingItems.
                    responseList.forEach { item ->
                        if (item.current) {
                            current.add(item)
                        } else {
                            others.add(item)
                        }
                    }

                    val (paidItems, pendingItems) = Pair(current, others)

                    fragment.viewModel.pendingItems = pendingItems
                    fragment.viewModel.paidItems = paidItems
                }
                // Each Success builds a new adapter. The pending page is added first and the paid
                // page second, each with its title and a badge from its list.
                fragment.viewPagerAdapter = DebtsViewPagerAdapter(fragment)
                fragment.viewPagerAdapter.addDebtFragment(
                    ChildOfDebtsFragment(
                        0,
                        fragment.args.isOrganizeUser,
                        fragment.viewModel.pendingItems,
                        DebtsSelectionLambda(fragment, 0),
                    ),
                    fragment.getString(R.string.pending_debts),
                    fragment.tabBadge(fragment.viewModel.pendingItems),
                )

                fragment.viewPagerAdapter.addDebtFragment(
                    ChildOfDebtsFragment(
                        1,
                        fragment.args.isOrganizeUser,
                        fragment.viewModel.paidItems,
                        DebtsSelectionLambda(fragment, 1),
                    ),
                    fragment.getString(R.string.paid_debts),
                    fragment.tabBadge(fragment.viewModel.paidItems),
                )

                fragment.binding.viewPager.adapter = fragment.viewPagerAdapter

                // Detaching the old mediator stops it from syncing the tabs with the pager before
                // the new one attaches.
                tabMediator?.detach()
                tabMediator = TabLayoutMediator(
                    fragment.binding.tabLayout,
                    fragment.binding.viewPager,
                ) { tab, position ->

                    tab.customView =
                        ItemMainTabBinding.inflate(LayoutInflater.from(fragment.requireContext()), fragment.binding.tabLayout, false).also {
                            // Each tab's custom view is inflated per position and labelled with
                            // that page's title from the adapter.
                            it.text.text = fragment.viewPagerAdapter.getTitle(position)
                        }.root
                }.also { it.attach() }

                // Jumps without animation to index 1, the second page added.
                fragment.binding.viewPager.setCurrentItem(1, false)
                fragment.showLoading(false)
                fragment.showErrorView(false)
            }

            is ResponseState.Error -> {
                // A missing exception or message is shown as an empty string.
                fragment.showMessage(value.localException?.errorMessage ?: "")
                fragment.showLoading(false)
                fragment.showErrorView(true)
            }

            is ResponseState.Loading -> {
                // The error view is hidden before loading is shown, so a retry after an error
                // clears the error screen.
                fragment.showErrorView(false)
                fragment.showLoading(true)
            }
        }
    }
}
