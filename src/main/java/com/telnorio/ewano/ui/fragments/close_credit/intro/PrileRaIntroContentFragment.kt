/*
 * Shows one intro page. It reads "image", "title" and "desc" from its arguments and puts them into
 * the layout, loading the image through an ImageLoader with a shimmer. requireArguments throws if
 * the fragment was created without arguments, while a missing key only gives null.
 */
package com.telnorio.ewano.ui.fragments.close_credit.intro

import android.os.Bundle
import android.view.View
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import dagger.hilt.android.EntryPointAccessors
import com.telnorio.ewano.databinding.FragmentPrileRaIntroContentBinding
import images.AppComponent
import app.image.ImageLoader
import app.ui.dialog.viewBinding

class PrileRaIntroContentFragment : BaseFragment(R.layout.fragment_prile_ra_intro_content) {

    private val binding by viewBinding(FragmentPrileRaIntroContentBinding::bind)

    lateinit var imageUtil: ImageLoader

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // this fragment is not injected, so the image loader comes from the component entry point
        imageUtil = EntryPointAccessors.fromApplication(
            requireContext(),
            AppComponent::class.java
        ).getRemoteConfigStore()

        val args = requireArguments()
        val image = binding.image
        imageUtil.loadWithShimmer(
            image,
            args.getString("image"),
            binding.rlImage,
            null,
        )
        binding.title.text = args.getString("title")
        binding.desc.text = args.getString("desc")
    }
}
