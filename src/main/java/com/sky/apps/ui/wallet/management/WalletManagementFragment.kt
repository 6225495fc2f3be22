/*
 * Shows a wallet management screen with a horizontal list of acceptors from the app config and a
 * vertical list of pockets, plus back, add-pocket and checkout buttons that navigate away.
 * onCreateView inflates and stores the binding, and then onViewCreated wires everything up through
 * initView. A self-reposting runnable on a shared handler passes a moving position to the acceptor
 * list once a second until onDestroyView removes it.
 */
package com.sky.apps.ui.wallet.management

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.wallet.Acceptor
import com.sky.apps.ui.base.BaseFragment
import com.sky.apps.util.Constants
import com.sky.apps.util.view.SmoothLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AcceptorsAdapter
import unnamed.PocketsAdapter
import unnamed.WalletManagementBinding

@AndroidEntryPoint
class WalletManagementFragment : BaseFragment() {
    companion object {
        private const val INITIAL_VALUE = 0
    }

    private val tag = WalletManagementFragment::class.java.simpleName
    private val viewModel: WalletManagementFragmentVM by viewModels()

    private lateinit var binding: WalletManagementBinding
    private val acceptors = ArrayList<Acceptor>()

    private val handler = Handler()
    /**
     * The slider runnable reposts itself by reading this field, so stopSlider's removeCallbacks
     * must be given the instance stored here.
     */
    var sliderRunnable: Runnable? = null
    private val bundle = Bundle()

    /**
     * Runs only with at least five acceptors. With one configured acceptor, the duplicated list
     * holds four, so no slider starts.
     */
    private fun startSlider() {
        Log.d(tag, "initBanksListScroll: ")
        if (acceptors.size <= 4) {
            return
        }
        // Cancels a pending tick of an earlier runnable before the field is replaced. Otherwise
        // that runnable would still fire and, reading the field, post the new one as a second
        // loop.
        stopSlider()

        var position = INITIAL_VALUE + 4
        var isForward = true
        sliderRunnable = Runnable {
            val runnable = ScrollRunnable(this@WalletManagementFragment, position)
            requireActivity().runOnUiThread(runnable)

            // With 12 items the positions sent are 4, 5 … 11. The step to 12 resets to 8 and turns
            // back, sending 8, 7 … 1. The step to 0 then resets to 4 and turns forward again.
            if (isForward)
                position++
            else
                position--
            if (position >= acceptors.size) {
                position = acceptors.size - 4
                isForward = false
            } else if (position <= 0) {
                position = 4
                isForward = true
            }
            // Posting through the field instead of this lambda lets stopSlider's removeCallbacks
            // match the pending post.
            sliderRunnable?.let {
                handler.postDelayed(it, 1000 * 1)
            }
        }
        sliderRunnable?.let {
            handler.postDelayed(it, 1000 * 1)
        }
    }

    /**
     * Hands a fixed position to rvAcceptors' o0. A new instance is made on each tick, so it
     * carries the position as it was at that moment.
     */
    private class ScrollRunnable(
        private val fragment: WalletManagementFragment,
        private val position: Int
    ) :
        Runnable {
        override fun run() {
            fragment.binding.rvAcceptors.o0(position)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated:")
        initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(tag, "onCreateView:")
        val tmp: ViewDataBinding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_wallet_management, container, false
        )
        // The binding has to be assigned here, before onViewCreated, because initView and the
        // slider read it.
        binding = tmp as WalletManagementBinding
        // With a lifecycle owner set, LiveData bound in the layout updates the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    private fun initView() {
        Log.d(tag, "initView:")
        view!!.findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            findNavController().navigateUp()
        }
        initAcceptorsRecyclerview()
        startSlider()
        initPocketsRecyclerview()
        binding.btnAddPocket.setOnClickListener {
            findNavController().navigate(R.id.pocket_fragment)
        }
        binding.btnCheckout.setOnClickListener {
            findNavController().navigate(R.id.to_checkout_fragment)
        }
        logEvent("Wallet_WManage_Page")
        startSlider()
    }

    override fun onDestroyView() {
        Log.d(tag, "onDestroyView:")
        // Stopping before super keeps the runnable from posting again once the view and its
        // binding are gone.
        stopSlider()
        super.onDestroyView()
    }

    private fun stopSlider() {
        Log.d(tag, "stopSlider:")
        sliderRunnable?.let {
            handler.removeCallbacks(it)
        }
    }

    private fun initAcceptorsRecyclerview() {
        Log.d(tag, "initAcceptorsRecyclerview:")
        val rcvInstance = binding.rvAcceptors

        // The list field outlives the view, so it is cleared before it is refilled. A null config
        // or acceptor list leaves it empty.
        acceptors.clear()
        acceptors.addAll(AppConfig.config?.acceptors?.let { duplicateListItems(it) } ?: arrayListOf())
        // The adapter holds this same list, so the slider's size check and positions match what
        // the adapter shows.
        rcvInstance.adapter = AcceptorsAdapter(
            requireContext(),
            acceptors
        )
        rcvInstance.layoutManager = SmoothLayoutManager(requireActivity(), LinearLayout.HORIZONTAL, false)
    }

    private fun duplicateListItems(list: ArrayList<Acceptor>): ArrayList<Acceptor> {
        Log.d(tag, "duplicateListItems: ")
        // Appends a copy of the list to itself twice, so it ends up four times as long
        val result = ArrayList(list)
        for (i in 0..1) {
            result.addAll(result)
        }
        return result
    }

    private fun initPocketsRecyclerview() {
        Log.d(tag, "initPocketsRecyclerview:")
        val rcvInstance = binding.rvPockets
        // Each pocket click packs the four values it reports into a fresh Bundle under BundleConst
        // keys and navigates with it to add_changing_pocket_fragment.
        rcvInstance.adapter =
            PocketsAdapter(requireContext()) { backgroundImage, pocketId, number, color ->
                val bundle = Bundle()
                bundle.putString(Constants.BundleConst.POCKET_BACKGROUND_IMAGE, backgroundImage)
                bundle.putLong(Constants.BundleConst.POCKET_ID, pocketId)
                bundle.putLong(Constants.BundleConst.POCKET_NUMBER, number)
                bundle.putLong(Constants.BundleConst.POCKET_COLOR, color)

                findNavController().navigate(R.id.add_changing_pocket_fragment, bundle)
            }
        rcvInstance.layoutManager =
            SmoothLayoutManager(requireActivity(), LinearLayout.VERTICAL, false)
    }

}
