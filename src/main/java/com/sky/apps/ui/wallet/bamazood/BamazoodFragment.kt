/*
 * Shows a vertical list of shop sections taken from the app config banners, with a header image
 * and a back button. Which sections appear depends on whether a club is active and, if so, which
 * one is selected. Clicks on sections, banners, multi-banners and discount banners lead to a local
 * screen, the external browser, a shop screen, a web view, or a token request through the view
 * model. The click handlers set isWebView and pendingClientId before a request is sent. The view
 * must be inflated in onCreateView before onViewCreated runs setup, and onDestroyView drops the
 * binding and the adapter's timer.
 */
package com.sky.apps.ui.wallet.bamazood

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.appConfig.ExtraBanners
import com.sky.apps.data.apiDataModel.appConfig.ShopHome
import com.sky.apps.data.apiDataModel.appConfig.getActionUrl
import com.sky.apps.data.apiDataModel.profile.ProfileRes
import com.sky.apps.data.localDataModel.BannerTokenModel
import com.sky.apps.data.source.local.SharedPref
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.BamazoodAdapter
import unnamed.ChargeUtils
import unnamed.ClubState
import unnamed.IcFragmentBamazoodBinding

/**
 * Hilt injects sp when the fragment attaches, so it is ready before any click handler reads it.
 */
@AndroidEntryPoint
class BamazoodFragment : Hilt_BamazoodFragment() {
  private val logTag = BamazoodFragment::class.java.simpleName
  /**
   * Scoped to this fragment; the adapter also reads the server and local time difference from this
   * view model's sharedPref.
   */
  private val viewModel: BamazoodFragmentVM by viewModels()

  @Inject lateinit var sp: SharedPref
  /**
   * Set in onCreateView and cleared in onDestroyView. The setup methods dereference it with !!, so
   * they must run only while the view exists.
   */
  private var binding: IcFragmentBamazoodBinding? = null
  /**
   * Assigned only inside initRecycler when the config has banners, so every later access must
   * check isInitialized.
   */
  private lateinit var bamazoodAdapter: BamazoodAdapter

  /**
   * Records the route chosen by the last click. It is true for web-view and shop routes and false
   * for web-page banners that may open in the browser.
   */
  private var isWebView: Boolean = true
  /**
   * Client id of the last web-view token request, empty until one is made. The web-page banner
   * branches do not update it.
   */
  private var pendingClientId: String = ""

  /**
   * Fills a DisplayMetrics from the activity's default display and returns its width in pixels,
   * which initRecycler passes to the adapter.
   */
  private fun getScreenWidth(): Int {
    val displayMetrics = DisplayMetrics()
    requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.widthPixels
  }

  /**
   * initView and initRecycler both dereference the binding created in onCreateView. initAction
   * starts the flow collection last.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    Log.d(logTag, "onViewCreated:")
    // init view

    initView()

    // init Recycler
    initRecycler()

    // observe view model state
    initAction()


  }

  private fun initView() {
    Log.d(logTag, "initView:")

    // The !! throws if this runs before onCreateView or after onDestroyView.
    val gifImageView: ImageView = binding?.imgHeader!!

    // Load header image using Glide
    Glide.with(requireContext())
      .load(R.drawable.bamazood_header)
      .diskCacheStrategy(DiskCacheStrategy.DATA)
      .into(gifImageView)

    // back image btn
    binding!!.toolbar.btnBack.setOnClickListener {
      // Hands the back press to the activity's own back handling.
      requireActivity().onBackPressed()
    }
  }


  private fun initRecycler() {
    Log.i(logTag, "initRecycler: ")
    val outMetrics = DisplayMetrics()
    @Suppress("DEPRECATION")
    requireActivity().windowManager.defaultDisplay.getMetrics(outMetrics)

    // Pixel width passed to the adapter.
    val screenWidth = getScreenWidth()

    val linearLayoutManager: LinearLayoutManager


    val recyclerView: RecyclerView = binding!!.rvBamazood

    // Holds the filtered sections. It stays empty when shopHome is null, but the adapter is still
    // created whenever banners is non-null.
    val arrayList = ArrayList<ShopHome>()
    // If config or banners is null, no adapter or layout manager is set, so the list stays blank
    // and bamazoodAdapter stays uninitialized.
    AppConfig.config?.run {
      banners?.run {

        shopHome?.let { shopHomes ->

          if (ProfileRes.isAnyClubActive()) {
            when (ClubState.selectedClub) {
              3 -> {
                arrayList.addAll(shopHomes.filter {
                  it.club == ShopHome.type_all || it.club == "esteghlal"
                })
              }
              4 -> {
                arrayList.addAll(shopHomes.filter {
                  it.club == ShopHome.type_all || it.club == "perspolis"
                })
              }
              5 -> {
                arrayList.addAll(shopHomes.filter {
                  it.club == ShopHome.type_all || it.club == "sepahan"
                })
              }
              6 -> {
                arrayList.addAll(shopHomes.filter {
                  it.club == ShopHome.type_all || it.club == "traxtor"
                })
              }
            }

          } else {
            // With no active club, only type_all and type_none sections are kept, so club-tagged
            // sections are hidden.
            arrayList.addAll(shopHomes.filter { it.club == ShopHome.type_all || it.club == ShopHome.type_none })
          }
        }


        // The adapter's four click lambdas map in order to section, banner, multi-banner and
        // discount-banner handlers.
        bamazoodAdapter = BamazoodAdapter(
          requireContext(),
          arrayList,
          viewModel.sharedPref.serverLocalDiffTime,
          screenWidth,
          { home, position -> shopHomeCallBacK(home, position) },
          { home, position -> shopBannerCallBacK(home, position) },
          { banners -> shopMultipleBannerCallBacK(banners) },
          { home, position -> discountBannerCallBacK(home, position) },
        )
        recyclerView.adapter = bamazoodAdapter
        // Vertical and not reversed, so sections appear in config order from the top.
        linearLayoutManager = LinearLayoutManager(
          requireContext(), RecyclerView.VERTICAL, false
        )
        recyclerView.layoutManager = linearLayoutManager
      }
    }


  }

  /**
   * Chains to initObserve and then initProfileObserver. Only the profile observer is started.
   */
  private fun initAction() {

    initObserve()
  }

  private fun initObserve() {
    initProfileObserver()
  }

  private fun initProfileObserver() {
    // The outer flow emits inner flows, and each inner state is collected. Loading,
    // ShowUserAlreadyCharged and ForceUpdate show the loading state, and the four error kinds show
    // their message. Success starts collecting the limitation flow, so that flow is observed only
    // after a seller-services success.
    collectFlow(viewModel.sellerServicesData) { nestedFlow ->
      collectFlow(nestedFlow) { state ->
        when (state) {
          is LoadStates.Loading -> {
            setLoading()
          }

          is LoadStates.Error -> {
            setError(state.message)
          }

          is LoadStates.InvalidIpError -> {
            setError(state.message)
          }

          is LoadStates.GeneralError -> {
            setError(state.message)
          }

          is LoadStates.BusinessError -> {
            setError(state.message)
          }

          is LoadStates.Success<*> -> {
            // A null payload skips setting seller values, but the limitation collection below
            // still starts.
            state.data?.let { sellerServicesRes ->
              setSellerServicesValues(sellerServicesRes)
            }
            collectFlow(viewModel.checkSuperAppLimitationData) { nestedFlow ->
              collectFlow(nestedFlow) { state ->
                when (state) {
                  is LoadStates.Loading -> {
                    setLoading()
                  }

                  is LoadStates.Error -> {
                    setError(state.message)
                  }

                  is LoadStates.InvalidIpError -> {
                    setError(state.message)
                  }

                  is LoadStates.GeneralError -> {
                    setError(state.message)
                  }

                  is LoadStates.BusinessError -> {
                    setError(state.message)
                  }

                  is LoadStates.Success<SuperAppLimitationRes> -> {
                    // Success runs setSuperAppLimitationValues without reading the response
                    // payload.
                    setSuperAppLimitationValues()
                  }
                }
              }
            }
          }

          is LoadStates.ShowUserAlreadyCharged -> {
            setLoading()
          }

          is LoadStates.ForceUpdate -> {
            setLoading()
          }

        }
      }
    }
  }


  /**
   * The web-page and web-view branches do the same thing: a token request only when scope is set,
   * and nothing otherwise. Any other section opens the shop screen with serviceCode as its url.
   * There is no try/catch here, unlike the banner handlers.
   */
  private fun shopHomeCallBacK(home: ShopHome, position: Int) {

    if (home.isWebPage) {
      isWebView = true

      home.scope?.let {
        // clientId must be non-null whenever scope is set, or the !! throws.
        pendingClientId = home.clientId!!
        viewModel.requestToGenerateTokenForService(
          BannerTokenModel(
            scope = home.scope,
            clientId = home.clientId,
            title = home.title ?: "",
            redirectUrl = home.url,
            shippingUrl = home.shippingUrl ?: ""
          )
        )
      }

    } else if (home.isWebView) {
      isWebView = true
      home.scope?.let {
        pendingClientId = home.clientId!!
        viewModel.requestToGenerateTokenForService(
          BannerTokenModel(
            scope = home.scope,
            clientId = home.clientId!!,
            title = home.title ?: "",
            redirectUrl = home.url,
            shippingUrl = home.shippingUrl ?: "",
          )
        )
      }
    } else {
      isWebView = true
      // Missing values fall back to defaults: serviceCode becomes "", shippingIsActive becomes
      // false and round becomes 0.
      val action = BamazoodFragmentDirections.navToShopFragment(
        url = home.serviceCode ?: "",
        title = home.title,
        shippingIsActive = home.shippingIsActive ?: false,
        isHideTab52 = home.isHideTab52,
        round = home.round ?: 0L,
        shippingUrl = home.shippingUrl ?: "",
        shopTabData = null
      )
      Navigate(action)
    }
  }

  /**
   * Without a national code, getNationalCode gets a callback that re-runs this handler with the
   * same banner, so the click resumes afterwards. Local pages go to their preset direction. Web
   * pages request a token when scope is set and open the browser otherwise. Web views request a
   * token when scope is set and open the in-app web view otherwise.
   */
  private fun shopMultipleBannerCallBacK(home: ExtraBanners) {

    try {
      Log.d(logTag, "onShopMultipleBannerClicked: ")
      if (!sp.userHasNationalCode()) {
        getNationalCode {
          shopMultipleBannerCallBacK(home)
        }
      } else
        if (home.isLocalPage) {
          if (home.destinationPageFromBamazoodFragmentNavDirection != null) {
            Navigate(home.destinationPageFromBamazoodFragmentNavDirection!!)
          }
        } else if (home.isWebPage) {
          // Web-page requests leave pendingClientId unchanged.
          isWebView = false
          home.scope?.let {
            viewModel.requestToGenerateTokenForService(
              BannerTokenModel(
                scope = (home.scope),
                clientId = (home.clientId!!),
                title = home.title ?: "",
                redirectUrl = (home.id ?: "").getActionUrl(home.action!!),
                shippingUrl = home.shippingUrl ?: ""
              )
            )
          } ?: (
              ChargeUtils
                .openUrlInBrowser(
                  (home.id ?: "").getActionUrl(home.action!!),
                  requireActivity()
                )
              )
        } else if (home.isWebView) {
          isWebView = true
          home.scope?.let {
            pendingClientId = home.clientId!!
            viewModel.requestToGenerateTokenForService(
              BannerTokenModel(
                scope = (home.scope),
                clientId = (home.clientId!!),
                title = home.title ?: "",
                redirectUrl = (home.id ?: "").getActionUrl(home.action!!),
                shippingUrl = home.shippingUrl ?: ""
              )
            )
          } ?: Navigate(
            BamazoodFragmentDirections.navToWebView(
              (home.id ?: "").getActionUrl(home.action!!),
              home.title ?: "", false, false, false, 0L, home.shippingUrl ?: "", null
            )
          )
        }
    } catch (e: Exception) {
      // A null clientId or action throws inside the try and is only printed, so the click then
      // does nothing.
      e.printStackTrace()
    }
  }

  /**
   * Follows the same routing as shopMultipleBannerCallBacK but takes a ShopHome. position is used
   * only to retry the call after the national code step.
   */
  private fun shopBannerCallBacK(home: ShopHome, position: Int) {

    Log.d(logTag, "onShopBannerClicked: ")

    try {
      if (!sp.userHasNationalCode()) {
        getNationalCode {
          shopBannerCallBacK(home, position)
        }
      } else {
        if (home.isLocalPage) {
          if (home.destinationPageFromBamazoodFragmentNavDirection != null) {
            Navigate(home.destinationPageFromBamazoodFragmentNavDirection!!)
          }
        } else if (home.isWebPage) {
          isWebView = false
          home.scope?.let {
            viewModel.requestToGenerateTokenForService(
              BannerTokenModel(
                scope = (home.scope),
                clientId = (home.clientId!!),
                title = home.title ?: "",
                redirectUrl = (home.id ?: "").getActionUrl(home.action!!),
                shippingUrl = home.shippingUrl ?: ""
              )
            )
          } ?: (
              ChargeUtils
                .openUrlInBrowser(
                  (home.id ?: "").getActionUrl(home.action!!),
                  requireActivity()
                )
              )
        } else if (home.isWebView) {
          isWebView = true
          home.scope?.let {
            pendingClientId = home.clientId!!
            viewModel.requestToGenerateTokenForService(
              BannerTokenModel(
                scope = (home.scope),
                clientId = (home.clientId!!),
                title = home.title ?: "",
                redirectUrl = (home.id ?: "").getActionUrl(home.action!!),
                shippingUrl = home.shippingUrl ?: ""
              )
            )
          } ?: Navigate(
            BamazoodFragmentDirections.navToWebView(
              (home.id ?: "").getActionUrl(home.action!!),
              home.title ?: "",
              false,
              false,
              false,
              0L,
              home.shippingUrl ?: "",
              null
            )
          )
        }
      }
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
    }

  }

  /**
   * Reads its target from home.extraData.discountBanners[position], but decides between token and
   * fallback by home.scope rather than by the banner's own scope. Any case that is not a web page,
   * web views included, takes the second branch.
   */
  private fun discountBannerCallBacK(home: ShopHome, position: Int) {

    try {
      if (!sp.userHasNationalCode()) {
        getNationalCode {
          discountBannerCallBacK(home, position)
        }
      } else if (home.isWebPage) {
        isWebView = false
        home.scope?.let {
          viewModel.requestToGenerateTokenForService(
            BannerTokenModel(
              scope = (home.extraData!!.discountBanners!![position].scope!!),
              clientId = (home.extraData!!.discountBanners!![position].clientId!!),
              title = home.title ?: "",
              redirectUrl = home.extraData!!.discountBanners!![position].url!!,
              shippingUrl = home.extraData!!.discountBanners!![position].shippingUrl ?: ""
            )
          )
        } ?: (
            ChargeUtils.openUrlInBrowser(
              home.extraData!!.discountBanners!![position].url!!,
              requireActivity()
            )
            )
      } else {
        isWebView = true
        home.scope?.let {
          pendingClientId = home.extraData!!.discountBanners!![position].clientId!!
          viewModel.requestToGenerateTokenForService(
            BannerTokenModel(
              scope = (home.extraData!!.discountBanners!![position].scope!!),
              clientId = (home.extraData!!.discountBanners!![position].clientId!!),
              title = home.title ?: "",
              redirectUrl = home.extraData!!.discountBanners!![position].url!!,
              shippingUrl = home.extraData!!.discountBanners!![position].shippingUrl ?: ""
            )
          )
        } ?: Navigate(
          BamazoodFragmentDirections.navToWebView(
            home.extraData!!.discountBanners!![position].url ?: "",
            home.title ?: "",
            false,
            false,
            false,
            0L,
            home.shippingUrl ?: "",
            null
          )
        )
      }
    } catch (e: Exception) {
      // Failures are logged as errors with the exception, and no navigation happens.
      Log.e(logTag, "discountBannerCallBacK: ", e)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    Log.d(logTag, "onCreateView:")

    // Inflated without attaching to the container, since the fragment manager adds the root
    // itself.
    binding = IcFragmentBamazoodBinding.inflate(inflater, container, false)
    binding!!.run {
      // The fragment, not viewLifecycleOwner, is set as the binding's lifecycle owner.
      lifecycleOwner = this@BamazoodFragment
    }
    return binding?.root!!
  }

  /**
   * The binding is released before super so that no view reference outlives the view.
   */
  override fun onDestroyView() {
    Log.d(logTag, "onDestroyView: ")
    binding = null
    // the adapter is only created when the app config has banners
    if (::bamazoodAdapter.isInitialized) {
      // Calling destroyTimer on an uninitialized lateinit would throw, which is why the
      // isInitialized check guards it.
      bamazoodAdapter.destroyTimer()
    }
    super.onDestroyView()
  }


}
