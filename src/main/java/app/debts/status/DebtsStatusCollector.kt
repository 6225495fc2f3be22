/*
 * Turns each debts-status state from the view model into screen updates on the fragment. Loading
 * shows the loading tab state, and Error shows the message and switches to the error view. Success
 * splits the debts into two tabs backed by a fresh pager adapter, links them to the tab layout and
 * opens the second tab. A null state or any other state leaves the screen unchanged.
 */
package app.debts.status

import app.ui.CallbackDispatcher
import app.ui.adapters2.DebtsViewPagerAdapter
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.close_credit.DebtEntity
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_status.ChildOflDebtStatusFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_status.DebtsStatusFragment
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.FlowCollector

class DebtsStatusCollector(private val fragment: DebtsStatusFragment) : FlowCollector<ResponseState<List<DebtEntity>>?> {
    override suspend fun emit(value: ResponseState<List<DebtEntity>>?) {
        val debts = value
        debts.toString()

        when (debts) {
            is ResponseState.Loading -> fragment.updateTabsVisibility(isLoading = true)
            is ResponseState.Error -> {
                // An error with no exception or no message shows an empty string.
                fragment.showMessage(debts.localException?.errorMessage ?: "")
                fragment.updateTabsVisibility(isLoading = false)
                fragment.updateViewState(isError = true)
            }

            is ResponseState.Success -> {
                // A Success whose data is null changes nothing, so the loading state set earlier
                // stays on screen.
                debts.data?.let { debtList ->
                    debtList.toString()
                    fragment.tabAdapter = DebtsViewPagerAdapter(fragment)

                    // Only an exact match on "INSTALLMENT" goes to the first list and every other
                    // type goes to loans; for example, the types INSTALLMENT, LOAN, INSTALLMENT
                    // give two installments and one loan.
                    val (installments, loans) = debtList.partition { debt ->
                        debt.type == "INSTALLMENT"
                    }

                    val installmentsFragment = ChildOflDebtStatusFragment(
                        0,
                        fragment.navArgs.isOrganizeUser, installments, DebtsStatusHolder(fragment,type = 0)
                    )
                    // The order of addFragment calls sets the tab order: installments at position
                    // 0, loans at position 1.
                    fragment.tabAdapter.addFragment(installmentsFragment, fragment.getString(2132017885))

                    val loansFragment = ChildOflDebtStatusFragment(
                        1,
                        fragment.navArgs.isOrganizeUser, loans, DebtsStatusHolder(fragment,type = 1)
                    )
                    fragment.tabAdapter.addFragment(loansFragment, fragment.getString(2132017564))

                    // The adapter must be set before TabLayoutMediator.attach, which requires the
                    // pager to already have an adapter.
                    fragment.binding.viewPager.adapter = fragment.tabAdapter
                    TabLayoutMediator(
                        fragment.binding.tabLayout,
                        fragment.binding.viewPager,
                        CallbackDispatcher(fragment,21)
                    ).attach()
                    // Opens on position 1, the loans tab, without a scroll animation.
                    fragment.binding.viewPager.setCurrentItem(1, false)

                    fragment.updateTabsVisibility(isLoading = false)
                    fragment.updateViewState(isError = false)
                }
            }
            else -> Unit
        }
    }
}
