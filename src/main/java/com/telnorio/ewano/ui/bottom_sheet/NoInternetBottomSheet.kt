/*
 * Shows a bottom sheet with a caller-given title and description, whose retry button calls
 * callBack with Unit. Every dismissal is reported through onDismissListener. The texts and both
 * functions come in through the constructor and are only read once the view exists. The sheet also
 * logs a screen view through the host activity.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.telnorio.ewano.ui.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.BottomSheetNoInternetBinding

@AndroidEntryPoint
class NoInternetBottomSheet(
    private val title: String,
    private val description: String,
    private val onDismissListener: () -> Unit,
    private val callBack: (Any) -> Unit,
) : Hilt_NoInternetBottomSheet() {

    private lateinit var binding: BottomSheetNoInternetBinding
    private val logTag = this::class.java.simpleName
    private val viewModel: NoInternetBottomSheetViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetNoInternetBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException unless the host activity is MainActivity.
        val activity = requireActivity() as MainActivity

        activity.logScreenView(logTag)

        binding.apply {
            maintenanceText.text = description
            titleMaintenance.text = title
            retry.setClickListener {
                // Retry does not dismiss the sheet here, so closing it is left to callBack.
                callBack(Unit)
            }

        }
    }

    /**
     * Cancelling triggers onCancel and then onDismiss, so onDismissListener runs once, from
     * onDismiss, for one back press or outside tap.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after the base dismissal for programmatic dismiss calls as well as for
        // cancels.
        onDismissListener()
    }


}
