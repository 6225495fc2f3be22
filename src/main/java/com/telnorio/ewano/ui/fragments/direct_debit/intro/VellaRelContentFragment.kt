/*
 * Shows one page of the direct debit intro, picking its content by the IntroType passed through
 * newInstance. onCreate reads the type from the arguments, and onViewCreated takes the entry list
 * from the parent fragment's view model. It then fills the title, image and description from the
 * entry at the page's index. The first two pages load their image with a Lottie animation view,
 * and the third loads a full-width image.
 */
package com.telnorio.ewano.ui.fragments.direct_debit.intro

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.telnorio.ewano.databinding.StatusPanelBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.direct_debit.IntroType
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import app.image.ImageLoader
import app.ui.dialog.viewBinding

class VellaRelContentFragment : BaseFragment(R.layout.status_panel) {

    private val binding by viewBinding(StatusPanelBinding::bind)

    /**
     * Set in onCreate from the arguments and read in onViewCreated to choose which entry to show.
     */
    lateinit var type: IntroType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or unexpected "arg_type" falls back to the first page; missing arguments are an error
        arguments?.let {
            type = it.getParcelable<Parcelable>("arg_type") as? IntroType ?: IntroType.FIRST
        } ?: throw IllegalStateException("Type must be provided")
        trackScreen(javaClass.simpleName)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast only succeeds when this page is hosted by DirectDebitParentFragment, so every
        // page shares that parent's view model list.
        val list = (parentFragment as DirectDebitParentFragment).viewModel.list

        val size: Int = list.size

        // Each page reads a fixed index; if the config list has no entry for this page, the
        // page is left empty.
        if (type.otherField > size) return
        // FIRST reads entry 0, SECOND entry 1 and THIRD entry 2, matching the order the parent
        // adds the pages.
        when (type) {
            IntroType.FIRST -> {

                binding.titleText.text = list[0].title

                // The Lottie loader also receives the animation view, which the full-width loader
                // used on the third page does not take.
                ImageLoader(requireContext()).loadWithLottie(
                    binding.imageViewContainer,
                    list[0].imageUrl,
                    binding.animationView
                )

                binding.messageText.text = list[0].description

            }

            IntroType.SECOND -> {
                binding.titleText.text = list[1].title

                ImageLoader(requireContext()).loadWithLottie(
                    binding.imageViewContainer,
                    list[1].imageUrl,
                    binding.animationView
                )

                binding.messageText.text = list[1].description
            }

            IntroType.THIRD -> {
                binding.titleText.text = list[2].title

                ImageLoader(requireContext()).loadFullWidth(
                    binding.imageViewContainer,
                    list[2].imageUrl
                )
                binding.messageText.text = list[2].description
            }
        }

    }

    companion object {
        /**
         * Stores the type under "arg_type", the same key onCreate reads back, so the two keys must
         * stay identical.
         */
        fun newInstance(type: IntroType): VellaRelContentFragment =
            VellaRelContentFragment().apply {
                arguments = Bundle().apply { putParcelable("arg_type", type) }
            }
    }
}
