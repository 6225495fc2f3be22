/*
 * Shows the result of an IBAN lookup as a receipt. It reads the entity passed in the navigation
 * arguments and copies its full name, account number and IBAN into three text views. It also sets
 * up the toolbar and two exits: system back returns to ibanFragment, while the action button goes
 * up one step.
 */
package com.telnorio.ewano.ui.fragments.ibn

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.helpers.makeInvisible as invisible
import app.iban.receipt.IbanReceiptFragmentArgs
import com.telnorio.ewano.databinding.FragmentIbanReceiptBinding
import app.ui.dialog.BackPressHandler
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IbanReceiptFragment :
    Hilt_IbanReceiptFragment(R.layout.fragment_iban_receipt) {

    private val viewModel by viewModels<IbanReceiptViewModel>()
    private val args by navArgs<IbanReceiptFragmentArgs>()
    private val binding by viewBinding { FragmentIbanReceiptBinding.bind(it) }
    private val backPressHandler = BackPressHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("IbanReceiptFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // System back pops the stack until R.id.ibanFragment is on top, keeping that screen
        // (inclusive is false), so any screens between it and this receipt are dropped too; the
        // action button below only leaves this one entry.
        backPressHandler.register(activity, lifecycle, onBackPressed = {
            findNavController().popBackStack(R.id.ibanFragment, false)
        })

        initToolbar()

        binding.actionButton.setOnClickListener { findNavController().navigateUp() }

        // bind IBNEntity safely
        val ibnEntity = args.ibnEntity
        // With a null entity the three texts keep whatever the layout defines, and nothing else on
        // the screen depends on it.
        if (ibnEntity != null) {
            binding.fullNameText.text = ibnEntity.fullName
            binding.accountNumberText.text = ibnEntity.accountNumber
            binding.ibanText.text = ibnEntity.iban
        }
    }

    private fun initToolbar() {
        // The toolbar back arrow is hidden, so only system back and the action button leave the
        // receipt.
        binding.toolbar.backView.invisible()
        binding.toolbar.titleText.text = getString(R.string.transaction_details)
    }

}
