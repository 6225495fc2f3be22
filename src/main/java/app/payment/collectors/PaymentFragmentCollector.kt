/*
 * Turns each ResponseState emitted by the payment screen's flows into loading, error, navigation
 * and balance-list updates on PaymentFragment, with caseIndex fixing once how every value is cast
 * and handled. Case 0 hands success to handlePaymentFlow and case 1 starts payment by wallet type.
 * Case 2 opens a gateway URL, and case 3 ends the screen with a fragment result or an invoice.
 * Case 4 rebuilds the wallet balance groups, case 5 applies the first amount calculation to them,
 * and any other index opens the confirm sheet for a direct-debit calculation. Cases 4, 5 and the
 * last case share the fragment's balance lists, selection total, pendingItems and isFirstLoad
 * flag: case 4 clears them and raises the flag, and case 5 consumes the flag once.
 */
package app.payment.collectors

import com.telnorio.ewano.core.data.source.entity.direct_debit.IncreaseWalletType
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.CalculateAmountEntity
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.account.UsedBalanceEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletBalancesEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.CalculatedDirectDebitEntity
import com.telnorio.ewano.core.data.source.entity.payments.BalanceTypeCategory
import com.telnorio.ewano.core.data.source.entity.payments.BalancesEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.core.data.source.entity.payments.SubBalanceEntity
import com.telnorio.ewano.core.data.source.entity.payments.SubmitIpgEntity
import com.telnorio.ewano.core.util.getMoneyFormat
import com.telnorio.ewano.ui.bottom_sheet.PaymentConfirmBottomSheet
import com.telnorio.ewano.ui.fragments.payment.PaymentFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Collects the payment fragment's response flows; caseIndex selects which flow this instance handles.
class PaymentFragmentCollector(
    val fragment: PaymentFragment,
    val caseIndex: Int,
) : FlowCollector<Any?> {

    /**
     * The map is shared by every collector instance in the process. Its keys are held weakly, so
     * an entry does not keep a view's LifecycleOwner reachable.
     */
    private companion object {
        // The sub-balance collector of each view, across the collector instances of its restarts.
        val subBalancesJobs = java.util.WeakHashMap<androidx.lifecycle.LifecycleOwner, Job>()
    }

    /**
     * The casts below check only that value is a ResponseState, since the type argument is erased.
     * A null value or any other type throws here, and a wrong data type only fails later, when the
     * data is read. Each branch shows loading on Loading and hides it before acting on Success or
     * Error, except where noted.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Success of this flow carries no data that is used. The whole payment flow
                // continues in handlePaymentFlow.
                val response = value as ResponseState<String>
                when (response) {
                    is ResponseState.Success -> {
                        fragment.setLoadingVisible(false)
                        fragment.handlePaymentFlow()
                    }

                    is ResponseState.Loading -> {
                        fragment.setLoadingVisible(true)
                    }

                    is ResponseState.Error -> {
                        fragment.setLoadingVisible(false)
                        fragment.showLocalException(
                            response.localException
                        )
                    }
                }
            }

            // A Boolean success starts the payment itself with the part of the total not covered
            // by selected balances.
            1 -> {
                val response = value as ResponseState<Boolean>
                when (response) {
                    is ResponseState.Success -> {
                        fragment.setLoadingVisible(false)
                        ArrayList(fragment.selectedBalanceIds)
                        // The amount still to pay is the total minus the sum of the selected
                        // sub-balances. For example, a total of 50000 with 20000 selected gives
                        // 30000.
                        val payable = fragment.totalAmount - fragment.selectedBalanceAmount
                        fragment.viewModel.walletDirectDebit.toString()

                        // directDebitState and increaseWalletType are read as they stand in the
                        // view model. increaseWalletType is set by the confirm sheet's pay below.
                        // The commission is 0 when walletDirectDebit is null.
                        fragment.startPaymentByWalletType(
                            fragment.viewModel.directDebitState,
                            fragment.viewModel.increaseWalletType,
                            payable,
                            fragment.viewModel.walletDirectDebit?.commissionAmount ?: 0L
                        )

                    }

                    is ResponseState.Loading -> {
                        fragment.setLoadingVisible(true)
                    }

                    is ResponseState.Error -> {
                        fragment.setLoadingVisible(false)
                        fragment.showLocalException(response.localException)
                    }
                }
            }

            // The submitted gateway entity's URL is opened outside the app in whatever activity
            // handles ACTION_VIEW.
            2 -> {
                val response = value as ResponseState<SubmitIpgEntity>
                when (response) {
                    is ResponseState.Loading -> {
                        fragment.setLoadingVisible(true)
                    }

                    is ResponseState.Success -> {
                        fragment.setLoadingVisible(false)
                        // A null data or null ipgUrl falls back to an empty string rather than
                        // stopping here.
                        var url = response.data?.ipgUrl ?: ""
                        // startActivity throws when no activity can handle the intent. The
                        // exception is caught and printed, so the screen stays where it is and no
                        // error is shown.
                        try {
                            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (e: Exception) {
                            e.toString()
                            e.printStackTrace()
                        }

                    }

                    is ResponseState.Error -> {
                        fragment.setLoadingVisible(false)
                        fragment.showLocalException(
                            response.localException
                        )
                    }

                    else -> Unit
                }
            }

            // The final payment result either reports back to the calling screen or moves on to
            // the invoice.
            3 -> {
                val response = value as ResponseState<String?>
                when (response) {
                    is ResponseState.Success -> {
                        // The result carries a copy of the selected ids plus the main balance's
                        // id, so the fragment's own list is not changed. For example, selected [a,
                        // b] with main m gives [a, b, m], while a main id already selected is not
                        // added twice. When no sub-balance is main, the fallback id is added.
                        val list  = ArrayList(fragment.selectedBalanceIds)
                        val id = fragment.subBalances.find { it.mainBalance }?.id ?: ""
                        if (!list.contains(id)) list.add(id)
                        // The calling screen reads this result under the PAYMENT_CONFIRMED key,
                        // with true marking success.
                        fragment.setFragmentResult("PAYMENT_CONFIRMED", bundleOf("PAYMENT_CONFIRMED" to PaymentNavigationResul((true),list)))
                        if (fragment.args.paymentModel.paymentType == PaymentType.THIRD_PARTY_QR) {
                            fragment.setFragmentResult("PAYMENT_CONFIRMED", bundleOf("PAYMENT_CONFIRMED" to PaymentNavigationResul((true),list)))
                        }
                        // goToHome runs before navigateBack, so the home signal is sent before
                        // this screen leaves the back stack.
                        fragment.goToHome()
                        fragment.navigateBack()
                    }

                    is ResponseState.Error -> {
                        response.toString()
                        fragment.args.paymentModel.paymentType.toString()
                        // For webViewServices an error is still reported back, with false, and the
                        // same id list as on success, and the screen leaves as on success. Every
                        // other type goes to the invoice screen instead.
                        if (fragment.args.paymentModel.paymentType == PaymentType.webViewServices) {
                            val list  = ArrayList(fragment.selectedBalanceIds)
                            val id = fragment.subBalances.find { it.mainBalance }?.id ?: ""
                            if (!list.contains(id)) list.add(id)
                            fragment.setFragmentResult("PAYMENT_CONFIRMED", bundleOf("PAYMENT_CONFIRMED" to PaymentNavigationResul((false),list)))
                            if (fragment.args.paymentModel.paymentType == PaymentType.THIRD_PARTY_QR) {
                                fragment.setFragmentResult("PAYMENT_CONFIRMED", bundleOf("PAYMENT_CONFIRMED" to PaymentNavigationResul((false),list)))
                            }
                            fragment.goToHome()
                            fragment.navigateBack()
                        }else {
                            response.data.toString()
                            // For these three payment types the stored gateway callback is removed
                            // before leaving for the invoice.
                            if (fragment.args.paymentModel.paymentType == PaymentType.THIRD_PARTY_QR) {
                                fragment.viewModel.ipgCallbackUseCase.removeIpgCallback()
                            }
                            if (fragment.args.paymentModel.paymentType == PaymentType.drivingLicense) {
                                fragment.viewModel.ipgCallbackUseCase.removeIpgCallback()
                            }
                            if (fragment.args.paymentModel.paymentType == PaymentType.CREDIT_WEB_VIEW_SERVICE) {
                                fragment.viewModel.ipgCallbackUseCase.removeIpgCallback()
                            }
                            // The invoice gets the error's data as a single-element array.
                            // toString turns null data into the text null.
                            fragment.navigateTo(
                                ActionFromPaymentToInvoice(
                                    arrayOf(response.data.toString()),
                                    InvoiceTransactionType.PAYMENT.toString(),
                                    fragment.args.paymentModel.paymentType.toString()
                                )
                            )
                        }
                    }

                    is ResponseState.Loading -> {
                    }
                }
            }

            // Case 4 turns the wallet's raw balances into the groups and flat sub-balance list
            // that the balance adapters show.
            4 -> {
                val response = value as ResponseState<WalletBalanceEntity?>
                when (response) {
                    is ResponseState.Success -> {
                        response.data.toString()
                        fragment.setLoadingVisible(false)
                        // These view changes are posted, so they run on the UI thread after this
                        // handler returns. In the empty case below, the later posts queue behind
                        // these: the loading view ends visible with its complete animation, and
                        // ltNoWallet ends hidden.
                        fragment.binding.ltLoading.post {
                            fragment.binding.ltLoading.playExitAnimation()
                        }
                        fragment.binding.ltNoWallet.post {
                            fragment.binding.ltNoWallet.isVisible = true
                        }
                        val balanceEntity = fragment.balanceTypeItems
                        // Balances read again (MPG_RESULT: the wallet after a card payment) replace the last ones,
                        // and the first calculation selects from them again.
                        balanceEntity.clear()
                        // Clearing the selection and the sum before rebuilding keeps
                        // selectedBalanceAmount equal to the selected entries. Setting isFirstLoad
                        // makes the next case-5 success redo the full selection.
                        fragment.subBalances.clear()
                        fragment.selectedBalances.clear()
                        fragment.selectedBalanceIds.clear()
                        fragment.selectedBalanceAmount = 0L
                        fragment.isFirstLoad = true
                        // A null payload is handled as a default WalletBalanceEntity, so the rest
                        // of this branch runs unchanged.
                        val baseBalance = response.data ?: WalletBalanceEntity()

                        // Wallet tags configured for payments
                        val paymentBases = fragment.viewModel.configSharedUseCase.getConfigFromMemoryOrLocal()
                            .configuration.basic.walletTags.payment
                        val filterBaseList = ArrayList<BalancesEntity>()

                        // The keys are the distinct tags of the wallet's balances, in ascending
                        // priority order. A tag seen twice keeps the position of its first,
                        // lowest-priority occurrence.
                        val allTags = LinkedHashMap<String?, String?>()
                        baseBalance.balances
                            .sortedWith(compareBy<WalletBalancesEntity> { it.priority })
                            .forEach {
                                it.priority
                                it.tags
                                allTags[it.tags] = it.tags
                            }

                        for ((key, value) in allTags) {
                        }

                        allTags.toString()

                        // Groups follow the configuration's order, not the wallet's, and are made
                        // only for tags the wallet holds. For example, config [A, B, C] with
                        // wallet tags C and A gives groups A then C.
                        paymentBases.forEach { payment ->
                            if (allTags.keys.find { it == payment.key } != null) {
                                // Each group starts with a zero total and an empty sub-balance
                                // list, and both are filled by the loop below.
                                filterBaseList.add(
                                    BalancesEntity(
                                        payment.title,
                                        payment.key,
                                        0L,
                                        false,
                                        0,
                                        false,
                                        ArrayList(),
                                        0
                                    )
                                )
                            }
                        }
                        filterBaseList.toString()

                        filterBaseList.forEach { it.toString() }

                        // Balances are visited by priority, then by ascending value. Each one adds
                        // its value to the group of the same tag, while balances with an
                        // unconfigured tag match no group and are dropped.
                        baseBalance.balances.sortedWith(
                            compareBy<WalletBalancesEntity> { it.priority }.thenBy { it.value }
                        ).forEach { balance ->
                            filterBaseList.find { it.type == balance.tags }?.let { baseBalanceEntity ->
                                baseBalanceEntity.totalAmount += balance.value
                            }

                            // The group's first balance also adds a FIXED_HEADER entry, titled
                            // with the group's title, ahead of it. The isEmpty check makes this
                            // happen exactly once per group.
                            filterBaseList.find { it.type == balance.tags }
                                ?.let { baseBalanceEntity ->
                                    if (baseBalanceEntity.subBalanceEntity?.isEmpty() == true) {
                                        baseBalanceEntity.subBalanceEntity.add(
                                            SubBalanceEntity(
                                                parentTitle = baseBalanceEntity.title,
                                                id = balance.balanceId,
                                                balanceTypeCategory = BalanceTypeCategory.FIXED_HEADER,
                                                balanceType = balance.tags ?: "",
                                                title = balance.title,
                                                priority = balance.priority,
                                                notSelectableAtAll = balance.notSelectableAtAll
                                            )
                                        )
                                    }
                                }

                            // Every balance then becomes a selectable BALANCE entry. For example,
                            // balances x (value 100) and y (value 300) in group A give A a total
                            // of 400 and entries [header, x, y].
                            filterBaseList.find { it.type == balance.tags }
                                ?.let { baseBalanceEntity ->
                                    baseBalanceEntity.subBalanceEntity?.add(
                                        SubBalanceEntity(
                                            balanceTypeCategory = BalanceTypeCategory.BALANCE,
                                            amount = balance.value,
                                            title = balance.title,
                                            id = balance.balanceId,
                                            parentBalanceId = balance.id,
                                            balanceType = balance.tags ?: "",
                                            priority = balance.priority,
                                            mainBalance = balance.main,
                                            notSelectableAtAll = balance.notSelectableAtAll
                                        )
                                    )
                                }
                        }
                        filterBaseList.toString()

                        // The groups fill the fragment's balanceItems, emptied above.
                        balanceEntity.addAll(filterBaseList)

                        // With no configured group, the empty state is shown and the branch
                        // returns before updateSubBalances, so subBalances stays empty.
                        if (balanceEntity.isEmpty()) {
                            fragment.binding.ltLoading.post {
                                fragment.binding.ltLoading.playCompleteAnimation()
                            }
                            fragment.binding.ltNoWallet.post {
                                fragment.binding.ltNoWallet.isVisible = false
                            }
                            fragment.binding.tvNoWallet.text =
                                fragment.getString(2132018400)
                            return
                        }
                        // This is the fragment's own subBalances list, so adding to it fills the
                        // list that case 5 reads.
                        val list = fragment.subBalances

                        balanceEntity.forEach {
                            list.addAll(it.subBalanceEntity)
                        }
                        // The sort is stable, so a header stays ahead of the group's first
                        // balance, which has the same priority.
                        if (list.size > 1) {
                            list.sortWith(compareBy<SubBalanceEntity> { it.priority })
                        }

                        // The view model receives the total as a string together with the flat
                        // list that the sub-balance collector in case 5 displays.
                        fragment.viewModel.updateSubBalances(
                            fragment.totalAmount.toString(),
                            list
                        )

                    }

                    is ResponseState.Error -> {
                        // On error the empty state is shown the same way as for a wallet with no
                        // configured group.
                        fragment.showLocalException(
                            response.localException
                        )
                        fragment.setLoadingVisible(false)
                        fragment.binding.ltLoading.post {
                            fragment.binding.ltLoading.playCompleteAnimation()
                        }
                        fragment.binding.ltNoWallet.post {
                            fragment.binding.ltNoWallet.isVisible = false
                        }
                        fragment.binding.tvNoWallet.text =
                            fragment.getString(2132018400)
                    }

                    is ResponseState.Loading -> fragment.setLoadingVisible(true)
                }
            }

            // Case 5 marks the balances that the server's calculation used, but only on the first
            // calculation after case 4.
            5 -> {
                val response = value as ResponseState<CalculateAmountEntity?>
                when (response) {
                    is ResponseState.Success -> {
                        fragment.setLoadingVisible(false)
                        if (fragment.isFirstLoad) {
                            fragment.isFirstLoad = false
                            val list = fragment.selectedBalances
                            val listExists = fragment.balanceTypeItems
                            val listSubBalance = fragment.subBalances
                            // Each sub-balance is matched to used balances by comparing its
                            // parentBalanceId with the used balance's balanceId.
                            listSubBalance.forEach { subBalance ->
                                (response.data?.balances ?: ArrayList<UsedBalanceEntity>()).forEach { balance ->
                                    if (subBalance.parentBalanceId == balance.balanceId) {
                                        // Case 4 creates every sub-balance inside a group of the
                                        // same type, so this lookup finds its group and the index
                                        // below is valid.
                                        val item =
                                            listExists.find { it.type == subBalance.balanceType }
                                        // A used value of zero does not select anything. A nonzero
                                        // one adds the sub-balance's full amount, not the used
                                        // value, to selectedBalanceAmount, and marks both the
                                        // entry and its group selected and clickable.
                                        if (balance.value != 0L) {
                                            balance.title
                                            fragment.selectedBalanceAmount += (subBalance.amount ?: 0L)
                                            subBalance.isSelected = true
                                            subBalance.isClickableAnyMore = true
                                            val i = listExists.indexOf(item)
                                            listExists[i].isSelected = true
                                            listExists[i].isClickableAnyMore = true

                                            // Header entries select their group but do not raise
                                            // its counter.
                                            if (subBalance.balanceTypeCategory != BalanceTypeCategory.FIXED_HEADER){
                                                listExists[i].counter += 1
                                            }
                                        }
                                        // Only real balance entries with a nonzero used value add
                                        // their ids to the ids sent with the payment result.
                                        if (subBalance.balanceTypeCategory != BalanceTypeCategory.FIXED_HEADER && balance.value != 0L) {
                                            subBalance.toString()
                                            fragment.selectedBalanceIds.add(
                                                subBalance.id ?: ""
                                            )
                                        }

                                        // Every matched entry, even one with a zero used value, is
                                        // added to selectedBalances. The filtering below then
                                        // removes the entries of groups that nothing selected.
                                        list.add(subBalance)
                                    }
                                }
                            }
                            // Groups left unselected lose all their entries from selectedBalances.
                            // For example, if group A's only match had value 0, A's header and
                            // balances are removed.
                            val neu = listExists.filter { it.isSelected.not() }

                            val l = ArrayList<SubBalanceEntity>()
                            neu.forEach {
                                it.toString()
                                l.addAll(it.subBalanceEntity)
                            }
                            list.removeAll(l)
                            list.size
                            // The group adapter receives the groups with their selected flags and
                            // counters set above.
                            fragment.balanceListAdapter.addList(listExists)

                            // One collector per view: a reload replaces the one before it. Collection is
                            // tied to the view lifecycle, so it stops when the view is destroyed.
                            // The direct updateList below shows the first-load list immediately,
                            // and the collector may later replace it.
                            val owner = fragment.viewLifecycleOwner
                            subBalancesJobs[owner]?.cancel()
                            subBalancesJobs[owner] = owner.lifecycleScope.launch {
                                fragment.viewModel.subBalances.collect { s ->
                                    fragment.subBalanceListAdapter.updateList(ArrayList(s))
                                }
                            }

                            fragment.subBalanceListAdapter.updateList(list)

                            // A negative remainder is shown as zero: -500 shows 0, while 1200 is
                            // formatted as money with the suffix string after it.
                            val remain = response.data?.remain ?: 0L
                            fragment.binding.tvTotal.text =
                                (if (remain <= 0L) 0L else remain)
                                    .toString().getMoneyFormat() + " " + fragment.getString(2132018405)

                            // The server's used balances are kept in pendingItems on every
                            // success, and the confirm sheet later lists them.
                            fragment.pendingItems.apply {
                                clear()
                                addAll(response.data?.balances ?: ArrayList())
                            }
                        } else {
                            // Later calculations only refresh pendingItems, and the selection made
                            // on the first load is left as it is.
                            fragment.pendingItems.apply {
                                clear()
                                addAll(response.data?.balances ?: ArrayList())
                            }
                        }

                    }

                    is ResponseState.Error -> {
                        fragment.setLoadingVisible(false)
                        fragment.showLocalException(response.localException)
                    }

                    is ResponseState.Loading -> {
                        fragment.setLoadingVisible(true)
                    }
                }
            }

            else -> {
                // The remaining case shows the confirm sheet for a direct-debit calculation.
                val response = value as ResponseState<CalculatedDirectDebitEntity?>
                response.toString()
                when (response) {
                    is ResponseState.Success -> {
                        response.data.toString()
                        fragment.setLoadingVisible(false)
                        // The nested calculation's used balances replace pendingItems, which the
                        // second sheet below lists.
                        fragment.pendingItems.apply {
                            clear()
                            addAll(response.data?.calculateAmountEntity?.balances ?: ArrayList())
                        }
                        val remain = response.data?.calculateAmountEntity?.remain ?: 0L
                        val debitState = response.data?.directDebitState

                        val mCustomWalletType = fragment.viewModel.walletDirectDebit

                        // A selected header does not count: only selected BALANCE entries decide
                        // which sheet is shown.
                        val list =
                            fragment.subBalances.filter { it.isSelected && it.balanceTypeCategory != BalanceTypeCategory.FIXED_HEADER }

                        debitState.toString()

                        mCustomWalletType.toString()

                        // With no real balance selected, the sheet shows no balances and a
                        // remainder computed locally as amount minus usedAmount. Otherwise it
                        // shows the server's balances and remainder. Both sheets retry payment
                        // with the same payable amount.
                        // Their pay is the screen's onPaymentConfirm (CallbackDispatcher 4/5, handleBalanceSelection): an
                        // online shop's or gift card order is paid with the balances, other payments go on by the chosen type.
                        if (list.isEmpty()) {
                            // With nothing selected, selectedBalanceAmount is normally 0, so the
                            // sheet shows the full total. For example, 80000 minus 0 shows 80000.
                            val amount = (fragment.totalAmount - fragment.selectedBalanceAmount)

                            // The pay callback ignores its first and third arguments and maps the
                            // chosen type key through walletTypeOf. An unknown key stores null as
                            // increaseWalletType.
                            PaymentConfirmBottomSheet(
                                payFunc = { _, type, _ ->
                                    fragment.viewModel.increaseWalletType = walletTypeOf(type)
                                    fragment.handleBalanceSelection(
                                        fragment.viewModel.increaseWalletType,
                                        fragment.viewModel.directDebitState,
                                        fragment.viewModel.walletDirectDebit?.commissionAmount ?: 0L
                                    )
                                },
                                model = (fragment.args.paymentModel),
                                subBalances = arrayListOf(),
                                balance = amount,
                                directDebitState = debitState,
                                walletEntity = mCustomWalletType
                            ).show(fragment.childFragmentManager, "TAG")

                        } else {
                            // This sheet lists the server's used balances and the server's
                            // remainder, not a locally computed amount.
                            PaymentConfirmBottomSheet(
                                payFunc = { _, type, _ ->
                                    fragment.viewModel.increaseWalletType = walletTypeOf(type)
                                    fragment.handleBalanceSelection(
                                        fragment.viewModel.increaseWalletType,
                                        fragment.viewModel.directDebitState,
                                        fragment.viewModel.walletDirectDebit?.commissionAmount ?: 0L
                                    )
                                },
                                model = (fragment.args.paymentModel),
                                subBalances = fragment.pendingItems,
                                balance = remain,
                                directDebitState = debitState,
                                walletEntity = mCustomWalletType
                            ).show(fragment.childFragmentManager, "tag")
                        }

                    }

                    is ResponseState.Error -> {
                        fragment.setLoadingVisible(false)
                        fragment.showLocalException(
                            response.localException
                        )

                    }

                    is ResponseState.Loading -> {
                        fragment.setLoadingVisible(true)
                    }
                }
            }
        }
    }
}

/** The loading animation's way out: it stops and hides. */
internal fun com.airbnb.lottie.LottieAnimationView.playExitAnimation() {
    // The animation is cancelled before it is hidden, so it stops at its current frame instead of
    // running while gone.
    cancelAnimation()
    visibility = android.view.View.GONE
}

/** The loading animation shown again and played once to its end, where it stays. */
internal fun com.airbnb.lottie.LottieAnimationView.playCompleteAnimation() {
    // The view is made visible first so the single play, with a repeat count of 0, can be seen.
    visibility = android.view.View.VISIBLE
    repeatCount = 0
    playAnimation()
}

/**
 * The wallet type of the confirm sheet's chosen payment type key (PaymentConfirmBottomSheetVM's keys): the sheet's pay
 * hands it over, and startPaymentByWalletType reads it as the view model's increaseWalletType; no key chosen pays with the balances.
 */
private fun walletTypeOf(type: String): IncreaseWalletType? = when (type) {
    "IPG" -> IncreaseWalletType.IPG
    "MPG" -> IncreaseWalletType.MPG
    "VELLAREL" -> IncreaseWalletType.DIRECT_DEBIT
    else -> null
}
