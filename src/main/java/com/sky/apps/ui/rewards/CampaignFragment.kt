/*
 * Shows one campaign passed in the fragment arguments under the key "campaign": its description,
 * button caption and image, with the activation button hidden unless the status matches
 * CampaignStatus.ACTIVE by name. onCreateView inflates and holds the binding, onViewCreated fills
 * the views and then observes the view model's activation result, and onDestroyView drops the
 * binding. When the arguments or the campaign are absent, the card and button are hidden and a
 * not-available text is shown instead. Button clicks, image delivery and activation results are
 * handed to helper objects that each receive this fragment.
 */
package com.sky.apps.ui.rewards

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telnorio.ewano.databinding.FragmentCampaignBinding
import com.sky.apps.data.apiDataModel.campaign.CampaignResponseItem
import com.sky.apps.data.apiDataModel.campaign.CampaignStatus
import com.sky.apps.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActiveCampaignClickListener
import unnamed.ActivationResultObserver
import unnamed.ButtonBinder
import unnamed.ImageLoadListener

@AndroidEntryPoint
class CampaignFragment : BaseFragment() {

    companion object {
        val REQUEST_NONE = 0

        /**
         * Returns the display width in pixels, read from the window's default display metrics,
         * when the fragment has an activity; otherwise it returns fallbackImageWidth.
         */
        fun getImageWidth(campaignFragment: CampaignFragment): Int {
            val displayMetrics = DisplayMetrics()
            val imageWidth: Int
            if (campaignFragment.activity != null) {
                Log.d(campaignFragment.logTag, "getImageWidth: activity is NOT null")
                campaignFragment.requireActivity().window.windowManager.defaultDisplay.getMetrics(
                    displayMetrics
                )
                imageWidth = displayMetrics.widthPixels
            } else {
                Log.d(campaignFragment.logTag, "getImageWidth: activity is null ")
                // Not attached: fall back to the stored width
                imageWidth = campaignFragment.fallbackImageWidth
            }
            return imageWidth
        }
    }

    /**
     * Width returned by getImageWidth when no activity is attached; it starts at 0.
     */
    private var fallbackImageWidth = 0
    private val logTag: String = this.javaClass.name
    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! below assumes it
     * runs inside that window.
     */
    private var binding: FragmentCampaignBinding? = null
    private val viewModel by viewModels<CampaignFragmentViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        Log.d(logTag, "onCreateView: ")
        return FragmentCampaignBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(logTag, "onViewCreated: ")
        initViews()
        initObservers()
    }

    override fun onDestroyView() {
        Log.d(logTag, "onDestroyView: ")
        // Cleared before super so the binding no longer refers to the views being destroyed.
        binding = null
        super.onDestroyView()
    }

    private fun initObservers() {
        Log.d(logTag, "initObservers: ")
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again on the next onViewCreated.
        viewModel.getActivationResult().observe(viewLifecycleOwner, ActivationResultObserver(this))
    }

    private fun initViews() {
        Log.d(logTag, "initViews: ")
        if (arguments == null) {
            showNotAvailableUi()
        } else {
            val campaign = requireArguments().getParcelable<CampaignResponseItem>("campaign")
            if (campaign != null) {
                showCampaignDetails(campaign)
            } else {
                showNotAvailableUi()
            }
        }
    }

    private fun showCampaignDetails(campaign: CampaignResponseItem) {
        Log.d(logTag, "showCampaignDetails: ")

        binding!!.campaignDescriptionTv.text = campaign.description
        binding!!.activeCampaignBtn.text = campaign.buttonCaption
        ButtonBinder.bind(
            binding!!.activeCampaignBtn, ActiveCampaignClickListener(this, campaign)
        )

        // Both the disk and memory caches are bypassed, so the image is loaded again from imageUrl
        // each time; the result goes to ImageLoadListener rather than straight into an ImageView.
        Glide.with(requireContext()).load(campaign.imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
            .into(ImageLoadListener(this))

        // Compares against the enum constant's name, so a status of "ACTIVE" keeps the button and
        // any other value hides it.
        if (campaign.status != CampaignStatus.ACTIVE.name) {
            binding!!.activeCampaignBtn.visibility = View.GONE
        }
    }

    private fun showNotAvailableUi() {
        Log.d(logTag, "notAvailableCampaignUI: ")
        binding!!.campaignCv.visibility = View.GONE
        binding!!.activeCampaignBtn.visibility = View.GONE
        binding!!.notAvailableCampaignTv.visibility = View.VISIBLE
    }
}
