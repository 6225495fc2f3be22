/*
 * Shows a bottom sheet that asks its view model for a card list and reports a choice through
 * CardSelectListener. onCreateView inflates the data-bound layout and gives it the view model.
 * onViewCreated then turns on the progress flag, starts the load, clears the flag when cards emits
 * and shows any error from errorEvent.
 */
package com.sky.apps.ui.bottomSheets.wallet

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.wallet.CardsRes
import dagger.hilt.android.AndroidEntryPoint
import unnamed.SheetWalletSelectCardBinding

@AndroidEntryPoint
class WalletSelectCardBottomSheet : Hilt_WalletSelectCardBottomSheet() {
    private val tag = this::class.java.simpleName
    private lateinit var binding: SheetWalletSelectCardBinding

    val viewModel: WalletSelectCardBottomSheetVM by viewModels()
    /**
     * Nullable, so when no listener is set, a confirm tap only dismisses the sheet.
     */
    var cardSelectListener: CardSelectListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated:")
        super.onViewCreated(view, savedInstanceState)

        viewModel.showProgress.value = true
        // If there are no arguments or no value under this key, the result is false, and the view
        // model loads cards from the repository.
        viewModel.getUserCards(arguments?.getBoolean("KEY_SELECT_DESTINATION_CARD", false) ?: false)


        Log.d(tag, "intCardsList:")
        // Any emission, including a null or empty list, turns progress off.
        viewModel.cards.observe(this, cardsObserver@{
            Log.d(tag, "cardsObserver")
            viewModel.showProgress.value = false
        })

        binding.confirmButton.setOnClickListener {
            cardSelectListener?.onCardSelected(CardsRes("", mainCard = false, number = "", expiryMonth = null, ownerName = "", default = false, wallet = false, destination = false))
            dismiss()
        }

        viewModel.errorEvent.observe(viewLifecycleOwner, Observer {
            showError(it)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(tag, "onCreateView:")
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.sheet_wallet_select_card,
            container, false
        )

        // Lets the layout's LiveData bindings update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        return binding.root
    }


    /**
     * Implemented by the caller and assigned to cardSelectListener before a card can be reported.
     */
    interface CardSelectListener {
        fun onCardSelected(card: CardsRes)
    }
}
