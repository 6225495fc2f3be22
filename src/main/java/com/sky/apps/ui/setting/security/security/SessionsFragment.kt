/*
 * Shows the user's sessions screen and reacts to the shared view model. The layout is data-bound
 * to the same view model, and the toolbar back button and the revoke-all button are wired
 * directly. LiveData observers open the session detail, show dialogs and toasts, and map each
 * sessions response state onto isLoading. onViewCreated sets up the views, then the observers, and
 * only then asks for sessions, so the first response always finds its observer in place.
 */
package com.sky.apps.ui.setting.security.security

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentSessionsBinding
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay

@AndroidEntryPoint
class SessionsFragment : Hilt_SessionsFragment() {

    private val tag53 = SessionsFragment::class.java.simpleName

    companion object {
        const val ZERO_VALUE = 0
    }

    @Inject
    lateinit var sp: SharedPref

    val viewModel: SessionsFragmentVM by viewModels()
    lateinit var binding: FragmentSessionsBinding

    /**
     * Last revokeAllState object already handled. A new view's observer is sent the current value
     * again, so the identity check (===) stops the same Success or Failure from toasting a second
     * time.
     */
    private var handledRevokeAllState: Any? = null

    private fun initView() {
        Log.d(tag53, "initView: ")
        with(binding.toolbar) {
            btnBack.setOnClickListener {
                (requireActivity() as BaseActivity<*, *, *>).onBackClick()
            }
        }

        (view?.findViewById<View>(R.id.btnRevokeAllOtherSessions) as LinearLayout).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.ivFragmentMenuIcon).fadeToggle()
            val fragmentRevokeAllOtherSessionDialog = FragmentRevokeAllOtherSessionDialog()
            fragmentRevokeAllOtherSessionDialog.show(
                parentFragmentManager, FragmentRevokeAllOtherSessionDialog::class.java.simpleName
            )
        }
    }

    private fun initObservers() {
        Log.d(tag53, "initObservers: ")
        // Each non-null selection replaces the idContainer content with a detail screen on the
        // back stack. A null selection does nothing.
        viewModel.selectedSession.observe(viewLifecycleOwner) { session ->
            session?.let {
                val fragment = FragmentSessionDetail()
                fragment.session = session

                parentFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_in_rtl,
                        R.anim.slide_out_rtl,
                        R.anim.slide_fade_in_ltr,
                        R.anim.slide_fade_out_ltr
                    )
                    .replace(R.id.idContainer, fragment)
                    .addToBackStack(null)
                    .commit()
            }
        }

        // The event's Boolean payload is ignored; every emission opens a new message dialog.
        viewModel.messageEvent.observe(viewLifecycleOwner) {
            val fragmentMessageDialog = FragmentMessageDialog()
            fragmentMessageDialog.show(parentFragmentManager, FragmentMessageDialog::class.java.simpleName)
        }

        viewModel.toastMessage.observe(viewLifecycleOwner) {
            // An empty string means nothing is pending. Setting it back to "" after the toast
            // re-runs this observer, which this check then skips, and a reattached observer is not
            // re-toasted.
            if (!it.isNullOrEmpty()) {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                viewModel.toastMessage.value = ""
            }
        }

        viewModel.revokeState.observe(viewLifecycleOwner) { }

        viewModel.revokeAllState.observe(viewLifecycleOwner) { state ->
            if (state === handledRevokeAllState) return@observe
            handledRevokeAllState = state
            when (state) {
                is ResponseState.Loading -> {

                }

                is ResponseState.Success -> {
                    // Success and failure texts are passed through toastMessage, so the toast
                    // observer above shows them.
                    viewModel.toastMessage.value = state.data.toString()
                }

                is ResponseState.Failure -> {
                    viewModel.toastMessage.value = state.exception.message.toString()
                }
            }
        }

        viewModel.sessions.observe(viewLifecycleOwner) {
            // finalHint maps the state onto isLoading. Loading sets it true and also calls the
            // activity's toastErrorMessage(true), while Success and Failure both clear it.
            it.checkResponse(
                startHint = {

                }, finalHint = { state ->
                    when (state) {
                        is ResponseState.Loading -> {
                            (requireActivity() as MainActivity).toastErrorMessage(true)
                            viewModel.isLoading.value = true
                        }

                        is ResponseState.Success -> {
                            viewModel.isLoading.value = false
                        }

                        is ResponseState.Failure -> {
                            viewModel.isLoading.value = false
                        }
                    }
                }, onFailed = { exception ->
                    exception.checkState()
                }, onSuccess = { data ->
                    data?.let {
                        Log.d(tag53, "getSessions very very: $it")
                        // Each successful response replaces the whole stored list. A null payload
                        // keeps the previous list.
                        viewModel.sessionList = it
                    }
                })
        }
    }

    private fun requestSessions() {
        // Set before the delay, so the loading state shows during the 150 ms wait as well.
        viewModel.isLoading.value = true
        // Short delay before the first sessions request
        lifecycleScope.launchWhenCreated {
            delay(150)
            viewModel.getSessions()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        Log.d(tag53, "onCreateView: ")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sessions, container, false)
        binding.apply {
            // Bindings observe LiveData with the fragment itself as owner, not viewLifecycleOwner.
            lifecycleOwner = this@SessionsFragment
            viewModel = this@SessionsFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag53, "onViewCreated: ")
        initView()
        initObservers()

        // Coming back from the detail screen recreates this view and runs this again, so sessions
        // are fetched anew on every return.
        requestSessions()
    }
}
