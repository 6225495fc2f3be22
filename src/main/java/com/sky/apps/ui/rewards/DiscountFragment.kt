/*
 * Lists coupon banners from the app configuration in a RecyclerView, or shows a not-available text
 * when there are none. Once the view exists it logs a view event and fills the list, and each
 * resume logs a screen view. Views are looked up through requireView() rather than through the
 * held binding.
 */
package com.sky.apps.ui.rewards

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentDiscountBinding
import com.sky.apps.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DiscountClickListener
import unnamed.DiscountsAdapter

@AndroidEntryPoint
class DiscountFragment : BaseFragment() {

    private val logTag: String = DiscountFragment::class.java.simpleName
    private var binding: FragmentDiscountBinding? = null
    private val viewModel by viewModels<DiscountFragmentViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        Log.d(logTag, "onCreateView: ")
        return FragmentDiscountBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(logTag, "onViewCreated: ")
        logViewEvent(viewEventPrefix + logTag)
        initDiscountsList()
    }

    override fun onResume() {
        super.onResume()
        logScreenView(logTag, true)
    }

    override fun onDestroyView() {
        Log.d(logTag, "onDestroyView: ")
        binding = null
        super.onDestroyView()
    }

    private fun initDiscountsList() {
        Log.d(logTag, "initDiscountsList: ")
        // getCoupons reads the config again on every call, so this check and the adapter below use
        // separate reads; an empty list shows the text and hides the list.
        if (viewModel.getCoupons().isEmpty()) {
            requireView().findViewById<TextView>(R.id.notAvailableDiscountTv).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.discountsRv).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.notAvailableDiscountTv).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.discountsRv).visibility = View.VISIBLE
        }
        // The adapter is set in both branches, so an empty list still gets an empty adapter;
        // clicks go to a DiscountClickListener built with this fragment.
        requireView().findViewById<RecyclerView>(R.id.discountsRv).adapter = DiscountsAdapter(viewModel.getCoupons(), DiscountClickListener(this))
    }
}
