/*
 * Shows the list of login sessions. In onViewCreated it first starts three collectors for the view
 * model's events, errors and navigations, all tied to the view lifecycle. It then sets up the
 * header and the refresh button. setLoadingVisible toggles the loading overlay's root. The list
 * adapter is built lazily on first use, and currentSessionId holds the session id that other code
 * sets.
 */
package com.telnorio.ewano.ui.fragments.setting

import app.ui.delegates.DelegateAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.databinding.FragmentSessionBinding
import app.qrscanner.ClickDispatcher
import androidx.fragment.app.createViewModelLazy
import com.telnorio.ewano.R
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch as launchCoroutine
import dagger.hilt.android.AndroidEntryPoint
import factories.FragmentOwnerFunction
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import producers.OwnerFunction
import app.session.SessionErrorsCollector
import app.session.SessionEventsCollector
import app.session.SessionFragmentLambda
import app.session.SessionNavigationsCollector
import stores.OwnerLazyFunction
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class SessionFragment : Hilt_SessionFragment(R.layout.fragment_session) {
    init {
        baseFlagEnabled = false
    }

    val className: String? = SessionFragment::class.simpleName
    val binding: FragmentSessionBinding by viewBinding(FragmentSessionBinding::bind)
    /**
     * SessionFragmentVM starts loading in its init, so the first read of this property also starts
     * the session request.
     */
    val viewModel: SessionFragmentVM by run {
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, OwnerFunction(SessionFragmentLambda(this, 2), 16))
        createViewModelLazy(SessionFragmentVM::class, OwnerLazyFunction(ownerLazy, 6), OwnerLazyFunction(ownerLazy, 7), FragmentOwnerFunction(19, this, ownerLazy))
    }

    var currentSessionId: String = ""
    /**
     * Built once on first access; the lambda's result is cast to DelegateAdapter, so any other
     * return type throws ClassCastException.
     */
    val sessionAdapter by lazy { SessionFragmentLambda(this, 0)() as DelegateAdapter }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("SessionFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts before the rest of the setup because the view model's shared flows
        // keep no replay. Values emitted before a collector subscribes, such as an early load
        // result, would not be seen.
        viewLifecycleOwner.lifecycleScope.launchCoroutine { SessionEventsCollector(this@SessionFragment)(this) }
        viewLifecycleOwner.lifecycleScope.launchCoroutine { SessionErrorsCollector(this@SessionFragment)(this) }
        viewLifecycleOwner.lifecycleScope.launchCoroutine { SessionNavigationsCollector(this@SessionFragment)(this) }


        binding.header.titleText.setText(getString(R.string.text_session))
        binding.header.titleText.setTextColor(ContextCompat.getColor(requireContext(), 2131100461))
        binding.header.backView.setColorFilter(ContextCompat.getColor(requireContext(), 2131100461))
        binding.header.backView.setDebouncedClickListener(SessionFragmentLambda(this, 1))
        binding.refreshButton.setOnClickListener(ClickDispatcher(this, 1))
    }

    /**
     * Only toggles the loading layout's root between visible and gone.
     */
    fun setLoadingVisible(isVisible: Boolean) {
        if(isVisible){
            binding.loadingLayout.root.makeVisible()
        } else binding.loadingLayout.root.makeGone()
    }
}
