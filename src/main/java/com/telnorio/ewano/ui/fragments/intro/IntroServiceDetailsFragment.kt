/*
 * Shows the details of one intro service (title, description and image) above a list of all
 * services, with the shown one marked as selected. The service and the list both arrive as
 * navigation arguments. Picking another card navigates from this destination to itself, passing
 * the new item and the same list. The selection flags live on the shared list entities, not in the
 * adapter. They are set before the list is submitted and cleared on every back path, so a flag
 * never outlasts the screen that set it. The card arrives through a container-transform
 * shared-element transition keyed by the image string.
 */
package com.telnorio.ewano.ui.fragments.intro

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.carprice.SpacingItemDecoration
import app.image.ImageLoader
import app.navigation.args.IntroServiceDetailsFragmentArgs
import com.telnorio.ewano.databinding.FragmentIntroServiceDetailsBinding
import app.introlist.SelectableIntroAdapter
import app.ui.delegates.DelegateAdapter
import app.ui.dialog.BackPressHandler
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialSharedAxis
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class IntroServiceDetailsFragment :
    Hilt_IntroServiceDetailsFragment(R.layout.fragment_intro_service_details) {

    @Inject
    lateinit var imageUtil: ImageLoader
    private val backPressHandler = BackPressHandler()
    private val binding by viewBinding { FragmentIntroServiceDetailsBinding.bind(it) }
    private val args by navArgs<IntroServiceDetailsFragmentArgs>()
    private val TAG: String =
        "IntroServiceDetailsFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container transform grows the tapped card into this screen over 500 ms.
        // drawingViewId points at the nav host so the animation is drawn across the whole host,
        // and the transparent scrim keeps the previous screen visible while it runs.
        val animation = MaterialContainerTransform().apply {
            drawingViewId = R.id.navHostFragment
            duration = 500
            scrimColor = Color.TRANSPARENT
        }
        sharedElementEnterTransition = animation
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        trackScreen(TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // System back and the back button both clear the selection flags and navigate up.
        backPressHandler.register(requireActivity(),
            lifecycle,
            onBackPressed = {
                clearSelection()
                findNavController().navigateUp()
            }
        )

        binding.titleText.text = args.service.title
        binding.descriptionText.text = args.service.description
        // The image string doubles as the transition name, so it must equal the name given to the
        // card on the screen that started the transition, or the shared-element animation will not
        // pair them.
        binding.card.transitionName = args.service.image
        imageUtil.loadWithShimmer(
            binding.serviceImage,
            args.service.image,
            binding.card,
            null
        )

        binding.backButton.setOnClickListener {
            clearSelection()
            findNavController().navigateUp()
        }

        // This is the first read of the lazy delegateAdapter, so it is built here, after the view
        // exists and requireContext and findNavController can be used.
        binding.rvServices.apply {
            addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.dp_12))
            adapter = delegateAdapter
        }

        binding.loginButton.setOnClickListener {
            findNavController().navigate(
                R.id.loginNav
            )
        }

        // Every entity whose title equals the shown service's title is flagged, so two entries
        // with the same title would both appear selected. The flags are written on the argument
        // objects themselves, which carry over into the self-navigation, hence clearSelection on
        // the way back.
        args.serviceList.introEntity.forEach { it ->
            if (it.title == args.service.title) {
                it.selected = true
            }
        }
        binding.rvServices.adapter = delegateAdapter
        delegateAdapter.submitList(args.serviceList.introEntity)
    }

    private fun clearSelection() {
        // Resets every entity in the list, including one flagged by a tap in delegateAdapter,
        // before the screen is left.
        args.serviceList.introEntity.forEach { it.selected = false }
    }

    // Picking another service card marks it and opens its details in place of this one.
    private val delegateAdapter: DelegateAdapter by lazy {
        // The tapped item is flagged before navigating; the new instance will also flag it again
        // by title match in onViewCreated.
        DelegateAdapter(
            listOf(SelectableIntroAdapter(requireContext()) { item, _, _, _ ->
                item.selected = true
                findNavController().navigate(
                    IntroServiceDetailsFragmentDirections
                        .actionIntroServiceDetailsFragmentSelf(item, args.serviceList)
                )
            })
        )
    }
}
