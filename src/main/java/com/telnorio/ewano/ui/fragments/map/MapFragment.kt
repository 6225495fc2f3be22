/*
 * Lets the user pick a point on a Google map and turn it into an address for sign-up, profile or
 * credit flows. Every time the camera stops, updateTargetMarker hides the register button and asks
 * the view model to reverse-geocode the centre. The MapStateUI states that come back on geoFlow
 * set the loading overlay, the address text and the register button, or lead to navigation. Device
 * fixes from LocationTracker go into viewModel.locationState, whose collector moves the camera,
 * and that move starts another lookup. The register button then either saves the resolved point
 * through the view model or passes it on to the address screens, depending on the navigation
 * arguments. googleMap is only assigned in onMapReady, so any code that touches the map has to run
 * after the map is ready.
 */
package com.telnorio.ewano.ui.fragments.map

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import com.telnorio.ewano.core.data.source.entity.geo.GeoEntity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng

import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentMapBinding as MapBinding
import app.helpers.hide
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.map.MapFragmentArgs
import app.ui.dialog.LocationTracker
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class MapFragment : Hilt_MapFragment(R.layout.fragment_map) {

    val TAG = "MapFragment"


    /**
     * The binding is tied to the fragment's view, so it is only valid between onViewCreated and
     * the view's destruction.
     */
    val binding: MapBinding by viewBinding(MapBinding::bind)
    val args: MapFragmentArgs by navArgs()
    val viewModel by viewModels<MapFragmentViewModel>()
    /**
     * Set from args.address when the view is created, and cleared on every camera stop.
     */
    private var selectedAddress: AddressDetailsEntity? = null

    var lastLocation: Location? = null
    /** True until the first location fix has moved the camera. */
    var firstLoad = true

    /**
     * Assigned in onMapReady. enableMyLocation, requestLocationPermission and updateTargetMarker
     * are only reached from the map's own callbacks, and moveCamera checks isInitialized itself.
     */
    lateinit var googleMap: GoogleMap

    private var isFirstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName(MapFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model outlives the view, so a location kept from an earlier view is reset here.
        // Otherwise the StateFlow collector below would replay it at once.
        viewModel.locationState.value = Pair(null, null)
        // A map fragment already in the child fragment manager is reused, for example one restored
        // after recreation, so the container never gets a second map.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                childFragmentManager.commit {
                    add(R.id.map, it)
                }
            }

        viewLifecycleOwner.lifecycleScope.launch {
            // getMapAsync returns at once and calls onMapReady later. checkLocationEnabled may
            // therefore ask for a location before the map exists.
            mapFragment.getMapAsync { map -> onMapReady(map) }
            checkLocationEnabled()
        }

        // Asks for a fresh network location again; the debounce keeps rapid taps from starting
        // several requests.
        binding.currentLocationCv.setDebouncedClickListener {
            checkLocationEnabled()
        }

        binding.btnRegister.setClickListener {
            // When neither address argument is set, the button does nothing.
            if (args.address != null || args.addressEntity != null) {
                viewModel.geoEntity?.let {
                    // Only this path saves the point itself: the view model stores it as the
                    // credit delivery address and answers with CreditUpdatedAddressApi, which
                    // opens the credit inquiry.
                    if (args.isFromMivaBex) {
                        viewModel.updateAddress()
                    } else {
                        val directions =
                            MapFragmentDirections.actionMapFragmentToAddressFragment().apply {
                                geoEntity = viewModel.geoEntity
                                _addressDetailsArgs = args.address ?: args.addressEntity
                                isFromSignup = args.isFromSignup
                                updateProfileInfo = args.updateProfileInfo
                            }
                        // The credit item is creditItem or, under NEW_CREDIT_FLOW, shopCredit, and
                        // args.address must be set, or `!!` throws. The update type is SIGN_UP
                        // when (updateProfileInfo or isFromSignup) holds with NEW_CREDIT_FLOW,
                        // UPDATE when it holds without it, and otherwise NONE. For example,
                        // isFromSignup true with NEW_CREDIT_FLOW false gives UPDATE.
                        if (args.isFromCreditShop)
                            findNavController().navigate(
                                MapFragmentDirections.actionMapFragmentToAddressFragmentCreditShop(
                                    if (Config.NEW_CREDIT_FLOW) (args.creditItem
                                        ?: args.shopCredit)!! else args.creditItem!!,
                                    if ((args.updateProfileInfo || args.isFromSignup) && Config.NEW_CREDIT_FLOW) {
                                        ProfileUpdateType.SIGN_UP
                                    } else if ((args.updateProfileInfo || args.isFromSignup)) {
                                        ProfileUpdateType.UPDATE
                                    } else {
                                        ProfileUpdateType.NONE
                                    },
                                    args.address!!,
                                    args.isFromSignup
                                )
                            ) else
                            findNavController().navigate(directions)
                    }
                } ?: also {
                    // Reached when no lookup has resolved a GeoEntity yet, so the user is told to
                    // set a location first.
                    showAlertSnackBar(
                        requireView(),
                        getString(R.string.set_location_error)
                    )
                }
            }
        }

        binding.btnSearchBox.backView.setDebouncedClickListener {
            findNavController().navigateUp()
        }

        // An address passed in changes the search box prompt. isFromMivaBex then overrides either
        // prompt.
        if (args.address != null) {
            binding.btnSearchBox.tvDescription.text =
                this.getString(R.string.enter_the_specified_address)
            selectedAddress = args.address
        } else {
            binding.btnSearchBox.tvDescription.text =
                this.getString(R.string.description_search_location)
            selectedAddress = null
        }
        if (args.isFromMivaBex) {
            binding.btnSearchBox.tvDescription.text = this.getString(R.string.what_is_your_address)
        }


        viewLifecycleOwner.lifecycleScope.launch {
            // geoFlow has no replay, so states emitted while this view is not collecting never
            // arrive.
            viewModel.geoFlow.collect {
                when (val state = it) {
                    is MapStateUI.LoadingOfProcess -> {
                        // The overlay covers each reverse lookup and each address save, which the
                        // view model brackets with true and false.
                        state.isLoading.let {
                            if (state.isLoading) {
                                binding.viewLoadingEnsureAddress.makeVisible()
                            } else {
                                binding.viewLoadingEnsureAddress.makeGone()
                            }
                        }
                    }

                    is MapStateUI.AddressLocation -> {
                        binding.btnSearchBox.tvDescription.text =
                            this@MapFragment.getString(R.string.enter_the_specified_address)
                        // Missing coordinates become 0.0. Moving the camera fires the idle
                        // listener, which starts a new lookup that replaces geoEntity when it
                        // succeeds.
                        moveCamera(
                            latitude = state.address.latitude ?: 0.0,
                            longitude = state.address.longitude ?: 0.0
                        )
                        // This overwrites the prompt set just above, so the formatted address is
                        // what stays on screen.
                        binding.btnSearchBox.tvDescription.text =
                            state.address.formattedAddress.orEmpty()
                        viewModel.geoEntity = GeoEntity(
                            lat = state.address.latitude ?: 0.0,
                            lng = state.address.longitude ?: 0.0,
                            addressLine = state.address.formattedAddress.orEmpty(),
                            formattedAddress = state.address.formattedAddress.orEmpty()
                        )
                    }

                    is MapStateUI.ShowAlertMessage -> {
                        this@MapFragment.failureDialog(
                            context = requireContext(),
                            viewGroup = null,
                            text = state.message
                        ) {

                        }
                    }

                    is MapStateUI.ShowMessage -> {
                        // The button was hidden when the camera stopped, so it only comes back
                        // after a lookup succeeds.
                        binding.btnRegister.makeVisible()
                        binding.tvDescription.text = state.message
                    }

                    is MapStateUI.NavigateSignup -> {
                        // A given addressEntity is saved through the view model, which answers
                        // with UpdateAddressApi. Without one, the credit shop flow navigates as
                        // the register button does, and every other flow returns the details to
                        // the previous screen through the back stack.
                        if (args.addressEntity != null){
                            viewModel.updateAddress(args.addressEntity)
                        }else{
                            if (args.isFromCreditShop)
                                findNavController().navigate(
                                    MapFragmentDirections.actionMapFragmentToAddressFragmentCreditShop(
                                        if (Config.NEW_CREDIT_FLOW) (args.creditItem
                                            ?: args.shopCredit)!! else args.creditItem!!,
                                        if ((args.updateProfileInfo || args.isFromSignup) && Config.NEW_CREDIT_FLOW) {
                                            ProfileUpdateType.SIGN_UP
                                        } else if ((args.updateProfileInfo || args.isFromSignup)) {
                                            ProfileUpdateType.UPDATE
                                        } else {
                                            ProfileUpdateType.NONE
                                        },
                                        args.address!!,
                                        args.isFromSignup
                                    )
                                )
                            else
                                setBackStackArg(
                                    BackStackArgs.AddressDetails,
                                    state.addressDetailsEntity
                                )
                        }

                    }
                    MapStateUI.UpdateAddressApi -> {
                        // Once the chosen address is saved, the button is hidden so the same save
                        // is not sent again.
                        binding.btnRegister.makeGone()
                    }

                    MapStateUI.CreditUpdatedAddressApi -> {
                        findNavController().navigate(MapFragmentDirections.actionMapFragmentToCreditInquiryFragment())
                    }
                    MapStateUI.GoogleApiError -> {
                        binding.btnRegister.makeGone()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The null pair set on view creation is skipped. collectLatest drops an unfinished
            // camera move when a newer fix arrives.
            viewModel.locationState.collectLatest { (latitude, longitude) ->
                if (latitude != null && longitude != null) {
                    moveCamera(
                        latitude = latitude,
                        longitude = longitude
                    )
                }
            }
        }
    }

    private fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Every time the camera stops, whether the user moved it or code did, the address of the
        // new centre is looked up.
        googleMap.setOnCameraIdleListener(this::updateTargetMarker)
        enableMyLocation() // showcurrent location
        // The map opens on a fixed starting point at zoom 15. Because that move also ends in an
        // idle camera, the point is looked up at once.
        moveCamera(35.6990513, 51.34335519)
    }

    private fun updateTargetMarker() {
        // The button stays hidden until the lookup for the new centre reports ShowMessage.
        binding.btnRegister.hide()

        selectedAddress = null
        val target = googleMap.cameraPosition.target
        val latlng = LatLng(target.latitude, target.longitude)

        // getAddressName starts its own view model coroutine and cancels any earlier lookup, so
        // this launch only returns to the main thread.
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                viewModel.getAddressName(
                    lat = latlng.latitude,
                    lng = latlng.longitude
                )
            }
        }
    }

    private fun enableMyLocation() {
        // Either fine or coarse permission is enough to turn on the map's my-location layer.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            ||
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            googleMap.isMyLocationEnabled = true

        } else {
            requestLocationPermission()
        }
    }

    fun requestLocationPermission() {
        // The layer is turned off before asking, so it stays off while permission is missing.
        googleMap.isMyLocationEnabled = false

        // asks for fine and coarse location and reports the location to the listener
        LocationTracker.requestLocationPermission(
            requireActivity()
        ) { location ->
            viewModel.updateLocation(location)
        }

    }

    fun checkLocationEnabled() {
        // Without GPS enabled nothing is requested and the camera stays where it is.
        if (LocationTracker.isGpsEnabled(requireActivity())) {
            LocationTracker.requestNetworkLocation(
                requireActivity()
            ) { location ->
                viewModel.updateLocation(location)
            }
        }

    }

    fun moveCamera(latitude: Double, longitude: Double) {
        // Calls that arrive before onMapReady are dropped, not queued.
        if (::googleMap.isInitialized) {
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    latitude,
                    longitude
                ),
                15f
            )
            googleMap.moveCamera(cameraUpdate)
        }

    }
}
