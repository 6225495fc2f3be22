/*
 * A help bottom sheet that logs its screen view through MainActivity and hides the keyboard when
 * it stops. Its binding, view model, list adapter and list binding are all lazy, so each is built
 * on first access rather than at construction.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import app.cardselection.BuyChargeHelpBindingFunction
import app.cardtransfer.DelegateLambda
import app.ui.binding.ListBinding
import app.ui.dialog.viewBinding
import app.helpers.hideKeyboardInFragment
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.ui.activity.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject

class BuyChargeHelpBottomSheet : BaseBottomSheet(){
    private val tag3="BuyChargeHelpBo"
    private val binding by viewBinding(BuyChargeHelpBindingFunction)
    /**
     * Built on first access from this sheet's own viewModelStore, so the model lives only as long
     * as this sheet.
     */
    private val viewModel by lazy { createViewModelLazy(BuyChargeHelpVm::class, { viewModelStore }).value }
    val items = ArrayList<Any>()
    /** The FAQ list's adapter (DelegateLambda 12) and the list, as the row callback (CallbackDispatcher kind 6) reads them. */
    val adapter = lazy { DelegateLambda(this, 12)() }
    /**
     * Because this is lazy, binding.list is read only on first access, which must come after the
     * view exists.
     */
    val bindingDelegate = lazy { ListBinding(binding.list) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            // تعیین مقدار PeekHeight
            val behavior = dialog.behavior
            // This show listener replaces the one the base onCreateDialog installed, so the base
            // full-screen expansion does not run here; the peek height is given in pixels.
            behavior.peekHeight = 150
        }
        return dialog
    }

    override fun onStop() {
        // The keyboard is hidden before the base stop runs, so it closes whenever the sheet stops.
        hideKeyboardInFragment()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).logScreenView(tag3)
    }

    class BuyChargeHelpVm @Inject constructor(
        private val contentSharedUseCase: ContentSharedUseCase
    ) : ViewModel()

}
