package com.telnorio.ewano.ui.fragments.card_transfer

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment

/**
 * The card transfer's receipt, which CardTransferPDPFragment opens once a transfer is confirmed
 * (CardTransferPDPFragmentDirections). Its source is not among the recovered files, so it is written from
 * that call: it shows what the action passes, and its button closes the transfer.
 */
class CardTransferInvoiceFragment : BaseFragment(R.layout.fragment_card_transfer_invoice) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        view.requireViewById<TextView>(R.id.statusText).setText(
            if (args.getBoolean("isSuccessful")) R.string.successful_transaction else R.string.payment_failed
        )
        view.requireViewById<TextView>(R.id.referenceNumberText).text = args.getString("referenceNumber")
        view.requireViewById<TextView>(R.id.trackingNumberText).text = args.getString("trackingNumber")
        view.requireViewById<TextView>(R.id.transactionDateText).text = args.getString("transactionDate")
        view.requireViewById<TextView>(R.id.descriptionText).text = args.getString("description")
        view.requireViewById<View>(R.id.actionButton).setOnClickListener {
            findNavController().popBackStack(R.id.cardTransferFragment, true)
        }
    }
}
