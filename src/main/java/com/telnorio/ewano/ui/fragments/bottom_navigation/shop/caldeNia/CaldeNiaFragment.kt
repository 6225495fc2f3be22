/*
 * Shows a header and a tab strip over a pager: the header takes its title from the navigation
 * arguments and pops the back stack on a debounced tap, the pager is filled by ShopPagerAdapter,
 * and checkNationalCode runs after the views are wired.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.caldeNia

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.helpers.setDebouncedClickListener
import app.caldenia.CaldeNiaFragmentArgs
import com.telnorio.ewano.databinding.FragmentStoreViewPagerBinding as CaldeNiaBinding
import app.ui.dialog.viewBinding
import androidx.core.content.ContextCompat
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import ui.shop.pager.ShopPagerAdapter

class CaldeNiaFragment : BaseFragment(R.layout.fragment_store_view_pager) {

    val binding by viewBinding(CaldeNiaBinding::bind)


    private val viewModel by navArgs<CaldeNiaFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        val header = binding.header

        header.titleText.text = viewModel.title
        header.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.neutral000))
        header.backView.setDebouncedClickListener { findNavController().popBackStack() }


        // The !! throws when balancesIdFromHome is null, so each navigation to this screen must
        // pass it.
        val pagerAdapter = ShopPagerAdapter(
            childFragmentManager,
            lifecycle,
            viewModel.title,
            viewModel.balancesIdFromHome!!
        )

        binding.viewPager.adapter = pagerAdapter
        // attach() keeps tab selection and pager position in step; the empty lambda sets no tab
        // text or icon.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ ->
        }.attach()

        checkNationalCode()

    }
}
