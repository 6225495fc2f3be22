/*
 * Collects the view model's credit bill state while the fragment's view is at least STARTED.
 * Loading shows the fragment's loading indicator and Error hides it. Success hides it and either
 * navigates to the bill detail with the returned CreditBillEntity or, when no bill came back,
 * shows a dialog built from three string resources.
 */
package app.credit.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditBillEntity
import com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditManagementFragment

import app.credit.ui.ToStatusBillDetailAction as CreditBillNavAction
import app.ui.dialog.DialogHelper


import java.lang.ref.WeakReference
import java.util.Objects

class LifecycleFlowCollector(
    private val fragment: CreditManagementFragment
) {
    suspend fun collect() {
        // repeatOnLifecycle starts collecting each time the view reaches STARTED and cancels when
        // it drops below, so collection resumes after returning from the navigated screen. The
        // call suspends until the view lifecycle is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.creditBillState.collect { response ->
                when (response) {
                    is ResponseState.Loading -> {
                        CreditManagementFragment.setLoadingVisible(fragment, true)
                    }

                    is ResponseState.Error<*> -> {
                        Objects.toString(response.localException)
                        // An error here only hides the loader; nothing is shown to the user.
                        CreditManagementFragment.setLoadingVisible(fragment, false)
                    }

                    is ResponseState.Success<*> -> {
                        Objects.toString(response.data)
                        CreditManagementFragment.setLoadingVisible(fragment, false)

                        if (response.data != null) {
                            // This requires the Success payload of creditBillState to be a
                            // CreditBillEntity; any other type throws ClassCastException at this
                            // cast.
                            fragment.navigateTo(CreditBillNavAction(response.data as CreditBillEntity))
                        } else {
                            // The dialog receives the context through a WeakReference, and its
                            // three strings are resolved now from the fragment's resources, with
                            // null as the final argument.
                            val localWeakRef = WeakReference(fragment.requireContext())
                            DialogHelper.showDialog(
                                localWeakRef,
                                fragment.getString(2132017882),
                                fragment.getString(2132018160),
                                fragment.getString(2132017852),
                                null
                            )
                        }
                    }
                }
            }
        }
    }
}
