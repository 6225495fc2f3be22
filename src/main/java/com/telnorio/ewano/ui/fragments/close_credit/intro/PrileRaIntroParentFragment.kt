/*
 * Runs a pager of intro pages built from prileRaUseCase.getPrileRaIntro(), with a header, a skip
 * button, a continue button and a tab indicator. The page callback and the continue handler both
 * treat index size - 1 as the last page, while skip uses the adapter's item count. With 3 pages,
 * index 2 is last: selecting it hides skip and shows the finish text, continue on page 0 moves to
 * page 1, and continue on page 2 navigates to the activation destination.
 */
package com.telnorio.ewano.ui.fragments.close_credit.intro

import com.google.android.material.tabs.TabLayoutMediator
import mivabex.ui.PrileRaPagerAdapter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentPrileRaIntroParentBinding
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class PrileRaIntroParentFragment : Hilt_PrileRaIntroParentFragment(
    R.layout.fragment_prile_ra_intro_parent,
) {

    val binding by viewBinding(FragmentPrileRaIntroParentBinding::bind)

    private val viewModel: PrileRaIntroVM by viewModels()

    val TAG = PrileRaIntroParentFragment::class.java.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set header title
        binding.header.titleText.text = getString(R.string.txt_close_credit)
        binding.header.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.close_credit_primary_color))

        // set icon header
        binding.header.iconImage.setImageResource(R.drawable.ic_user_agreement_n)
        binding.header.iconImage.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.close_credit_primary_color),
        )
        binding.header.iconImage.setOnClickListener { findNavController().navigateUp() }

        // The same list feeds both the adapter and the last-page checks below, so both see the
        // same page count.
        val prileRaIntro = viewModel.prileRaUseCase.getPrileRaIntro()
        // set adapter into slider
        binding.viewPager.adapter = PrileRaPagerAdapter(this, prileRaIntro)

        // on the last page change continue button text and hide skip button
        binding.viewPager.apply {
            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    // Runs on every selection, so moving back from the last page brings skip and
                    // the continue text back.
                    override fun onPageSelected(position: Int) {
                        when (position) {
                            prileRaIntro.size - 1 -> {
                                binding.skipButton.visibility = View.GONE
                                binding.continueButton.text =
                                    getString(R.string.btn_close_credit_intro_finish)
                            }

                            else -> {
                                binding.skipButton.visibility = View.VISIBLE
                                binding.continueButton.text = getString(R.string.btn_intro_continue)
                            }
                        }
                    }
                },
            )
        }

        // skip intro turn to last screen
        binding.skipButton.setOnClickListener {
            // Setting currentItem triggers onPageSelected, which applies the last-page button
            // changes.
            binding.viewPager.adapter?.let { binding.viewPager.currentItem = it.itemCount - 1 }
        }

        // continue button
        binding.continueButton.setOnClickListener {
            // The page is read at tap time, so a swipe and a tap lead to the same result.
            when (val current: Int = binding.viewPager.currentItem) {
                // The continue button leads on to the activation on the last page and advances one
                // page on any other.
                prileRaIntro.size - 1 -> {
                    findNavController().navigate(R.id.action_activation_destination)
                }

                else -> {
                    binding.viewPager.currentItem = current + 1
                }
            }
        }

        // connect slider to tab layout
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
    }
}
