/*
 * Offers two dynamic-password actions in a bottom sheet: fetching a password, and switching the
 * service on or off. The isActivating flag chooses which note text and illustration are shown.
 * Each item calls its own callback and then dismisses the sheet. The dialog is set to open tall
 * and to skip its collapsed state.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.activity.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.EntryPointAccessors
import app.helpers.setDebouncedClickListener
import app.di.AppComponent
import app.image.ImageLoader
import cylavan.nav.FragmentActionFunction
import com.telnorio.ewano.databinding.BottomSheetPasswordServicesBinding

class PasswordServicesBottomSheet(
    private val isActivating: Boolean,
    private val getDynamicPasswordCallBack: FragmentActionFunction,
    private val activeOrDeActiveDynamicPasswordCallBack: FragmentActionFunction,

    ) : BaseBottomSheet() {
    override val TAG = this::class.java.simpleName
    /**
     * Assigned in onCreateView; every use comes after that, in onViewCreated.
     */
    private lateinit var binding: BottomSheetPasswordServicesBinding
    private lateinit var imageUtil: ImageLoader

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // A 2000-pixel peek height opens the sheet at up to that height, and skipCollapsed
            // makes a downward drag hide the sheet instead of stopping at a collapsed height.
            behavior.peekHeight = 2000
            behavior.skipCollapsed = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetPasswordServicesBinding.inflate(LayoutInflater.from(requireContext()), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).logScreenView(TAG)
        // Fetched from the application's Hilt entry point each time the view is created, before
        // the branch below uses it.
        imageUtil = EntryPointAccessors.fromApplication(requireContext(), AppComponent::class.java).getRemoteConfigStore()

        binding.apply {
            // When true, the activation note and picture are shown; when false, the deactivation
            // ones.
            if (isActivating) {
                noteTv.text = getString(R.string.active_dynamic_password)
                imageUtil.loadImage(logo2, com.telnorio.ewano.R.drawable.activate_dynamic_password)
            } else {
                noteTv.text = getString(R.string.diactive_dynamic_password)
                imageUtil.loadImage(logo2, com.telnorio.ewano.R.drawable.desactive_dynamic_password)
            }

            itemGetDynamicPassword.setDebouncedClickListener {
                // The callback runs before dismiss, so it fires while the sheet is still attached.
                getDynamicPasswordCallBack.invoke()
                dismiss()


            }

            itemActiveOrDeActiveDynamicPassword.setDebouncedClickListener {
                activeOrDeActiveDynamicPasswordCallBack.invoke()
                dismiss()

            }
        }


    }


}
