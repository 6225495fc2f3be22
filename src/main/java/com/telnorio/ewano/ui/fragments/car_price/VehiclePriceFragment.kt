/*
 * Entry screen of the car price service. The header title comes from the remote car price
 * configuration and falls back to a string resource when that title is null. The intro text comes
 * from the same configuration. SetLoading events from the view model turn the inquiry card's
 * loading gradient on or off, and tapping the card runs VehiclePriceAction kind 0.
 */
package com.telnorio.ewano.ui.fragments.car_price

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.carprice.VehiclePriceAction
import app.helpers.setDebouncedClickListener
import com.telnorio.ewano.databinding.FragmentCarPriceBinding
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VehiclePriceFragment : Hilt_VehiclePriceFragment(R.layout.fragment_car_price) {
    private val binding by viewBinding(FragmentCarPriceBinding::bind)
    val viewModel: VehiclePriceViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.title.text =viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.carPrice.title?:getString(
            R.string.car_price)
        binding.header.title.
        setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.header.backView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
        binding.header.infoIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvIntro.text= viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.carPrice.config.introCaption

        viewLifecycleOwner.lifecycleScope.launch {
            // The collector's block runs with each event as its receiver, so "this" and "loading"
            // refer to the event.
            viewModel.flowHolder.collector {
                when (this) {
                    is VehiclePriceHolderType.SetLoading -> binding.inquiryCv.setLoadingGradient(
                        loading, { loading }, "")
                }
            }
        }
        binding.inquiryCv.setDebouncedClickListener {
            VehiclePriceAction(this, 0).invoke()
        }
        binding.header.backView.setDebouncedClickListener {
            // Back closes the fragment through the activity rather than popping a navigation
            // entry.
            requireActivity().finishFragment()
        }
    }

    /** Runs the screen's inquiry again (VehiclePriceAction kind 1). */
    fun retryInquiry() = viewModel.retryInquiry()
}
