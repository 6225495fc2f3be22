package app.navigation

import com.telnorio.ewano.ui.fragments.close_credit.activation.MivaBexParentFragment

/** The step indicator follows the page the user swiped to (the indicator may have fewer titles than pages). */
fun MivaBexParentFragment.onPageChanged(position: Int) {
    if (position < binding.stepIndicator.stepTitles.size) binding.stepIndicator.setStep(position)
}
