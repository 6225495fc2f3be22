/*
 * Hosts the four activation steps in a ViewPager2 that the user cannot swipe, so pages change only
 * through goToStep, which moves the pager and, when a title exists for that index, the step
 * indicator. goToNextStep is the single forward path: the back-press lambda and the child steps
 * call it, and it stops at the last page. Child pages also call setProgressVisible to show or hide
 * the footer frame.
 */
package com.telnorio.ewano.ui.fragments.close_credit.activation

import androidx.core.content.ContextCompat
import mivabex.ui.ActivationStepFactory
import mivabex.ui.PrileRaPagerAdapter
import android.os.Bundle
import android.view.View
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.databinding.FragmentPrileRaParentBinding
import app.ui.dialog.BackPressHandler
import app.ui.dialog.viewBinding
import app.navigation.PagerPageChangeCallback

class MivaBexParentFragment : BaseFragment(R.layout.fragment_prile_ra_parent) {

    val binding by viewBinding(FragmentPrileRaParentBinding::bind)
    private val backPressHandler = BackPressHandler()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backPressHandler.register(
            requireActivity(),
            lifecycle
        ) {
            goToNextStep()
        }

        val adapter = PrileRaPagerAdapter(
            this,
            listOf(
                ActivationStepFactory.firstStep,
                ActivationStepFactory.secondStep,
                ActivationStepFactory.thirdStep,
                ActivationStepFactory.fourthStep
            )
        )
        binding.pager.adapter = adapter
        // With swiping off, the pager and the step indicator stay in step only because every page
        // change goes through goToStep.
        binding.pager.isUserInputEnabled = false
        // Keeps one page on each side of the current one built, so the next step is already laid
        // out when goToStep scrolls to it.
        binding.pager.offscreenPageLimit = 1

        binding.stepIndicator.setStep(0)


        binding.toolbarBinding.apply {
            titleText.text = getString(R.string.button_close_credit)
            titleText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorWhite
                )
            )
            iconImage.setImageResource(R.drawable.ic_arrow_right)
            iconImage.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorWhite
                )
            )
            iconImage.setOnClickListener {
            }
        }
        binding.toolbarBinding.apply {
            actionButton.setOnClickListener {
            }
        }

        binding.pager.registerOnPageChangeCallback(PagerPageChangeCallback(this, 2))
    }

    fun goToNextStep() {
        val next = binding.pager.currentItem + 1
        // A null adapter counts as zero pages, so nothing moves; with four steps, from page 3 next
        // is 4 and the call does nothing.
        if (next < (binding.pager.adapter?.itemCount ?: 0)) goToStep(next)
    }

    fun goToStep(index: Int) {
        // The indicator may have fewer titles than pages
        if (index < binding.stepIndicator.stepTitles.size) {
            binding.stepIndicator.setStep(index)
        }
        // The pager moves even when the indicator was left on its old step.
        binding.pager.setCurrentItem(index, true)
    }

    fun setProgressVisible(visible: Boolean) {
        binding.footerBinding.frame.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
