/*
 * Shows a keypad amount-entry screen that runs in one of three modes chosen from navigation
 * arguments: club donation, buying a phone charge, or raising wallet funds. onCreateView inflates
 * the data binding once and reuses it when the view is rebuilt. onViewCreated wires the listeners
 * only on its first run, then re-registers the navigation-result and view-model observers on every
 * run, because those are tied to the current view lifecycle. Per-operator recharge limits are read
 * from AppConfig when the fragment is built, with fixed fallbacks for any missing entry.
 */
package com.sky.apps.ui.wallet.walletIncrease

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager

import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.ui.base.BaseFragment
import com.sky.apps.view.KeyPadAdapter

import dagger.hilt.android.AndroidEntryPoint

import unnamed.AmountTextWatcher
import unnamed.BackClickListener
import unnamed.ChargeResultObserver
import androidx.core.content.ContextCompat
import unnamed.ConfirmClickListener
import unnamed.DonateResultObserver
import unnamed.FragmentWalletIncreaseBinding
import unnamed.KeyPadListener
import unnamed.NavigationResults
import unnamed.PaymentResultObserver
import unnamed.SelectedClub
import unnamed.SubmitStateObserver
import unnamed.WalletIncreaseFragmentArgs

@AndroidEntryPoint
class WalletIncreaseFragment : BaseFragment() {

    /**
     * Kept for the life of the fragment instance, not the view, so onCreateView can return the
     * same root after the fragment comes back from the back stack.
     */
    private lateinit var binding: FragmentWalletIncreaseBinding
    private val viewModel: WalletIncreaseFragmentVM by viewModels()
    private val TAG = WalletIncreaseFragment::class.java.simpleName

    /**
     * Starts true and is cleared on the first onViewCreated, so a rebuilt view does not get a
     * second set of click listeners or a second AmountTextWatcher on the same reused binding.
     */
    private var viewInitialized = true
    val args: WalletIncreaseFragmentArgs by navArgs()

    /**
     * The limits for each operator's normal recharge type are fixed at construction, so later
     * changes to AppConfig do not reach this instance.
     */
    private val mciMinAmount: Int
    private val mciMaxAmount: Int
    private val mciStepAmount: Int
    private val irancellMinAmount: Int
    private val irancellMaxAmount: Int
    private val irancellStepAmount: Int
    private val rightelMinAmount: Int
    private val rightelMaxAmount: Int
    private val rightelStepAmount: Int

    /**
     * For each operator the code takes the first topupInfo entry that matches the operator, then
     * the first normal recharge type inside it. A null anywhere in that chain falls back to
     * constants; for example, with no config loaded, MCI gets 21000 min, 1000000 max and 1000
     * step.
     */
    init {
        AppConfig.config?.walletLimit?.maxAmount

        //get values for mci operator
        val mciNormalPackage =
            AppConfig.config?.topupInfo?.
            find{ it.isMCI() }?.rechargeTypes?.find { it.isNormal() }

        mciMinAmount = mciNormalPackage?.minAmount ?: 21000
        mciMaxAmount = mciNormalPackage?.maxAmount ?: 1000000
        mciStepAmount = mciNormalPackage?.stepAmount ?: 1000

        //get values for irancell operator
        val irancellNormalPackage =
            AppConfig.config?.topupInfo?.find{ it.isIrancell()
        }?.rechargeTypes?.find { it.isNormal() }

        irancellMinAmount = irancellNormalPackage?.minAmount ?: 20000
        irancellMaxAmount = irancellNormalPackage?.maxAmount ?: 1000000
        // Irancell's fallback step is 10000, ten times MCI's fallback step of 1000.
        irancellStepAmount = irancellNormalPackage?.stepAmount ?: 10000

        //get values for rightel operator
        val rightelNormalPackage =
            AppConfig.config?.topupInfo?.find{ it.isRightel()
        }?.rechargeTypes?.find { it.isNormal() }

        rightelMinAmount = rightelNormalPackage?.minAmount ?: 20000
        // Rightel's fallback maximum of 500000 is half that of the other two operators.
        rightelMaxAmount = rightelNormalPackage?.maxAmount ?: 500000
        rightelStepAmount = rightelNormalPackage?.stepAmount ?: 10000
    }

    override fun onResume() {
        super.onResume()
        logScreenView(screenName = TAG, hasArgs = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated:")
        logScreenView(screenName = "$viewEventPrefix$TAG")

        // initView adds listeners, so it must run once per instance, not once per view.
        if (viewInitialized) { //in order for re-instant conditions not running them again
            viewInitialized = false
            initView()
        }
        // These observers are bound to viewLifecycleOwner, which is new for each view, so they
        // must be registered on every call.
        handleResults()

        // If both flags are set, donate mode wins and the charge branch is skipped.
        if (args.isFromDonate){
            Log.d("ClubUtil", "getButtonBackground: ")
            // button background follows the selected club
            val clubButtonBackground = when (SelectedClub.id) {
                // Club ids 3 to 6 each map to their own button drawable, and any other id uses the
                // main color. For example, SelectedClub.id 4 gives the perspolis background.
                3 -> R.drawable.rect_fill_esteghlal_color
                4 -> R.drawable.rect_fill_perspolis_color
                5 -> R.drawable.rect_fill_sepahan_color
                6 -> R.drawable.rect_fill_teraktor_color
                else -> R.drawable.rect_fill_main_color
            }
            requireView().findViewById<ConstraintLayout>(R.id.btnConfirm)
                .background = requireContext().getDrawable(clubButtonBackground)
            binding.btnConfirmText.text = requireContext().getString(R.string.payment)
            binding.amountScreenTitle.setTitle(getString(R.string.supportClubViaAmount))
            Log.d(TAG, "onViewCreated: is from Donate")
        } else if (args.isFromCharge) {
            Log.d(TAG, "onViewCreated: is from Charge : ")
            binding.amountScreenTitle.setTitle(getString(R.string.buyCardCharge))
            requireView().findViewById<TextView>(R.id.btnConfirmText).text =
                getString(R.string.buyCardCharge)
            requireView().findViewById<View>(R.id.walletContainerCl).visibility = View.GONE
            requireView().findViewById<View>(R.id.chargeContainerLl).visibility = View.VISIBLE
            // Charge mode needs buyChargeBody; a null body throws here. An operator id other than
            // the three listed leaves the container color and the icon unchanged.
            when (args.buyChargeBody!!.operatorId) {
                "RTL" -> {
                    requireView().findViewById<LinearLayout>(R.id.chargeContainerLl)
                        .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.operatorRtl))

                    requireView().findViewById<ImageView>(R.id.operatorIv)
                        .setImageDrawable(
                            requireContext().getDrawable(
                                R.drawable.rightel_transparent
                            )
                        )
                }

                "MTN" -> {
                    requireView().findViewById<LinearLayout>(R.id.chargeContainerLl)
                        .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.mtn))

                    requireView().findViewById<ImageView>(R.id.operatorIv)
                        .setImageDrawable(
                            requireContext().getDrawable(
                                R.drawable.mtn_transparent
                            )
                        )
                }

                "MCI" -> {
                    requireView().findViewById<LinearLayout>(R.id.chargeContainerLl)
                        .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.operatorMci_lighter))

                    requireView().findViewById<ImageView>(R.id.operatorIv)
                        .setImageDrawable(
                            requireContext().getDrawable(
                                R.drawable.mci_transparent
                            )
                        )
                }
            }

            // The displayed number is "0" placed before mobileNumber exactly as stored.
            requireView().findViewById<TextView>(R.id.phoneNumberTv).text =
                "0" + args.buyChargeBody?.mobileNumber
            Log.d(TAG, "onViewCreated: submit body : ${args.buyChargeBody}")

        } else {
            binding.amountScreenTitle.setTitle(getString(R.string.raiseFunds))
        }

        // Registered on every view creation for the same lifecycle reason as handleResults.
        initObserver()

    }


    private fun initRecycler() {
        Log.d(TAG, "initRecycler:")

        binding.recyclerKeys.apply {
            // A three-column grid lays out the keypad keys. The adapter reports presses through a
            // KeyPadListener that holds this fragment.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = KeyPadAdapter(
                false,
                KeyPadListener(this@WalletIncreaseFragment)
            )
        }
    }

    private fun initView() {

        Log.d(TAG,"initView:")
        val btnBack = requireView().findViewById<ImageView>(R.id.btnBack)

        btnBack.setOnClickListener (BackClickListener (this))

        // Only charge mode watches edits to the amount text.
        if (args.isFromCharge){
            val etReceiver = requireView().findViewById<TextView>(R.id.increaseAmountText)
            etReceiver.addTextChangedListener (
                AmountTextWatcher(this)
            )
        }
        binding.btnConfirm.setOnClickListener (ConfirmClickListener (this))

        initRecycler()

    }

    private fun handleResults() {
        Log.d(TAG, "handleResults:")
        // Each result is looked up by its string key. When no LiveData comes back for a key, the
        // safe call skips observing it.
        NavigationResults.getResultLiveData(this, "KEY_PAYMENT_RESULT")?.observe(viewLifecycleOwner,
            PaymentResultObserver(this)
        )

        NavigationResults.getResultLiveData(this, "DONATE_PAYMENT_DONE")?.observe(viewLifecycleOwner,
            DonateResultObserver(this)
        )

        NavigationResults.getResultLiveData(this, "BUY_CHARGE_PAYMENT")?.observe(viewLifecycleOwner,
            ChargeResultObserver(this)
        )
    }

    private fun initObserver() {
        Log.d(TAG, "initObserver: ")
        viewModel.submitStateData.observe(viewLifecycleOwner,
            SubmitStateObserver(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Log.d(TAG, "onCreateView:")
        // A reused root may still be attached to the container of the previous view, and a view
        // cannot have two parents, so it is detached before being returned. Otherwise the layout
        // is inflated with attachToRoot false, leaving the caller to attach it.
        if (this::binding.isInitialized) {
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        } else {
            binding = DataBindingUtil.inflate<FragmentWalletIncreaseBinding>(
                inflater,
                R.layout.fragment_wallet_increase,
                container,
                false
            )
            // Gives the layout's binding expressions the view model and a lifecycle owner, so they
            // can read the view model's observable data.
            binding.run {
                lifecycleOwner = this@WalletIncreaseFragment
                viewModel = this@WalletIncreaseFragment.viewModel
            }
        }
        return binding.root
    }

    companion object{
        const val DEFAULT_INT =0
    }
}
