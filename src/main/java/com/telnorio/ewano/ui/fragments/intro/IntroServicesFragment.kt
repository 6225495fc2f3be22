/*
 * Landing screen that lists intro services in a two-column grid, with buttons leading to login and
 * to registration. The list is read synchronously from the local content of the
 * ContentSharedUseCase that the view model exposes, and it is submitted straight to the delegate
 * adapter. The enter transition is held back until the grid is about to draw its first frame.
 * Tapping a card opens the service details through the adapter's callback.
 */
package com.telnorio.ewano.ui.fragments.intro

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carprice.SpacingItemDecoration
import com.telnorio.ewano.databinding.FragmentIntroServicesBinding
import app.introlist.IntroAdapter
import app.ui.delegates.DelegateAdapter
import app.violation.ViewCallbackAdapter
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.google.android.material.transition.MaterialSharedAxis
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntroServicesFragment :
    Hilt_IntroServicesFragment(R.layout.fragment_intro_services) {
    private val binding: FragmentIntroServicesBinding by viewBinding { FragmentIntroServicesBinding.bind(it) }
    val viewModel: IntroServicesVM by viewModels()
    private val TAG: String = "IntroServicesFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        trackScreen("IntroServiceDetailsFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hold the enter transition until the service list has been laid out
        postponeEnterTransition()
        // doOnPreDraw runs once, just before the next frame; without this call the postponed
        // transition would never start and the screen would stay hidden.
        binding.rvServices.doOnPreDraw {
            startPostponedEnterTransition()
        }

        binding.rvServices.apply {
            // Two columns, scrolling vertically, in normal (not reversed) order.
            layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
            addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.dp_16))
            adapter = delegateAdapter
        }
        binding.loginButton.setOnClickListener {
            findNavController().navigate(R.id.loginNav)
        }
        binding.registerButton.setOnClickListener {
            findNavController().navigate(R.id.onboardingRegistrationFragment)
        }

        // Read on every view creation, so returning from the details screen rebuilds the list from
        // local content.
        delegateAdapter.submitList(viewModel.contentSharedUseCase.getContentFromLocal().introEntity)

    }

    // A tapped card opens the service details with the shared card transition (clickItem).
    private val delegateAdapter: DelegateAdapter by lazy {
        DelegateAdapter(listOf(IntroAdapter(requireContext(), ViewCallbackAdapter(this, 8))))
    }
}
