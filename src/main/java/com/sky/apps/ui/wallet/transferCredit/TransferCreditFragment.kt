/*
 * Lets the user send wallet credit to a mobile number that is picked from contacts or typed in,
 * along with an amount. On confirm, the number is checked first, then the amount, then the
 * national code; only when all three pass is the view model asked to transfer and an analytics
 * event logged. The view model's response LiveData is observed through ResponseObserver, and
 * showReceiptPage then navigates to a receipt. Views are looked up through view!!, so these
 * handlers must run while the fragment's view exists.
 */
package com.sky.apps.ui.wallet.transferCredit

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.telnorio.ewano.R
import com.sky.apps.data.enam.ReceiptType
import com.sky.apps.data.localDataModel.ReceiptPageData
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.view.LoadingButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AmountFormatWatcher
import unnamed.AmountTextWatcher
import unnamed.BackClickListener
import unnamed.ButtonBinder
import unnamed.ChargeUtils
import unnamed.ConfirmClickListener
import unnamed.NationalCodeCallback
import unnamed.ReceiptDirection
import unnamed.ResponseObserver
import unnamed.SelectContactListener
import unnamed.TransferCreditBinding
import unnamed.ValidationUtils
import unnamed.navigateSafe

@AndroidEntryPoint
class TransferCreditFragment : Hilt_TransferCreditFragment() {
    private val logTag = TransferCreditFragment::class.java.simpleName

    private lateinit var binding: TransferCreditBinding
    private val viewModel: TransferCreditFragmentVM by viewModels()

    /**
     * Holds the last number returned by the contact picker, starting empty, and onClickConfirm
     * compares it with the field text to classify the destination.
     */
    var selectedContactNumber: String
    @Inject
    lateinit var sp: SharedPref
    init {
        selectedContactNumber = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(logTag, "onCreateView:")

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_transfer_credit, container, false
        )
        // Sets the data binding variables so the layout can refer to this fragment and its view
        // model.
        binding.fragment = this
        binding.viewModel = getViewModel()
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(logTag, "onViewCreated:")

        initView()

        initObservers()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(logTag, "onActivityResult:")
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // result of the contact picker
            13001 -> {
                // The picked number is stored as well as shown, so the confirm step can later tell
                // whether the field still holds it.
                selectedContactNumber =
                    ChargeUtils.getContactNumberFromResult(requireActivity(), resultCode, data)
                view!!.findViewById<EditText>(R.id.edtDestMobileNumber)
                    .setText(selectedContactNumber)
            }
            else -> {

            }
        }
    }


    private fun initObservers() {
        Log.d(logTag, "initObservers:")
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        getViewModel().response.observe(viewLifecycleOwner, ResponseObserver(this@TransferCreditFragment))
    }

    fun showReceiptPage(
        success: Boolean,
        title: String,
        message: String,
        errorMessage: String
    ) {
        Log.d(logTag, "showReceiptPage:")
        // errorMessage is dropped on success: with success = true, an errorMessage of "x" is
        // stored as "".
        val data = ReceiptPageData(
            type = ReceiptType.walletTransfer,
            success = success,
            title = title,
            message = message,
            errorMessage = if (success) "" else errorMessage
        )
        findNavController().navigateSafe(
            ReceiptDirection(true, data, false, "", false)
        )
    }

    private fun initView() {

        Log.d(logTag, "initView:")

        view!!.findViewById<ImageView>(R.id.btnBack).setOnClickListener(
            BackClickListener(this)
        )

        // The same field gets two watchers, here and below, and TextView calls its watchers in the
        // order they were added, so this one runs first.
        view!!.findViewById<EditText>(R.id.edtIntentAmount)
            .addTextChangedListener(AmountFormatWatcher())

        view!!.findViewById<TextView>(R.id.btnSelectContact).setOnClickListener(
            SelectContactListener(this)
        )

        ButtonBinder.bind(
            btn = view!!.findViewById<LoadingButton>(R.id.btnConfirm),
            callback = ConfirmClickListener(this)
        )

        view!!.findViewById<TextView>(R.id.edtIntentAmount)
            .addTextChangedListener(
                AmountTextWatcher(this)
            )
        logEvent(name = "Wallet_Transfer_Page")

    }

    private fun getViewModel() = viewModel

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Reads the fields straight from the fragment's view, and each failed check shows a
         * message and returns without going on to the later checks.
         */
        fun onClickConfirm(fragment: TransferCreditFragment) {
            Log.d(fragment.logTag, "onClickConfirm:")

            val mobileNumber =
                fragment.view!!.findViewById<EditText>(R.id.edtDestMobileNumber).text.toString()
            if (!ValidationUtils.isValidMobileNumber(mobileNumber)) {
                fragment.showMessage(
                    fragment.getString(R.string.mobileNumberIsNotValid),
                    false,
                    false
                )
            } else {
                val amount = fragment.view!!.findViewById<EditText>(R.id.edtIntentAmount).text
                // This checks only that the raw field text is empty, with no numeric check here.
                if (amount.isEmpty()) {
                    fragment.showMessage(
                        fragment.getString(R.string.plzEnterIntentAmount),
                        false,
                        false
                    )
                } else {
                    // Without a stored national code, the transfer is not started on this pass;
                    // the flow goes to getNationalCode with a callback instead.
                    if (!fragment.sp.userHasNationalCode()) {
                        // for confirming national code
                        fragment.getNationalCode(
                            NationalCodeCallback(fragment)
                        )
                    } else {
                        // The number sent to the server is normalized, but the destination checks
                        // below compare the raw field text.
                        fragment.getViewModel().confirmMobileNumberAndAmount(
                            ChargeUtils.normalizeMobileNumber(
                                fragment.view!!.findViewById<EditText>(R.id.edtDestMobileNumber).text.toString()
                            ), fragment.view!!.findViewById<EditText>(R.id.edtIntentAmount).text.toString()
                        )


                        val params = Bundle()
                        // The contact check comes first. If the picked contact is the user's own
                        // number, a field holding that number is logged as Contact_Number, not
                        // Own_Number.
                        val destType =
                            if (fragment.view!!.findViewById<EditText>(R.id.edtDestMobileNumber).text.toString() == fragment.selectedContactNumber) {
                                "Contact_Number"
                            } else if (fragment.view!!.findViewById<EditText>(R.id.edtDestMobileNumber).text.toString() == fragment.sp.mobileNumber) {
                                "Own_Number"
                            } else {
                                "Entered_Number"
                            }
                        params.putString("Wallet_Destination", destType)
                        // Logged as soon as the transfer request is launched, before its result is
                        // known.
                        fragment.logEvent(name = "Wallet_Transfer_Confirm", params = params)

                    }
                }
            }
        }
    }
}
