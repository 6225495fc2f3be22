package com.telnorio.ewano.ui.fragments.credit.intro

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.image.ImageLoader
import com.telnorio.ewano.databinding.TextImageTextBinding
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.credit.CreditIntroType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreditIntroDetailFragment() :
    Hilt_CreditIntroDetailFragment(R.layout.text_image_text){
    /** The page's type goes in the arguments, which the page that the fragment manager re-creates (turning, restore) gets back. */
    constructor(types: CreditIntroType) : this() { arguments = bundleOf("types" to types) }
    private val types get() = requireArguments().getSerializable("types") as CreditIntroType
    private val binding by viewBinding(TextImageTextBinding::bind)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(CreditIntroDetailFragment::class.java.simpleName)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires a CreditIntroBaseFragment parent; the cast throws if this page is hosted
        // anywhere else.
        val contents = (parentFragment as CreditIntroBaseFragment).viewModel.contentSharedUseCase.getContentFromLocal().mciCreditIntro

        // Each type reads a fixed index of the local intro content; if that list has no entry for
        // this page, the page is left empty.
        if (types.ordinal >= contents.size) return
        when (types) {
            CreditIntroType.FIRST -> {
                binding.subtitle.text = contents[0].title
                ImageLoader(requireContext()).loadFullWidth(binding.imageView, contents[0].image)

                // The description is written into the title view and the title into the subtitle
                // view.
                binding.title.text = contents[0].description
            }
            CreditIntroType.SECOND -> {
                binding.subtitle.text = contents[1].title
                ImageLoader(requireContext()).loadFullWidth(binding.imageView, contents[1].image)
                binding.title.text = contents[1].description

            }
            CreditIntroType.THIRD -> {
                binding.subtitle.text = contents[2].title
                ImageLoader(requireContext()).loadFullWidth(binding.imageView, contents[2].image)
                binding.title.text = contents[2].description

            }
        }
    }


}
