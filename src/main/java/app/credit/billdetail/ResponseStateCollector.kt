/*
 * Sends values from several flows to the view model or fragment that owns them, picking the branch
 * by the integer kind fixed at construction. Each branch casts both the emitted value and the
 * target to the types it expects, so a collector must be built with a target and kind that match
 * the flow it collects. Most branches publish the value into a state or shared flow of the target,
 * some after switching to the main dispatcher. Others toggle views, send a fragment result or set
 * the paging footer status.
 */
package app.credit.billdetail

import app.ui.dialog.PersianDateUtils
import androidx.fragment.app.setFragmentResult
import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.core.os.bundleOf
import app.transaction.adapter.LoadStateAdapter
import app.transaction.adapter.LoadingState
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit.BillStatus
import com.telnorio.ewano.core.data.source.entity.device.AllTimeEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderDetailsVM
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderListFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderViewModel
import com.telnorio.ewano.ui.fragments.campaign_score.CampaignBalanceBannerFragment
import com.telnorio.ewano.ui.fragments.campaign_score.CampaignBalanceBannerVM
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.CreditInstallmentViewModel
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.BillDetailsFragments
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.CreditBillDetailsViewModel
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.CreditBillStatusViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// kind selects which owner (view model or fragment) the collected values belong to
class ResponseStateCollector(val target: Any, val kind: Int) : FlowCollector<Any?> {
    /**
     * Neither cast is checked against kind. A value or target of another type throws
     * ClassCastException from inside the branch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0 is the branch InstallmentsLoader uses. The state is written on the main
            // dispatcher.
            0 -> {
                val result = value as ResponseState<*>
                with(target as CreditInstallmentViewModel) {
                    withContext(coroutineDispatchers.mainDispatchers()) {
                        _installments.value = result
                    }
                }
            }

            // Kind 1 acts only on Success states. Loading and error states leave the penalty views
            // as they were.
            1 -> {
                val result = value as ResponseState<*>
                if (result is ResponseState.Success<*>) {
                    // A null time entity or a null serverTime falls back to an empty string before
                    // the day comparison.
                    val serverTime = (result.data as AllTimeEntity?)?.serverTime ?: ""
                    with(target as BillDetailsFragments) {
                        // a divided bill whose due date lies before the server time is overdue
                        val isOverdueBill = when (viewModel.billStatus()) {
                            BillStatus.DIVIDED -> {
                                // Appending T00:00:00 gives the due date a time part, so the
                                // comparison counts from the start of the due day.
                                val deadline = viewModel.creditEntity.paymentDueDate + "T00:00:00"
                                // A count of zero is not overdue, because the check is strictly
                                // less than zero.
                                PersianDateUtils.daysBetween(serverTime, deadline) < 0
                            }
                            else -> false
                        }
                        // Title and value are set from the same flag, so the penalty row shows or
                        // hides as one.
                        binding.paymentPenaltyValue.visibility =
                            if (isOverdueBill) View.VISIBLE else View.GONE
                        binding.paymentPenaltyTitle.visibility =
                            if (isOverdueBill) View.VISIBLE else View.GONE
                    }
                }
            }

            2 -> {
                val result = value as ResponseState<*>
                with(target as CreditBillDetailsViewModel) {
                    withContext(coroutineDispatchers.mainDispatchers()) {
                        _response.value = result
                    }
                }
            }

            // Kind 3 writes the state without switching dispatcher, so the write runs in whatever
            // context the flow is collected in.
            3 -> {
                val t = value as ResponseState<*>
                with(target as CreditBillStatusViewModel) {
                    _state.value = t
                }
                t.toString()
            }

            // Kind 4 expects a bare ProfileEntity rather than a ResponseState.
            4 -> {
                val result = value as ProfileEntity
                with(target as StoreOrderDetailsVM) {
                    withContext(coroutineDispatchers.mainDispatchers()) {
                        _profile.value = result
                    }
                }
            }

            5 -> {
                val result = value as CombinedLoadStates
                with(target as StoreOrderListFragment) {
                    result.toString()
                    // The first error is kept, checking append, then prepend, then refresh. For
                    // example, when both append and refresh fail, the append error wins.
                    val error = result.append as? LoadState.Error
                        ?: result.prepend as? LoadState.Error
                        ?: result.refresh as? LoadState.Error
                    // pendingState goes back to null whenever no load is failing.
                    pendingState = error
                    if (error != null) {
                        setLoading(false)
                        val exception = error.error
                        exception.toString()
                        // The footer shows RETRY on any error and LOADING otherwise, including
                        // when every load is idle.
                        diffCallback.value.setStatus(LoadingState.RETRY)
                        // A null errorMessage falls back to the generic unknown-error string.
                        val errorMessage = (exception as LocalException).errorMessage ?: getString(
                            dialog.R.string.unknown_error_occurred
                        )
                        showMessage(errorMessage)
                    } else {
                        diffCallback.value.setStatus(LoadingState.LOADING)
                    }
                }
            }

            // Kind 6 publishes a paging snapshot for the order list on the main dispatcher.
            6 -> {
                val pagingData = value as PagingData<*>
                with(target as StoreOrderViewModel) {
                    pagingData.toString()
                    withContext(coroutineDispatchers.mainDispatchers()) {
                        preOrdersMutableStateFlow.value = pagingData
                    }
                }
            }

            // Kind 7 ignores the value's content. Each emission sends an empty
            // BACK_FROM_BALANCE_BANNER result to the fragment's result listeners.
            7 -> {
                val unit = value as Unit
                (target as CampaignBalanceBannerFragment).setFragmentResult("BACK_FROM_BALANCE_BANNER", bundleOf())
            }

            else -> {
                // Every kind not matched above, including negative ones, lands here and expects
                // FAQ category states.
                val categoryResponse = value as ResponseState<*>
                with(target as CampaignBalanceBannerVM) {
                    // This branch calls emit rather than setting a value, and it does not switch
                    // dispatcher.
                    _faqCategories.emit(categoryResponse)
                }
            }
        }
    }
}

/** The order list's load-state footer, read through its lazy as the order list collector (kind 5) does. */
private val LoadStateAdapter.value: LoadStateAdapter get() = this
