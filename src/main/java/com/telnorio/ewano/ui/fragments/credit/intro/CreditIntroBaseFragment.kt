/*
 * Hosts a three-page intro pager over the credit offer. onCreate builds the pages and registers a
 * back handler; onViewCreated binds the pager, its indicator and the buttons. Both the system back
 * handler and the toolbar back button step the pager back one page, and at page 0 they pop to the
 * main fragment inclusively. The next button advances until the last page, and dismiss jumps to
 * card management. The pages reach this fragment's viewModel through parentFragment to read their
 * content.
 */
package com.telnorio.ewano.ui.fragments.credit.intro

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.helpers.setDebouncedClickListener
import app.ui.adapter3.PageFragmentAdapter
import com.telnorio.ewano.databinding.FragmentCreditIntroBinding
import app.ui.dialog.BackPressHandler
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.credit.CreditIntroType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreditIntroBaseFragment :
    Hilt_CreditIntroBaseFragment(R.layout.fragment_credit_intro) {
    val binding by viewBinding(FragmentCreditIntroBinding::bind)
    /**
     * The child intro pages read contentSharedUseCase from here by casting their parentFragment.
     */
    val viewModel by viewModels<CreditIntroViewModel>()
    val backCallback = BackPressHandler()
    val TAG = CreditIntroBaseFragment::class.java.simpleName
    lateinit var viewpager: ViewPager
    lateinit var adapter: PageFragmentAdapter
    /**
     * The list order is the page order. It is filled in onCreate before the adapter receives it in
     * onViewCreated.
     */
    val fragments = ArrayList<Fragment>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragments.add(CreditIntroDetailFragment(CreditIntroType.FIRST))
        fragments.add(CreditIntroDetailFragment(CreditIntroType.SECOND))
        fragments.add(CreditIntroDetailFragment(CreditIntroType.THIRD))
        // The lambda reads viewpager, which is only assigned in onViewCreated, so it depends on
        // the view existing when back is pressed.
        backCallback.register(requireActivity(), lifecycle) {
            if (viewpager.currentItem > 0) {
                viewpager.currentItem = viewpager.currentItem - 1
            } else this@CreditIntroBaseFragment.popUpTo(R.id.mainFragment, true)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewpager = binding.viewPager
        // childFragmentManager makes each page a child of this fragment, which the pages'
        // parentFragment cast requires.
        adapter = PageFragmentAdapter(childFragmentManager, fragments, 2)
        viewpager.adapter = adapter
        binding.toolbar.infoIcon.visibility = View.GONE
        binding.toolbar.titleTv.text = getString(R.string.credit_loan_title)

        binding.indicator.attachToPager(binding.viewPager)

        binding.nextContainerLl.setDebouncedClickListener {
            // With three pages, on index 2 the check 2 < 2 fails, so next does nothing on the last
            // page.
            if (viewpager.currentItem < fragments.size - 1) {
                viewpager.currentItem = viewpager.currentItem + 1
            }
        }

        binding.toolbar.backView.setDebouncedClickListener {
            if (viewpager.currentItem > 0) {
                viewpager.currentItem = viewpager.currentItem - 1
            } else {
                popUpTo(R.id.mainFragment, true)
            }
        }

        binding.dismissTv.setDebouncedClickListener {
            // Unlike the back paths, this passes no inclusive flag.
            this@CreditIntroBaseFragment.popUpTo(R.id.ewanoCardManagementFragment)
        }

        // Every callback is empty, so page changes trigger nothing beyond the indicator.
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {}

        })
    }


}
