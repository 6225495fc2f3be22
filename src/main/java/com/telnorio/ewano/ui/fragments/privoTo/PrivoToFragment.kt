package com.telnorio.ewano.ui.fragments.privoTo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.carprice.SpacingItemDecoration
import app.helpers.makeGone
import app.helpers.makeVisible
import app.text.spans.AppBarTouchHandler
import com.telnorio.ewano.databinding.FragmentPrivoToBinding
import app.ui.delegates.DelegateAdapter
import app.ui.dialog.BindingDelegateAction
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import privoto.FragmentToggleLambda
import privoto.PrivoToFragmentLambda
import privoto.SharedViewModel

@AndroidEntryPoint
class PrivoToFragment : Hilt_PrivoToFragment(R.layout.fragment_privo_to) {

    // View Binding
    val binding by viewBinding(FragmentPrivoToBinding::bind)
    private val screenTag = this::class.java.simpleName

    // ViewModel
    val viewModel: PrivoToFragmentVM by viewModels()
    val sharedViewModel by navArgs<SharedViewModel>()

    // Adapter
    // The gift categories (PrivoToFragmentLambda kind 0).
    val adapter by lazy { PrivoToFragmentLambda(this, 0)() as DelegateAdapter }

    /**
     * Loading starts here rather than in onViewCreated, so it runs once per fragment instance and
     * is not repeated when only the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadGiftInBackground()
        viewModel.loadDialogInfoToOpenFragment()
        trackScreen(screenTag)
    }

    fun showLoading(shouldShow: Boolean) {
        if (shouldShow) binding.ewsvLoading.root.makeVisible() else binding.ewsvLoading.root.makeGone()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the app bar and list are set up.
        checkNationalCode()
        // The same toggle is attached to the app bar, the scroll view and the list, so a touch on
        // any of them toggles the app bar.
        AppBarTouchHandler(
            binding.appBarLayout,
            listOf(binding.scrollView, binding.appBarLayout, binding.rvGiftCards),
            FragmentToggleLambda(this, 0)
        )
        // The app bar collapses while the keyboard shows and expands when it hides.
        BindingDelegateAction(this, FragmentToggleLambda(this, 1))
        binding.rvGiftCards.apply {
            addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.product_card_margin))
            adapter = this@PrivoToFragment.adapter
        }
        // Each collector is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again with a new view. The loading flow shows or hides the loading view; the others hide it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadingFlow.collect { showLoading(it is ResponseState.Loading) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { showLoading(false) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dialogInfo.collect { showLoading(false) }
        }
        // The split-out collectors: the categories (the list), the products of a picked category (its product list, or
        // a picker when it has several) and the information dialog (the toolbar).
        viewLifecycleOwner.lifecycleScope.launch { privoto.observeResponseStateLambda(this@PrivoToFragment) }
        viewLifecycleOwner.lifecycleScope.launch { privoto.PrivoToStartedCollectLambda(this@PrivoToFragment).invoke() }
        viewLifecycleOwner.lifecycleScope.launch { privoto.observeGiftCategoriesLambda(this@PrivoToFragment) }
    }


}
