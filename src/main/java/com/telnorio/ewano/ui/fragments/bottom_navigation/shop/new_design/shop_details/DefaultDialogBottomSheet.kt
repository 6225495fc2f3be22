/*
 * Builder collects the texts into a Bundle along with the click listener, and build hands both to
 * a new sheet, which reads the texts in onCreateView.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.telnorio.ewano.databinding.BottomSheetDefaultDialogBinding
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet

/** A sheet with a title, a description and one button; the button runs the listener, then closes the sheet. */
class DefaultDialogBottomSheet : BaseBottomSheet() {
    /**
     * Kept as a field rather than an argument, so only the instance made by build carries the
     * listener.
     */
    private var onClick: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetDefaultDialogBinding.inflate(inflater, container, false)
        val args = requireArguments()
        binding.titleTv.text = args.getString("title")
        binding.descriptionTv.text = args.getString("description")
        // Takes a string resource id; when buttonText was never set, getInt gives 0, which is no
        // resource.
        binding.actionBtn.setText(args.getInt("buttonText"))
        binding.actionBtn.setOnClickListener {
            onClick()
            dismiss()
        }
        return binding.root
    }

    class Builder {
        private val args = Bundle()
        private var onClick: () -> Unit = {}

        fun title(title: String) = apply { args.putString("title", title) }
        fun buttonText(textRes: Int) = apply { args.putInt("buttonText", textRes) }
        fun description(description: String) = apply { args.putString("description", description) }
        fun onClickListener(listener: () -> Unit) = apply { onClick = listener }
        fun build() = DefaultDialogBottomSheet().also {
            // Gets a copy of the collected arguments, so later calls on the same Builder do not
            // change a sheet that is already built.
            it.arguments = bundleOf().apply { putAll(args) }
            it.onClick = onClick
        }
    }
}
