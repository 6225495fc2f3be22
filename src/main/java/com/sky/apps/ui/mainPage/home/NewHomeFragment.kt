/*
 * Builds the home screen at runtime from the remote app configuration. Each active home section
 * becomes an inflated view appended, in config order, to a vertical container, with its own
 * adapter and scroll listener. Every tap goes through one click handler, which routes to a local
 * destination, an external browser or an in-app web view, and sends logged-out users to login
 * first. The binding is kept across view recreation so built sections survive navigation. A
 * rebuild happens only when MainActivity.homeNeedsRefresh is set or the activity view model's
 * reloadHomePage emits true; it clears the container, re-arms the shared banner countdown state
 * and calls initView again.
 */
package com.sky.apps.ui.mainPage.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.appConfig.HomeItemTimer
import com.sky.apps.data.apiDataModel.appConfig.HomeSectionsItem
import com.sky.apps.ui.LoginRegisterActivity
import com.sky.apps.ui.mainPage.MainActivity
import com.sky.apps.ui.mainPage.MainActivityVM
import com.sky.apps.util.view.SmoothLayoutManager
import com.zhpan.indicator.IndicatorView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import unnamed.AppPreferences
import unnamed.BackgroundColorObserver
import unnamed.BalanceObserver
import unnamed.BannerAdapter
import unnamed.BannerCountDownTimer
import unnamed.BannerScrollListener
import unnamed.BaseHomeFragment
import unnamed.CardListAdapter
import unnamed.CardListScrollListener
import unnamed.DiscountStatus
import unnamed.FragmentNewHomeBinding
import unnamed.GridPagerAdapter
import unnamed.SimpleGridAdapter
import unnamed.SimpleGridScrollListener
import unnamed.TimerBannerScrollListener
import unnamed.WebViewDirection

/**
 * The fragment instance can outlive its view, and its fields persist across view recreations,
 * which the binding reuse below depends on.
 */
class NewHomeFragment : BaseHomeFragment() {

    /**
     * homeViewModel is scoped to this fragment, while mainViewModel is shared with the hosting
     * activity and carries the reloadHomePage signal.
     */
    private val homeViewModel: NewHomeFragmentVM by viewModels()
    private val mainViewModel: MainActivityVM by activityViewModels()
    /**
     * Holds only the adapter of the most recently built timer-based banner; each such section
     * overwrites it.
     */
    private var bannerAdapter: BannerAdapter? = null
    /**
     * At most one countdown is referenced here; it is cancelled before a replacement starts and on
     * every rebuild.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Kept once inflated so onCreateView can hand back the same view tree, with its already built
     * sections, instead of inflating again.
     */
    private lateinit var binding: FragmentNewHomeBinding
    /**
     * Starts at -1 so the first GRID section built brings it to 0; it grows by one per GRID
     * section added.
     */
    private var gridSectionIndex = -1

    /**
     * Guards the one-time work in onViewCreated (binding the view model and the first loads) so it
     * does not repeat when the view is recreated.
     */
    private var firstViewCreated: Boolean = true

    /**
     * True means startCountDown may start a timer; it becomes false once one starts and is reset
     * to true only by the rebuild paths.
     */
    private var timerReady: Boolean = true

    public var needsRefresh = true

    /**
     * Once true, later section clicks send their event name without the elapsed-time suffix.
     */
    private var fcmEventSent = false

    /**
     * Must be assigned before initView, onViewCreated, onResume or navigateTo run, since each
     * reads it; otherwise access throws UninitializedPropertyAccessException.
     */
    lateinit var sp: AppPreferences

    private var backPressedOnce = false


    /**
     * Registers the back-press handler with this fragment as lifecycle owner, so it is active only
     * while the fragment is started and is removed when it is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created enabled, so while registered it consumes every back press and the default back
        // behaviour never runs from the home page.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Two presses within the window exit: a press at 0 s shows the message, and a
                // press at 1.5 s exits, while a press at 2.5 s only shows the message again.
                if (backPressedOnce) {
                    exitApplication()
                } else {
                    showMessage(getString(R.string.toExitApplicationPressBackButtonOneMoreTime))

                    backPressedOnce = true
                    // Launched in the fragment's lifecycleScope, so the reset is cancelled along
                    // with the fragment.
                    lifecycleScope.launch {
                        delay(2000)
                        backPressedOnce = false
                    }
                }
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            callback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returning a root that still has its old parent would make the new container throw on
        // add, so it is detached first.
        if (this::binding.isInitialized) {
            // If binding is already initialized, detach its root from the previous parent
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        } else {
            // If binding is not initialized, inflate it and set up the view hierarchy
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_new_home,
                container,
                false
            )

            // Bind lifecycleOwner and set up other bindings
            binding.lifecycleOwner = this
            // Generated data binding setter that exposes the view model to layout expressions.
            binding.setHomeViewModel(homeViewModel)
        }

        // Builds sections only when the container is empty and no refresh is pending; when a
        // refresh is pending, onViewCreated clears and rebuilds, and building here too would
        // duplicate every section.
        if (binding.homeMainLinear.childCount == 0 && !MainActivity.homeNeedsRefresh) {
            initView()
        }

        // Return the root view of the binding
        return binding.root
    }


    companion object {

        const val defaultIndex = 0

    }

    // Parses a "yyyy-MM-dd'T'HH:mm:ss" timestamp into epoch millis, 0 when malformed
    fun parseDate(dateString: String): Long {
        // Uses the default locale and time zone, so the text is read as device-local time; a new
        // formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        return try {
            // parse throws ParseException rather than returning null when nothing parses, so the
            // catch gives 0L; text after a valid leading timestamp is ignored.
            val date: Date = format.parse(dateString)!!
            date.time
        } catch (e: ParseException) {
            e.printStackTrace()
            0L
        }
    }

    // Starts the banner countdown only once until the home page is refreshed
    fun startCountDown(view: View, timer: HomeItemTimer, remaining: Long) {
        if (timerReady) {
            countDownTimer?.cancel()
            timerReady = false
            // remaining is passed both as given and as its absolute value, with a 1000 ms
            // interval, so a remaining of -5000 yields 5000 for the second argument.
            countDownTimer = BannerCountDownTimer(this, view, timer, remaining, abs(remaining), 1000L).start()
        }
    }

    /**
     * Empty override: updates delivered by the base class cause no action here.
     */
    override fun onReceiveUpdate() {}

    // Calling in initView()
    private fun configTimer(homeCustomView: View, timer: HomeItemTimer) {

        // Runs the view model's timer setup on the IO dispatcher with the banner view and the
        // section's timer.
        CoroutineScope(Dispatchers.IO).launch {
            homeViewModel.startTimer(homeCustomView, timer)
        }
    }

    /**
     * Reads the stored AppConfig and appends one view per active section, in list order. A null
     * config or null section list adds nothing, and section types not matched below are skipped
     * silently.
     */
    private fun initView() {
        lifecycleScope.launch {
            // View inflation and addView must happen on the main thread, so the whole build runs
            // on Dispatchers.Main.
            withContext(Dispatchers.Main) {

                val apiConfigModel = AppConfig.getAppConfig()
                apiConfigModel?.homeSections?.apply {
                    // filter keeps the original order, so the screen order matches the
                    // configuration order.
                    val activeSections = filter { it.isActive }

                    activeSections.forEach { section ->
                        when (section.type) {
                            "GRID" -> {
                                // An empty GRID section is dropped entirely, title included; other
                                // section types are added even with no items.
                                if (section.items.count() > 0) {
                                    val title = section.title
                                    val items = section.items
                                    val inflater = LayoutInflater.from(requireContext())
                                    val customView = inflater.inflate(
                                        R.layout.homepage_all_services_layout,
                                        binding.homeMainLinear,
                                        false
                                    )
                                    // Set your custom view properties here (e.g., text, image, etc.)
                                    val titleTextView = customView.findViewById<TextView>(R.id.title_textview)
                                    titleTextView.text = title

                                    gridSectionIndex++
                                    val adapter =
                                        GridPagerAdapter( requireActivity() , items.chunked(
                                            8
                                        ) , sp.layoutDirection(), { handleSectionClick(it) })

                                    customView.findViewById<ViewPager2>( R.id.viewPager)
                                        .adapter = adapter
                                    adapter.notifyDataSetChanged()

                                    customView.findViewById<IndicatorView>(R.id.view_pager_indicator).apply {
                                        setSliderWidth(resources.getDimension(R.dimen.space8))
                                        setSliderHeight(resources.getDimension(R.dimen.space8))
                                        setSlideMode(3)
                                        setIndicatorStyle(0)
                                        setOrientation(3)
                                        // Ties the indicator to the same pager so it follows its
                                        // page count and current page.
                                        setupWithViewPager(
                                            customView.findViewById<ViewPager2>( R.id.viewPager)
                                        )
                                        // With 8 items or fewer everything fits on one page, so
                                        // the indicator is hidden.
                                        visibility = if(items.count() <= 8) View.GONE else View.VISIBLE
                                    }

                                    // Add the custom view to the LinearLayout
                                    TransitionManager.beginDelayedTransition(binding.homeMainLinear, AutoTransition())
                                    // Added after beginDelayedTransition so the container animates
                                    // the new child in.
                                    binding.homeMainLinear.addView(customView)
                                    binding.homeMainLinear.refreshDrawableState()
                                }
                            }

                            "BANNER" -> {

                                // Timer-based banners keep the timer area visible, start the view
                                // model timer and begin in DiscountStatus.BEFORE with
                                // TimerBannerScrollListener; plain banners hide the timer area and
                                // use BannerScrollListener.
                                if(section.isTimerBased) {
                                    val title = section.title
                                    val items = section.items
                                    val timer = section.timer


                                    val inflater = LayoutInflater.from(requireContext())
                                    val customView = inflater.inflate(
                                        R.layout.homepage_banner_layout,
                                        binding.homeMainLinear,
                                        false
                                    )
                                    // Set your custom view properties here (e.g., text, image, etc.)
                                    if (title != null) {
                                        customView.findViewById<TextView>(R.id.title_txt).text = title
                                    }


                                    // Starts the view model timer for this section's timer with
                                    // the freshly inflated view, before the view is attached.
                                    configTimer(customView, timer)
                                    val recyclerView = customView.findViewById<RecyclerView>(R.id.recycler_view)
                                    val layoutManager =
                                        SmoothLayoutManager(
                                            requireActivity(),
                                            LinearLayoutManager.HORIZONTAL,
                                            false
                                        )
                                    recyclerView.layoutManager = layoutManager
                                    // Stored in the field rather than a local, unlike the plain
                                    // banner branch, so it stays reachable after the build.
                                    bannerAdapter = BannerAdapter(
                                        context = requireActivity(),
                                        items = items,
                                        discountStatus = DiscountStatus.BEFORE,
                                        callback = { handleSectionClick(homeSection = items[it]) },
                                    )
                                    recyclerView.adapter = bannerAdapter
                                    recyclerView.addOnScrollListener(
                                        TimerBannerScrollListener(recyclerView, this@NewHomeFragment, items)
                                    )

                                    // Add the custom view to the LinearLayout
                                    TransitionManager.beginDelayedTransition(binding.homeMainLinear, AutoTransition())
                                    binding.homeMainLinear.addView(customView)
                                } else {
                                    val title = section.title
                                    val items = section.items
                                    val inflater = LayoutInflater.from(requireContext())
                                    val customView = inflater.inflate(
                                        R.layout.homepage_banner_layout,
                                        binding.homeMainLinear,
                                        false
                                    )
                                    // Set your custom view properties here (e.g., text, image, etc.)
                                    if (title != null) {
                                        customView.findViewById<TextView>(R.id.title_txt).text = title
                                    }
                                    // Plain banners have no countdown, so the timer block from the
                                    // shared layout is hidden.
                                    customView.findViewById<ConstraintLayout>(R.id.timer_layout).visibility = View.GONE
                                    val recyclerView = customView.findViewById<RecyclerView>(R.id.recycler_view)
                                    val layoutManager =
                                        SmoothLayoutManager(
                                            requireActivity(),
                                            LinearLayoutManager.HORIZONTAL,
                                            false
                                        )
                                    recyclerView.layoutManager = layoutManager
                                    recyclerView.adapter = BannerAdapter(
                                        context = requireActivity(),
                                        items = items,
                                        callback = { handleSectionClick(homeSection = items[it]) }
                                    )
                                    recyclerView.addOnScrollListener(
                                        BannerScrollListener(recyclerView, this@NewHomeFragment, items)
                                    )

                                    // Add the custom view to the LinearLayout
                                    TransitionManager.beginDelayedTransition(binding.homeMainLinear, AutoTransition())
                                    binding.homeMainLinear.addView(customView)
                                }

                            }
                            "FULLBANNER" -> {
                                // A full banner carries no title or item list: only an image and a
                                // single action.
                                val imageUrl = section.imageUrl
                                val action = section.action

                                val inflater = LayoutInflater.from(requireContext())
                                val customView = inflater.inflate(
                                    R.layout.homepage_full_banner_layout,
                                    binding.homeMainLinear,
                                    false
                                )
                                val width = requireActivity().resources.displayMetrics.widthPixels.toDouble()
                                val params = customView.layoutParams
                                // Height follows a fixed 2.35 width ratio of the screen width; for
                                // example, 1080 px wide gives 459.57, truncated to 459 px.
                                params.height = (width / 2.35).toInt()
                                customView.layoutParams = params

                                // Bound to the activity; the placeholder shows until the bitmap
                                // arrives and stays if loading fails.
                                Glide
                                    .with(requireActivity())
                                    .asBitmap()
                                    .load(imageUrl)
                                    .placeholder(R.drawable.ic_fullbanner_placeholder)
                                    .into(customView.findViewById<ImageView>(R.id.fullBannerImage))

                                customView.findViewById<CardView>(R.id.full_banner_card).setOnClickListener {
                                    // Wraps the section's action in a HomeSectionsItem so the
                                    // shared click handler can be reused; other fields take their
                                    // defaults.
                                    handleSectionClick(
                                        homeSection = HomeSectionsItem(
                                            action = action,
                                        )
                                    )
                                }
                                TransitionManager.beginDelayedTransition(binding.homeMainLinear, AutoTransition())
                                binding.homeMainLinear.addView(customView)

                            }
                            "CARDLIST" -> {
                                // Same pattern as the banner branch, with the card list layout,
                                // adapter and scroll listener; a null title leaves the layout's
                                // default text.
                                val title = section.title
                                val items = section.items
                                val inflater = LayoutInflater.from(requireContext())
                                val customView = inflater.inflate(
                                    R.layout.homepage_card_list_layout,
                                    binding.homeMainLinear,
                                    false
                                )
                                // Set your custom view properties here (e.g., text, image, etc.)
                                if (title != null) {
                                    val titleTextView = customView.findViewById<TextView>(R.id.homepage_cardlist_title)
                                    titleTextView.text = title
                                }
                                val recyclerView = customView.findViewById<RecyclerView>(R.id.homepage_cardlist_recyclerview)
                                val layoutManager = SmoothLayoutManager(
                                            requireActivity(),
                                    LinearLayoutManager.HORIZONTAL,
                                    false
                                )
                                recyclerView.layoutManager = layoutManager
                                recyclerView.adapter = CardListAdapter(
                                    requireActivity(),
                                    items,
                                    { handleSectionClick(homeSection = items[it]) },
                                )
                                recyclerView.addOnScrollListener(
                                    CardListScrollListener(recyclerView, this@NewHomeFragment, items)
                                )

                                // Add the custom view to the LinearLayout
                                TransitionManager.beginDelayedTransition(binding.homeMainLinear, AutoTransition())
                                binding.homeMainLinear.addView(customView)
                            }
                            "SIMPLEGRID" -> {
                                // Same pattern again for simple grids, laid out as a horizontal
                                // list.
                                val title = section.title
                                val items = section.items
                                val inflater = LayoutInflater.from(requireContext())
                                val customView = inflater.inflate(
                                    R.layout.homepage_simple_grid_layout,
                                    binding.homeMainLinear,
                                    false
                                )
                                // Set your custom view properties here (e.g., text, image, etc.)
                                if (title != null) {
                                    val titleTextView = customView.findViewById<TextView>(R.id.homepage_simple_grid_title)
                                    titleTextView.text = title
                                }
                                val recyclerView = customView.findViewById<RecyclerView>(R.id.homepage_simple_grid_recyclerview)
                                val layoutManager = SmoothLayoutManager(
                                    requireActivity(),
                                    LinearLayoutManager.HORIZONTAL,
                                    false
                                )
                                recyclerView.layoutManager = layoutManager
                                recyclerView.adapter = SimpleGridAdapter(
                                    requireActivity(),
                                    items,
                                    { handleSectionClick(homeSection = items[it]) }
                                )
                                recyclerView.addOnScrollListener(
                                    SimpleGridScrollListener(recyclerView, this@NewHomeFragment, items)
                                )

                                // Add the custom view to the LinearLayout
                                TransitionManager.beginDelayedTransition(binding.homeMainLinear, AutoTransition())
                                binding.homeMainLinear.addView(customView)
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Sends the analytics event first, then picks one route in priority order: local page, then
     * external web page, then in-app web view. A local page with no destination and an empty or
     * null url both do nothing, and any exception is printed and swallowed.
     */
    fun handleSectionClick(homeSection: HomeSectionsItem) {
        try {

            sendFcmEvent(homeSection.action.fcmEvent)
            if (homeSection.action.isLocalPage) {
                homeSection.action.destinationPageNavDirection?.let {
                    navigateTo(it)
                }
            } else if (homeSection.action.isWebPage) {
                val url = homeSection.action.page

                val context = requireActivity()
                // A failure to start the viewer, such as no app able to open the url, is caught
                // here without reaching the outer catch.
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    context.startActivity(intent)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                val url = homeSection.action.url
                // Both a null and an empty url skip navigation.
                if (url?.isNotEmpty() == true) {
                    val title = homeSection.action.title

                    // Goes through navigateTo, so the in-app web view needs login just as local
                    // pages do, whereas the external browser branch does not.
                    navigateTo(
                        WebViewDirection(
                            url = url,
                            title = title
                        )
                    )
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The first click appends the milliseconds since homeViewModel.lastUpdateTime: with event "X"
     * and 1500 ms elapsed it sends "X-1500". Later clicks send the name unchanged, and an empty
     * name is dropped, except on the first click, where the suffix makes it non-empty.
     */
    private fun sendFcmEvent(event: String) {
        var eventToSend = event
        if (!fcmEventSent) {
            fcmEventSent = true
            val now = Calendar.getInstance()

            eventToSend +=
                "-${(now.timeInMillis - homeViewModel.lastUpdateTime).toString()}"
        }
        if (eventToSend.isNotEmpty()) {
            showFcmEvent(eventToSend)
        }
    }


    /**
     * Login gate for destinations reached from this page: logged-out users get the login event and
     * the login activity, and the requested destination is not kept for later.
     */
    private fun navigateTo(destinationDirection: NavDirections) {
        if (!sp.isLoggedIn()) {
            showFcmEvent( "Login_Mainpage")

            val i = Intent(requireActivity(), LoginRegisterActivity::class.java)
            startActivity(i)

        } else {
            navigate(destinationDirection)
        }
    }

    /**
     * Clears the built sections and the countdown state before rebuilding, so the new timer banner
     * can start a fresh countdown; the shared flag is cleared last.
     */
    private fun refreshHome() {
        // Removes children without requesting a layout pass; the views added by initView trigger
        // the relayout.
        binding.homeMainLinear.removeAllViewsInLayout()
        timerReady = true
        countDownTimer?.cancel()
        needsRefresh = true
        initView()
        MainActivity.homeNeedsRefresh = false

    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Handles refresh requests raised while the view stayed alive, such as returning from another
     * screen.
     */
    override fun onResume() {
        super.onResume()

        if (MainActivity.homeNeedsRefresh) {
            refreshHome()
        }
        // A cast failure when the host is not MainActivity is caught and printed.
        try {
            (activity as MainActivity).setBottomNavigationVisible(true)
        }catch (ex: Exception){
            ex.printStackTrace()
        }


        // Data refresh runs on each resume only for logged-in users.
        if(sp.isLoggedIn()) {
            homeViewModel.refresh()
        }
    }

    /**
     * The binding is not released here, which lets onCreateView reattach the same view tree later.
     */
    override fun onDestroyView() {


        super.onDestroyView()
    }

    /**
     * Runs on every view creation, but the first block only once per fragment instance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (firstViewCreated) {
            firstViewCreated = false

            binding.setHomeViewModel(homeViewModel)

            if(sp.isLoggedIn()) {
                // Initial loads happen only for logged-in users; a user who logs in later relies
                // on the refresh in onResume.
                homeViewModel.loadFirst()

                homeViewModel.loadSecond()
            }
        }

        // Mirrors refreshHome; on a first creation with a pending refresh, onCreateView skipped
        // building, so the sections are built only here.
        if (MainActivity.homeNeedsRefresh) {
            binding.homeMainLinear.removeAllViewsInLayout()
            needsRefresh = true
            timerReady = true
            countDownTimer?.cancel()
            initView()
            MainActivity.homeNeedsRefresh = false
        }



        // Observed with the view lifecycle as owner, so the observer is removed with the view and
        // re-added on recreation.
        mainViewModel.reloadHomePage.observe(
            viewLifecycleOwner
        ) { reloadHomePage ->
            if (reloadHomePage) {
                refreshHome()
            }
        }


        // Settings and notifications navigate directly, while the wallet goes through the login
        // gate in navigateTo.
        binding.settingButton.setOnClickListener { onSettingClick() }
        binding.notificationsButton.setOnClickListener { onNotificationsClick() }
        binding.walletButton.setOnClickListener { onWalletClick() }

        // The observer objects receive this fragment so they can update its views, and they are
        // removed with the view lifecycle.
        homeViewModel.backgroundColor.observe(viewLifecycleOwner, BackgroundColorObserver(this))

        homeViewModel.balance.observe(viewLifecycleOwner, BalanceObserver(this))

    }

    /**
     * Navigates to settings by a fixed action id, without the login check.
     */
    private fun onSettingClick() {
        navigate(
            ActionOnlyNavDirections(
                R.id.navAction_new_home_to_setting
            )
        )
    }

    /**
     * Same direct navigation for notifications, with no login check.
     */
    private fun onNotificationsClick() {
        navigate(
            ActionOnlyNavDirections(
                R.id.navAction_new_home_to_notifications
            )
        )
    }

    /**
     * The wallet requires login, so it uses navigateTo rather than navigate.
     */
    private fun onWalletClick() {
        navigateTo(
            ActionOnlyNavDirections(
                R.id.navAction_new_home_to_wallet
            )
        )
    }
}
