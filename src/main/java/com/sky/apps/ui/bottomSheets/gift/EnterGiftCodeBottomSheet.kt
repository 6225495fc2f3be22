/*
 * Shows a Hilt-injected dialog sheet that sets its title from the fragment arguments and hands
 * confirm and close clicks to listener objects that receive this sheet. The layout is inflated in
 * onCreateView, and initView runs from onViewCreated, so binding is assigned before any view is
 * touched. A view model scoped to this fragment exposes a shared flow of response states, which
 * the sheet collects inside its lifecycle scope.
 */
package com.sky.apps.ui.bottomSheets.gift

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.SheetEnterGiftCodeBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.EnterGiftCodeCloseListener
import unnamed.EnterGiftCodeConfirmListener

@AndroidEntryPoint
class EnterGiftCodeBottomSheet(
    private val callback: (isNetworkFail: Boolean) -> Unit
) : Hilt_EnterGiftCodeBottomSheet() {
    private val tag = EnterGiftCodeBottomSheet::class.java.simpleName
    lateinit var binding: SheetEnterGiftCodeBinding
    /**
     * The view model is created lazily on first access, and it lives as long as this fragment.
     */
    private val viewModel by viewModels<EnterGiftCodeBottomSheetVM>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        Log.d(tag, "onCreateView:")
        // The root is not attached here, because the dialog machinery adds the returned view
        // itself.
        binding = SheetEnterGiftCodeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated: ")
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        Log.d(tag, "initView: ")
        // This throws if the sheet was shown without arguments or without a "title" string.
        binding.title.text = requireArguments().getString("title")!!

        binding.btnConfirm.setClickListener(EnterGiftCodeConfirmListener(this))
        binding.btnClose.setOnClickListener(EnterGiftCodeCloseListener(this))
        // observes the gift code request results
        lifecycleScope.launchWhenStarted {
            // Collection runs only while the lifecycle is at least STARTED, and each emission is
            // discarded.
            viewModel.responses.collect { }
        }
    }


    companion object {
        const val DEFAULT_FLAG = 0
    }
}
