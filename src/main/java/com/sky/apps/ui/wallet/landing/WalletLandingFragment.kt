/*
 * Shows a wallet landing page built from the app config: it picks the wallet-points entry whose
 * pageId matches the navigation argument, puts that entry's page text in the description and lists
 * its banners in a vertical RecyclerView. Taps on single or grouped banners come back through the
 * adapter callbacks. Each tap handler first requires a national code, then branches on the banner
 * type. If the banner has a scope, it asks the view model for a token. Otherwise it opens the
 * action URL directly, in the external browser for web-page banners or in the in-app web page for
 * web-view banners. The binding is created in onCreateView, and every later method reads it
 * through the non-null accessor.
 */
package com.sky.apps.ui.wallet.landing

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.appConfig.ExtraBanners
import com.sky.apps.data.apiDataModel.appConfig.WalletPointBannersBannerItem
import com.sky.apps.data.apiDataModel.appConfig.getActionUrl
import com.sky.apps.data.localDataModel.BannerTokenModel
import com.sky.apps.data.source.local.SharedPref
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import unnamed.BrowserUtils
import unnamed.FragmentWalletLandingBinding
import unnamed.WalletBannersAdapter
import unnamed.WalletLandingArgs
import unnamed.WebPageArgs

@AndroidEntryPoint
class WalletLandingFragment : Hilt_WalletLandingFragment() {
    val TAG = WalletLandingFragment::class.java.simpleName
    private val viewModelDelegate: WalletLandingViewModel by viewModels()
    val viewModel get() = viewModelDelegate
    private val navArgsDelegate by navArgs<WalletLandingArgs>()
    private var openInWebView = true
    var _binding: FragmentWalletLandingBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    val binding: FragmentWalletLandingBinding get() = _binding!!

    @Inject
    lateinit var sp: SharedPref

    private var pendingClientId: String = ""

    /**
     * Reads the full width of the activity's default display in pixels. It needs the fragment
     * attached, because requireActivity throws otherwise.
     */
    private fun getScreenWidth(): Int {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

        return displayMetrics.widthPixels
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        Log.i(TAG, "initObservers: ")

        lifecycleScope.launchWhenStarted {
            viewModel.tokenEvents.collect { }
        }

        // initView
        Log.d(TAG, "initView:")
        binding.backView.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // The header title comes straight from the navigation arguments.
        binding.backView.setTitle(navArgsDelegate.title)

        // The let chain falls through to the fallback at the end whenever a step yields null. That
        // covers no config, no banners group, no walletPointsBanners list, or no entry with a
        // matching pageId. A matching entry with a null banners list uses the inner fallback
        // instead. A non-null but empty banners list still gets an adapter and shows no fallback.
        AppConfig.config?.let { config ->
            config.banners?.walletPointsBanners?.let { walletPointsBannerList ->
                walletPointsBannerList.filter { it.pageId == navArgsDelegate.pageId }.firstOrNull()
                    ?.let { walletPointsBanners ->
                        binding.description.text = walletPointsBanners.pageInfo

                        walletPointsBanners.banners?.let { banners ->
                            Log.i(TAG, "initRecycler: ")
                            val displayMetrics = DisplayMetrics()
                            requireActivity().windowManager.defaultDisplay.getMetrics(
                                displayMetrics
                            )

                            val screenWidth = getScreenWidth()

                            // The adapter receives the three click handlers as function
                            // references, so taps land in the private methods below.
                            binding.walletLandingRv.adapter = WalletBannersAdapter(
                                items = banners,
                                screenWidth = getScreenWidth(),
                                ::onShopBannerClicked, ::onShopMultipleBannerClicked,
                                ::onShopBannerRetryClicked
                            )
                            // Vertical and not reversed, so banners appear top to bottom in list
                            // order.
                            binding.walletLandingRv.layoutManager =
                                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                        }
                            ?: run {
                                showMessage(R.string.no_items_available, false)
                                hideContent()
                            }
                    }
            }
        } ?: run {
            showMessage(R.string.no_items_available, false)
            hideContent()
        }
    }

    /**
     * Handles a tap on a single banner. The position argument is only passed along when the
     * handler re-enters itself.
     */
    private fun onShopBannerClicked(bannerItem: WalletPointBannersBannerItem, position: Int) {
        Log.d(TAG, "onShopBannerClicked: ")
        try {
            // Without a national code, this handler passes ensureNationalCode a lambda that calls
            // itself again with the same arguments. It then returns without acting on the banner.
            if (!sp.userHasNationalCode()) {
                ensureNationalCode { onShopBannerClicked(bannerItem, position) }
                return
            }
            // isWebPage is checked first, so a banner matching both types takes the browser path.
            // A banner matching neither does nothing.
            if (bannerItem.isWebPage()) {
                openInWebView = false
                // With a scope, a BannerTokenModel is built from the scope, clientId, title,
                // action URL and shippingUrl, and handed to the view model. The clientId!! and
                // action!! calls throw if those fields are null.
                bannerItem.scope?.let { scopeStr ->
                    viewModel.requestToGenerateTokenForBanner(
                        BannerTokenModel(
                            scopeStr,
                            bannerItem.clientId!!,
                            bannerItem.title.orEmpty(),
                            getActionUrl(
                                bannerItem.id.orEmpty(),
                                bannerItem.action!!
                            ),
                            bannerItem.shippingUrl.orEmpty()
                        )
                    )
                } ?: run {
                    // Without a scope, the action URL is opened through BrowserUtils with the host
                    // activity.
                    BrowserUtils.openUrl(
                        getActionUrl(
                            bannerItem.id.orEmpty(),
                            bannerItem.action!!
                        ),
                        requireActivity()
                    )
                }

            } else if (bannerItem.isWebView()) {
                openInWebView = true
                bannerItem.scope?.let { scopeStr ->
                    pendingClientId = bannerItem.clientId!!
                    viewModel.requestToGenerateTokenForBanner(
                        BannerTokenModel(
                            scopeStr,
                            bannerItem.clientId!!,
                            bannerItem.title.orEmpty(),
                            getActionUrl(
                                bannerItem.id.orEmpty(),
                                bannerItem.action!!
                            ),
                            bannerItem.shippingUrl.orEmpty()
                        )
                    )
                } ?: run {
                    // Without a scope, the in-app web page opens the action URL. The shippingUrl
                    // is passed as the callback URL.
                    openWebPage(
                        WebPageArgs(
                            getActionUrl(
                                bannerItem.id.orEmpty(),
                                bannerItem.action!!
                            ),
                            title = bannerItem.title.orEmpty(),
                            callBackUrl = bannerItem.shippingUrl.orEmpty()
                        )
                    )
                }
            }

        } catch (ex: Exception) {
            // Any failure, including a null clientId or action, is only printed, and the tap has
            // no other effect.
            ex.printStackTrace()
        }
    }

    /**
     * Follows the same gate and branching as the single-banner handler, but for a grouped
     * ExtraBanners item.
     */
    private fun onShopMultipleBannerClicked(items: ExtraBanners) {
        try {
            Log.d(TAG, "onShopMultipleBannerClicked: ")
            if (!sp.userHasNationalCode()) {
                ensureNationalCode { onShopMultipleBannerClicked(items) }
                return
            }
            if (items.isWebPage()) {
                openInWebView = false
                items.scope?.let { scopeStr ->
                    viewModel.requestToGenerateTokenForBanner(
                        BannerTokenModel(
                            scopeStr,
                            items.clientId!!,
                            items.title.orEmpty(),
                            getActionUrl(
                                items.id.orEmpty(),
                                items.action!!
                            ),
                            items.shippingUrl.orEmpty()
                        )
                    )
                } ?: run {
                    BrowserUtils.openUrl(
                        getActionUrl(
                            items.id.orEmpty(),
                            items.action!!
                        ),
                        requireActivity()
                    )
                }

            } else if (items.isWebView()) {
                // The web-view path stores the clientId in pendingClientId before requesting the
                // token.
                openInWebView = true
                items.scope?.let { scopeStr ->
                    pendingClientId = items.clientId!!
                    viewModel.requestToGenerateTokenForBanner(
                        BannerTokenModel(
                            scopeStr,
                            items.clientId!!,
                            items.title.orEmpty(),
                            getActionUrl(
                                items.id.orEmpty(),
                                items.action!!
                            ),
                            items.shippingUrl.orEmpty()
                        )
                    )
                } ?: run {
                    openWebPage(
                        WebPageArgs(
                            getActionUrl(
                                items.id.orEmpty(),
                                items.action!!
                            ),
                            title = items.title.orEmpty(),
                            callBackUrl = items.shippingUrl.orEmpty()
                        )

                    )
                }
            }


        } catch (e: Exception) {
            // Failures here are likewise only printed.
            e.printStackTrace()
        }

    }

    private fun onShopBannerRetryClicked() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView:")
        // Inflates with an inflater from the fragment's context instead of the inflater passed in.
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentWalletLandingBinding.inflate(
            LayoutInflater.from(requireContext()),
            container,
            false
        )

        return binding.root
    }
}
