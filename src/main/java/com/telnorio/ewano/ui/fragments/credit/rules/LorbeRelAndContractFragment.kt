/*
 * Shows the credit rules or the credit contract in a WebView, chosen by the rulesType navigation
 * argument, with a checkbox and a loading button. onViewCreated starts the matching load in the
 * ViewModel's scope, installs click, scroll and check listeners, sets the toolbar title and button
 * label, and launches four collectors tied to the view lifecycle. loadHtmlContent rewraps HTML
 * with an asset font before showing it. Two boolean arguments then choose between a read-only
 * layout and an interactive one.
 */
package com.telnorio.ewano.ui.fragments.credit.rules

import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.credit.CreditContractType
import lorberel.ContractStateCollector
import lorberel.LorbeRelAndContractFragmentArgs
import lorberel.LorbeRelAndContractWebClient
import lorberel.LorbeRelBindingFactory
import lorberel.LorbeRelClickListener
import lorberel.LorbeRelFragmentAction
import lorberel.LorbeRelScrollListener
import lorberel.ErrorStateLauncher
import lorberel.LoadCreditContract
import lorberel.LoadLorbeRel
import lorberel.RulesStateCollector
import lorberel.ViewStateLauncher
import dagger.hilt.android.AndroidEntryPoint
import app.dispatch.SwitchTaskRunnable
import app.helpers.makeGone
import app.helpers.makeInvisible
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import kotlinx.coroutines.launch
import app.violation.CheckedChangeListener
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class LorbeRelAndContractFragment : Hilt_LorbeRelAndContractFragment(R.layout.lorbe_rel_and_contract) {

    val args by navArgs<LorbeRelAndContractFragmentArgs>()
    val binding by viewBinding(LorbeRelBindingFactory.BINDER)

    val viewModel by viewModels<LorbeRelAndContractViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("LorbeRelAndContractFragment")
    }

    companion object {
        /**
         * Keeps only the text between the exact opening body tag shown and the first closing body
         * tag, then wraps it in a page styled with an asset font and justified text. A missing tag
         * leaves the text whole, because substringAfter and substringBefore return their input in
         * that case: "<p>A</p>" is inserted unchanged, and "...hidden;'><p>A</p></body>" yields
         * "<p>A</p>".
         */
        fun loadHtmlContent(rules: LorbeRelAndContractFragment, content: String) {
            rules.binding.webView.settings.javaScriptEnabled = true
            rules.binding.webView.loadDataWithBaseURL(
                null,
                "<html><head><style type=\"text/css\">@font-face{font-family: MyFont;src: url(\"file:///android_asset/iran_yekan_xfa_num_regular.ttf\")}" +
                        "body{font-family: MyFont;font-size: medium;text-align: justify;}</style></head><body>" +
                        content.substringAfter("<body style='padding:0; margin: 0;overflow-x: hidden;'>")
                            .substringBefore("</body>") +
                        "</body></html>",
                "text/html", "UTF-8", null
            )
        }
    }

    fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.loading.root.makeVisible()
        } else {
            binding.loading.root.makeGone()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.webViewClient = WebViewClient()
        // post queues the runnable on the main thread, so it runs after onViewCreated returns
        // rather than inside it.
        binding.root.post(SwitchTaskRunnable(this, 5))
        // The ViewModel outlives the view, so the flag is cleared on every view creation and each
        // new view starts unaccepted.
        viewModel.contractAccepted = false
        // Registered before the isChecked assignments at the end of this method, so those
        // assignments fire this listener whenever they change the checked state.
        binding.checkbox.setOnCheckedChangeListener(CheckedChangeListener(this, 2))
        // Replaces the plain WebViewClient assigned above, so only this client receives the
        // WebView's page callbacks.
        binding.webView.webViewClient = LorbeRelAndContractWebClient()
        // View.setOnScrollChangeListener exists only from API 23, so older devices get no scroll
        // listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            binding.webView.setOnScrollChangeListener(LorbeRelScrollListener(this))
        binding.realMessageContainer.setOnClickListener(LorbeRelClickListener(this, 0))
        binding.checkboxDisableView.setOnClickListener(LorbeRelClickListener(this, 1))
        args.rulesType.toString()
        // RULE and CONTRACT show the loading overlay, while the _LINK variants do not show it and
        // enable the button at once. Contracts load on the IO context from coroutineDispatchers
        // and rules on viewModelScope's own context. Either load outlives the view and starts
        // again with each new view. Any other type loads nothing and sets no button action.
        when (args.rulesType) {
            CreditContractType.RULE -> {
                showLoading(true)
                viewModel.viewModelScope.launch {
                    LoadLorbeRel(viewModel).invoke()
                }
                binding.loadingButton.setClickListener { LorbeRelFragmentAction(this, 0)() }
            }

            CreditContractType.CONTRACT -> {
                showLoading(true)
                viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
                    LoadCreditContract(viewModel).invoke()
                }
                binding.loadingButton.setClickListener { LorbeRelFragmentAction(this, 1)() }
            }

            CreditContractType.RULE_LINK -> {
                viewModel.viewModelScope.launch {
                    LoadLorbeRel(viewModel).invoke()
                }
                binding.loadingButton.setLbIsEnable(true)
                binding.loadingButton.setClickListener { LorbeRelFragmentAction(this, 2)() }
            }

            CreditContractType.CONTRACT_LINK -> {
                viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
                    LoadCreditContract(viewModel).invoke()
                }
                binding.loadingButton.setLbIsEnable(true)
                binding.loadingButton.setClickListener { LorbeRelFragmentAction(this, 3)() }
            }

            else -> {}
        }
        binding.toolbar.backView.setDebouncedClickListener { LorbeRelFragmentAction(this, 4)() }
        when (args.rulesType) {
            CreditContractType.RULE, CreditContractType.RULE_LINK -> {
                binding.toolbar.titleTv.text = getString(R.string.credit_rules_title)
                binding.loadingButton.setLbTitle(getString(R.string.credit_rules_title_button))
            }

            CreditContractType.CONTRACT, CreditContractType.CONTRACT_LINK -> {
                binding.toolbar.titleTv.text = getString(R.string.credit_contracts_title)
                binding.loadingButton.setLbTitle(getString(R.string.credit_contract_title))
            }

            else -> {}
        }
        binding.toolbar.cancelBtn.setDebouncedClickListener { LorbeRelFragmentAction(this, 5)() }
        // These stop when the view is destroyed, and the ViewModel's flows keep no replay, so
        // anything emitted while they are not collecting is lost.
        viewLifecycleOwner.lifecycleScope.launch {
            RulesStateCollector(this@LorbeRelAndContractFragment)()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            ContractStateCollector(this@LorbeRelAndContractFragment)()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            ViewStateLauncher(this@LorbeRelAndContractFragment)()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            ErrorStateLauncher(this@LorbeRelAndContractFragment)()
        }
        // Both branches hide the cancel button but keep its space. The bottom-sheet branch locks
        // the checkbox as checked and shows the hint texts in place of the button. The other
        // branch shows the button with an unchecked, clickable checkbox. With isFromMivaBex true,
        // these views stay as the layout and the earlier calls left them.
        if (args.isFromMivaBex.not()) {
            if (args.fromRulesBottomSheetItem) {
                binding.toolbar.cancelBtn.makeInvisible()
                binding.loadingButton.makeGone()
                binding.realMessageContainer.makeVisible()
                binding.contractHintInfoTv.makeVisible()
                binding.checkbox.isClickable = false
                binding.checkbox.isChecked = true
                binding.checkboxDisableView.makeGone()
            } else {
                binding.toolbar.cancelBtn.makeInvisible()
                binding.loadingButton.makeVisible()
                binding.realMessageContainer.makeGone()
                binding.contractHintInfoTv.makeGone()
                binding.checkboxDisableView.makeGone()
                binding.checkbox.isClickable = true
                binding.checkbox.isChecked = false
            }
        }
    }
}
