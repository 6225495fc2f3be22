/*
 * Shows a campaign balance banner built from the navigation argument model: onCreate copies its
 * colour and wallet balance, onViewCreated paints and fills the views and wires the taps, and
 * onResume recolours the status bar. The view model's isAnimated and isVisible flags outlive the
 * view and gate the expand animation and the status bar change, while its refreshSignal and
 * eventFlow show and hide the loading overlay.
 */
package com.telnorio.ewano.ui.fragments.campaign_score

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.helpers.formatPersianNumber
import app.helpers.makeGone
import app.helpers.setDebouncedClickListener
import app.helpers.setLightStatusBar
import app.helpers.setStatusBarColor
import app.helpers.makeVisible
import app.image.ImageLoader
import com.telnorio.ewano.databinding.CampaignBalanceBannerBinding
import app.ui.campaign.CampaignBalanceBannerFragmentArgs
import app.ui.delegates.DelegateAdapter
import app.ui.dialog.viewBinding
import androidx.core.content.ContextCompat
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.view.MarqueeLinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CampaignBalanceBannerFragment : Hilt_CampaignBalanceBannerFragment(R.layout.campaign_balance_banner) {

    private val binding by viewBinding(CampaignBalanceBannerBinding::bind)
    private val args by navArgs<CampaignBalanceBannerFragmentArgs>()
    val viewModel by viewModels<CampaignBalanceBannerVM>()
    private val tag = CampaignBalanceBannerFragment::class.simpleName



    private var walletBalanceEntity: WalletBalanceEntity? = null

    @JvmField
    var balanceCallback: ImageLoader? = null

    var backgroundColor: String? = null

    /**
     * Created lazily on first access, in onViewCreated, with a single delegate for the banner's
     * balance rows.
     */
    private val adapter by lazy {
        DelegateAdapter()
            .addDelegate(campaignBalanceBannerAdapterDelegate())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backgroundColor = args.model.backgroundColor

        val showVeeCard = args.model.isVeeCardVisible

        walletBalanceEntity = args.model.walletBalanceEntity
    }


    override fun onResume() {
        super.onResume()

        // isVisible starts true in the view model, so the first resume after the view model is
        // created skips the recolouring; the flag is then set false, so every later resume, such
        // as on returning from another screen, applies it.
        val state = viewModel.isVisible.value


        if (!state) {
            val color: Int
            if (backgroundColor == null || backgroundColor!!.isEmpty()) {
                color = ContextCompat.getColor(requireContext(), R.color.primary300)
            } else {
                // Color.parseColor takes forms such as #RRGGBB and throws IllegalArgumentException
                // on an unknown string, so a malformed colour argument fails here.
                color = Color.parseColor(backgroundColor)
            }
            val activity = requireActivity() as MainActivity
            activity.setStatusBarColor(color)
            activity.setLightStatusBar(true)
            // The ?. calls skip hiding the bottom navigation when the activity binding or
            // bottomNav is null.
            activity.binding?.bottomNav?.visibility = View.GONE
        }

        viewModel.isVisible.value = false

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // isAnimated lives in the view model, so a view recreated after a configuration change
        // skips the expand animation; rootView is made visible only from the doOnEnd callback
        // passed to setAveExpandBackgroundColor.
        if (!viewModel.isAnimated.value) {
            val location = args.model.location
            view.setAveExpandBackgroundColor(
                location,
                doOnEnd = {
                    binding.rootView.makeVisible()
                }
            )

            viewModel.isAnimated.value = true
        }


        (requireActivity() as MainActivity).isCampaignBannerShown = true

        // A null colour leaves the layout's own background and title colour, an empty one falls
        // back to primary300, and any other value is parsed, e.g. "#FF5722" paints both the root
        // background and titleColorText.
        if (backgroundColor != null) {
            if (backgroundColor!!.isNotEmpty()) {
                binding.root.setBackgroundColor(Color.parseColor(backgroundColor))
                binding.titleColorText.setTextColor(Color.parseColor(backgroundColor))
            } else {
                binding.root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primary300))
                binding.titleColorText.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary300))
            }
        }

        binding.recyclerView.apply {
            layoutManager = MarqueeLinearLayoutManager()
            adapter = this@CampaignBalanceBannerFragment.adapter
        }

        walletBalanceEntity
            ?.let {
                // Only balances whose tags contain the balance type are listed: with "TELECOM", a
                // balance tagged DIGITAL and TELECOM is kept and one tagged only DIGITAL is
                // dropped; any other type gives an empty list, and a null walletBalanceEntity
                // skips setItems.
                when (args.model.balanceType) {
                    "DIGITAL" ->
                        it.balances.filter {
                            it.tags.contains("DIGITAL")
                        }

                    "TELECOM" ->
                        it.balances.filter {
                            it.tags.contains("TELECOM")
                        }

                    else -> listOf()
                }
            }
            ?.let {
                it.toString()
                adapter.setItems(it)

            }


        binding.titleText.text = args.model.title


        binding.moreButton.setOnClickListener {

            // With no cached balance a balance request is started first; the unitToPAYSDirection
            // navigation runs only inside the BalanceIncrease check's callback, which is itself
            // started only from the TopUp check's callback.
            if (viewModel.walletBalanceInMemoryOrLocalOrRemoteUseCase.getCachedBalance() == null) {
                (requireActivity() as MainActivity).reqEveryScreenBalances(false)
            }

            (requireActivity() as MainActivity).checkKYCStatus(
                findNavController = findNavController(),
                close = false,
                page = Screens.TopUp.page(),
                fromHomeNavHost = true,
                openNavigation = {
                    (requireActivity() as MainActivity).checkKYCStatus(
                        findNavController = findNavController(),
                        close = false,
                        page = Screens.BalanceIncrease.page,
                        fromHomeNavHost = true,
                        openNavigation = {
                            val navController = findNavController()
                            navController.cancelOpeningIfSameDestination {
                                navController.navigate(
                                    unitToPAYSDirection(args.model)
                                )
                            }
                        }
                    )

                }
            )
        }

        // Opens the shop info bottom sheet with the same model and the SHOP constant, routed
        // through cancelOpeningIfSameDestination.
        binding.rootView.setDebouncedClickListener {
            findNavController().cancelOpeningIfSameDestination(
                navDirections = ShopInfoBottomSheetFragmentDirections.toShopInfoBottomSheetFragment(
                    args.model,
                    ShopInfoBackgroundFragmentConstants.SHOP
                )
            )
        }


        binding.amountText.text = args.model.balanceAmount.formatPersianNumber()

        // The collectors need separate coroutines because collecting a SharedFlow never completes,
        // so a second collect placed after the first would never start; launchWhenStarted suspends
        // them while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            collectBannerState()
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            collectBannerEvents()
        }
    }

    // A refresh request shows the loading overlay
    private suspend fun collectBannerState() {
        viewModel.refreshSignal.collect {
            showLoading(true)
        }
    }

    // Any banner event hides the loading overlay
    private suspend fun collectBannerEvents() {
        viewModel.eventFlow.collect {
            showLoading(false)
        }
    }

    /** The loading overlay, as the split-out collectors (app.ui.campaign) switch it. */
    fun setLoadingVisibility(isLoading: Boolean) = showLoading(isLoading)
    fun dismissLoading() = showLoading(false)
    /** The status bar colour, already resolved (bannerColorCoroutine's fallback colour). */
    fun showMessageRes(color: Int) = tempActivity.setStatusBarColor(color)

    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingLayout.root.makeVisible()
            return
        }
        binding.loadingLayout.root.makeGone()
    }


}
