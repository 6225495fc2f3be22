/*
 * Shows a no-internet sheet with a title, a description and a retry button. The argument
 * constructor fills private fields. onViewCreated merges these with
 * NoInternetBottomSheetViewModel, where a non-empty field beats the stored value, and writes the
 * result back. A sheet recreated through the empty constructor gets its values from there.
 * Cancelling or dismissing tells the callback to drop its dialog reference.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.splash.SplashPasswordCallback
import com.telnorio.ewano.databinding.BottomSheetNoInternetBshBinding
import com.telnorio.ewano.ui.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NoInternetBsh : Hilt_NoInternetBsh {
    private val logTag: String = NoInternetBsh::class.java.simpleName

    /**
     * The framework recreates the sheet through this constructor; the fields then start empty and
     * are filled from the ViewModel.
     */
    constructor()

    constructor(title: String, description: String, callBack: SplashPasswordCallback) : this() {
        this.title = title
        this.description = description
        this.callBack = callBack
    }
    var binding: BottomSheetNoInternetBshBinding? = null
    private val viewModel: NoInternetBottomSheetViewModel by viewModels()

    private var title: String = ""
    private var description: String = ""
    private var callBack: SplashPasswordCallback? = null
    var onRetry: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        BottomSheetNoInternetBshBinding.inflate(layoutInflater, container, false).let {
            binding = it
            return it.root
        }
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps the destroyed view from being held; binding!! below
        // relies on onViewCreated running between create and destroy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        callBack ?: run {
            initCallBack()
        }
        // For example, a recreated sheet has title "" and takes viewModel.title, while a fresh one
        // built with "Offline" keeps "Offline".
        title = if (title.isNotEmpty()) title else viewModel.title
        description = if (description.isNotEmpty()) description else viewModel.description
        callBack = callBack ?: viewModel.callBack
        viewModel.run {
            // The sheet's fields are already merged by this point, so the fallback matters only
            // when both sides are empty.
            this.title = if (this@NoInternetBsh.title.isNotEmpty()) this@NoInternetBsh.title else viewModel.title
            this.description =
                if (this@NoInternetBsh.description.isNotEmpty()) this@NoInternetBsh.description else viewModel.description
            this.callBack = this@NoInternetBsh.callBack
        }
        (requireActivity() as MainActivity).logScreenView(logTag)

        binding!!.run {
            // Title fills titleText and description fills
            // subtitleText.
            titleText.setText(title)
            subtitleText.setText(description)

            actionButton.setClickListener(app.cardselection.NoInternetRetryAction(this@NoInternetBsh, 0))
        }
    }

    /** A recreated sheet takes the callback its ViewModel kept. */
    private fun initCallBack() {
        callBack = viewModel.callBack
    }

    override fun onCancel(dialog: DialogInterface) {
        callBack?.clearDialogReference()
    }

    /**
     * When the dialog is cancelled, DialogFragment also calls onDismiss, so clearDialogReference
     * can run twice and has to tolerate that.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callBack?.clearDialogReference()
    }
}
