/*
 * Shows a bottom sheet with a caller-given title and a description taken from the view model, and
 * passes mobileNumber to callBack when the confirm button is pressed. The view binding exists only
 * between onCreateView and onDestroyView. Every dismissal of the sheet runs onDismissCallback
 * before the dialog teardown in super.
 */
package com.telnorio.ewano.ui.bottom_sheet.violation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.ui.activity.MainActivity
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.RequestOtpBottomSheetBinding

@AndroidEntryPoint
class AddPlateRequestOtpBSH(
    private val bottomSheetTitle: String,
    private val mobileNumber: String,
    private val onDismissCallback: () -> Unit,
    private val callBack: (String) -> Unit,
) : Hilt_AddPlateRequestOtpBSH() {

    override val TAG = "AddPlateRequestOtpBSH"
    private val viewModel by viewModels<AddPlateRequestOtpBSHVM>()
    /**
     * Nullable so onDestroyView can drop the view reference; each use through !! assumes the view
     * currently exists.
     */
    private var binding: RequestOtpBottomSheetBinding? = null
    private val savedStates = mutableMapOf<Any?, Any?>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RequestOtpBottomSheetBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        this.binding = null
        super.onDestroyView()
        clearSavedStates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (requireActivity() as MainActivity).currentFragmentTag = TAG
        // The collection is bound to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.otpFlow.collect { }
        }

        binding!!.tvTitle.text = bottomSheetTitle
        binding!!.tvDescription.text = viewModel.submitOtpText
        // The click only hands mobileNumber to callBack; nothing in this class dismisses the
        // sheet.
        binding!!.btnConfirm.setClickListener {
            callBack.invoke(mobileNumber)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, including a swipe or an outside tap, and before
        // super.onDismiss.
        onDismissCallback.invoke()
        super.onDismiss(dialog)
    }


    override fun clearSavedStates() {
        savedStates.clear()
    }

}
