/*
 * Builds the account settings screen. onCreateView inflates the view binding, and onViewCreated
 * fills in the name and number from SettingFragmentVM. It then wires each menu entry to a
 * navigation action, a dialog or sharing, and sets which logout and club entries are visible from
 * AppConfig, ClubStatus and ProfileRes. The update entry checks the package info and offers a
 * store link when a newer version exists. handleResult listens on this screen's saved state for a
 * changed profile name, so the name refreshes after the user returns. The binding exists only
 * between onCreateView and onDestroyView, so every access must happen inside that window.
 */
package com.sky.apps.ui.setting

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.telnorio.ewano.R
import com.google.android.material.card.MaterialCardView
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.profile.ProfileRes
import com.sky.apps.view.HorizontalMenuView
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ButtonBinder
import unnamed.ChargeUtils
import unnamed.ClubStatus
import unnamed.ColorHelper
import unnamed.FragmentSettingBinding

@AndroidEntryPoint
class SettingFragment : Hilt_SettingFragment() {

    /**
     * Backing reference for the view binding. It is set in onCreateView and cleared in
     * onDestroyView, so the fragment does not keep a destroyed view hierarchy.
     */
    private var _binding: FragmentSettingBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, for example from a callback
     * that runs after the view is gone.
     */
    private val binding get() = _binding!!

    private val TAG = SettingFragment::class.java.simpleName

    /**
     * Scoped to this fragment through viewModels(), so it survives configuration changes but not
     * removal of the fragment.
     */
    private val viewModel: SettingFragmentVM by viewModels()

    /**
     * Logs before calling super and records a screen view on every resume, in addition to the one
     * recorded in onViewCreated.
     */
    override fun onResume() {
        Log.d(TAG, "onResume: ")
        super.onResume()
        logScreenView(TAG, true)
    }
    /**
     * Joins three parts with line breaks: the invite message, the message-with-number string, and
     * the mobile number placed between the two escaped quote characters. The result goes to
     * ChargeUtils.shareText.
     */
    private fun shareInvite() {
        val shareMessage = "\u00ab" + "${viewModel.mobileNumber}" +
                "\u00bb"
        ChargeUtils.shareText(
            requireContext(),
            (requireActivity().getString(R.string.invite_friends_message)) +
                    "\n ${requireActivity().getString(R.string.invite_friends_message_with_number)}" +
                    "\n $shareMessage"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        logScreenView(tagPrefix + TAG)
        changeStatusBarColor(R.color.white)
        // Inside apply, names such as closeIcon, btnExitAccount and update resolve against the
        // binding, while the findViewById calls look up the same hierarchy by id.
        binding.apply {
            // Name and number come from preferences here; handleResult may later replace the name.
            initViews()
            setProfileImage()
            // The profile card's background is replaced at runtime with the rounded bottom-left
            // white drawable.
            view.findViewById<MaterialCardView>(R.id.btnProfile)
                .setBackgroundResource(R.drawable.rounded_bottom_left_white)


            closeIcon.setOnClickListener {
                findNavController().navigateUp()
            }

            btnDirectDebit.setOnClickListener {
                findNavController().navigateWithSlideAnimations(
                    SettingFragmentDirections.settingToDirectDebit()
                )
            }

            btnProfile.setOnClickListener {
                findNavController().navigateWithSlideAnimations(
                    SettingFragmentDirections.settingToProfile()
                )
            }



            btnManageCreditCards.setOnClickListener {
                findNavController().navigateWithSlideAnimations(
                    SettingFragmentDirections.settingToCards()
                )
            }

            btnTransactions.setOnClickListener {
                findNavController().navigateWithSlideAnimations(
                    SettingFragmentDirections.settingToTransactionsTab()
                )
            }
            btnNotifications.setOnClickListener {
                findNavController().navigateWithSlideAnimations(
                    SettingFragmentDirections.notifications()
                )

            }
            btnSetting.setOnClickListener {
                findNavController().navigateWithSlideAnimations(
                    SettingFragmentDirections.settingToAppSetting()
                )

            }

            // The FAQ, invite, about and contact entries are found by id as HorizontalMenuView
            // instead of through binding fields.
            view.findViewById<HorizontalMenuView>(R.id.btnFaq).setOnClickListener {
                findNavController().navigateWithSlideAnimations(
                    SettingFragmentDirections.settingToFaq()
                )
            }

            view.findViewById<HorizontalMenuView>(R.id.btnInviteFriends).setOnClickListener {
                shareInvite()
            }

            view.findViewById<HorizontalMenuView>(R.id.btnAboutUs).setOnClickListener {
                findNavController().navigateWithSlideAnimations(
                    SettingFragmentDirections.settingToAboutUs()
                )
            }

            view.findViewById<HorizontalMenuView>(R.id.btnContactUs).setOnClickListener {
                findNavController().navigateWithSlideAnimations(
                    SettingFragmentDirections.settingToContactUs()
                )
            }

            // Compared with false explicitly, so when the config, its configurations or the flag
            // is null, the logout entry stays visible.
            if (AppConfig.appConfig?.configurations?.showLogout == false) {
                view.findViewById<MaterialCardView>(R.id.btnExitAccount).visibility =
                    View.GONE
            }

            btnExitAccount.findViewById<TextView>(R.id.txtTitle).setTextColor(
                ColorHelper.getColor(
                    requireContext(),
                    R.color.uiKitErrorRedTextColor
                )
            )

            btnExitAccount.setOnClickListener {
                // The positive action goes to the login screen and pops the back stack up to and
                // including mainFragment, so pressing back does not return to the screens below
                // it.
                requireContext().showCancelable(
                    title = getString(R.string.accountLogout),
                    desc = getString(R.string.doYouWantExitFromApp),
                    showDialogPositiveAction = DialogClickInfo(
                        action = {
                            findNavController().navigate(
                                R.id.settingFragment_to_loginFragment,
                                null,
                                NavOptions.Builder().setPopUpTo(
                                    R.id.mainFragment,
                                    true
                                )
                                    .build()
                            )
                        }
                    )
                )
            }

            // First shows an information dialog with no accept button while the package info
            // loads, then reports the outcome in a second dialog.
            ButtonBinder.bindClick(view.findViewById<View>(R.id.update)) {
                Log.d(ContentValues.TAG, "checkForUpdate: packageManager")
                val packageManager = requireActivity().packageManager
                var changeLog = ""
                requireContext().showCancelable(
                    title = getString(R.string.title_information),
                    desc = createPlaneText(getString(R.string.fetching_new_app_info)),
                    hasAcceptButton = false
                )
                val packageManagerCompat = PackageManagerCompat(packageManager)
                // On success, a missing change log becomes an empty string. On error, a
                // server-error dialog is shown whose retry calls update.performClick(), which
                // reruns this whole handler starting from the loading dialog.
                packageManagerCompat.getPackageInfo(
                    application = requireActivity().application,
                    doOnSuccess = { packageInfo, applicationInfo ->
                        changeLog = packageInfo.changeLog ?: ""
                        if (
                            packageInfo.hasNewVersion
                        ) {
                            // When a new version exists, the dialog shows the version notice
                            // followed by the change log, both ends at font weight 0, and its
                            // upgrade action opens a store.
                            requireContext().showCancelable(
                                title = getString(R.string.hint),
                                desc = "${getString(R.string.new_version_info)} \n".createPlaneText() + changeLog.createPlaneText(
                                    textStartFontWeight = 0,
                                    textEndFontWeight = 0
                                ),
                                showDialogPositiveAction = DialogClickInfo(
                                    text = getString(R.string.upgrade_now),
                                    action = {
                                        if (applicationInfo?.bazaarPackageName == null) {
                                            // Reached when applicationInfo is null or has no
                                            // bazaarPackageName. The market URI is tried first,
                                            // and the Play Store web URL is used only if no
                                            // activity handles it; otherwise startCafeBazaarMode
                                            // is called with this package name.
                                            val appPackageName = requireContext().packageName
                                            try {
                                                startActivity(
                                                    Intent(
                                                        Intent.ACTION_VIEW,
                                                        Uri.parse("market://details?id=$appPackageName")
                                                    )
                                                )
                                            } catch (anfe: ActivityNotFoundException) {
                                                startActivity(
                                                    Intent(
                                                        Intent.ACTION_VIEW,
                                                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                                                    )
                                                )
                                            }
                                        } else requireContext().startCafeBazaarMode(
                                            requireContext().packageName,
                                            true
                                        )
                                    }
                                ))
                        } else requireContext().showCancelable(
                            title = getString(R.string.title_information),
                            desc = getString(R.string.message_is_updated)
                        )
                    },
                    doOnError = { isSuspend, error, function ->
                        requireContext().showServerExceptionError(exception = error,
                            tryAgainAction = { update.performClick() })
                        Log.i(
                            ContentValues.TAG,
                            "checkForUpdate: !checkStatusOfAppOnPlayStore",
                            error
                        )
                    })
            }
            ButtonBinder.bindClick(view.findViewById<View>(R.id.btnDeActivateClub)) {
                binding.root.findNavController().navigateWithSlideAnimations(
                    SettingFragmentDirections.settingToClubDeRegister()
                )
            }

            // modes 0 and 1 hide every club entry
            when (ClubStatus.mode) {
                0,
                1 -> {
                    view.findViewById<MaterialCardView>(R.id.btnDeActivateClub).visibility =
                        View.GONE
                    view.findViewById<HorizontalMenuView>(R.id.donateClub).visibility = View.GONE
                    view.findViewById<HorizontalMenuView>(R.id.deRegisterClub).visibility =
                        View.GONE

                }

                else -> {
                    // Every other mode shows only the deactivate card, and only while ProfileRes
                    // reports an active club; donateClub and deRegisterClub keep their layout
                    // visibility.
                    if (ProfileRes.isAnyClubActive()) {
                        view.findViewById<MaterialCardView>(R.id.btnDeActivateClub).visibility =
                            View.VISIBLE
                    } else {
                        view.findViewById<MaterialCardView>(R.id.btnDeActivateClub).visibility =
                            View.GONE
                    }
                }
            }

            btnServer.setOnClickListener {
                binding.root.findNavController().navigateWithSlideAnimations(
                    SettingFragmentDirections.globalSetting()
                )
            }
            ButtonBinder.bindClick(btnGiftCard) {
                binding.root.findNavController().navigateWithSlideAnimations(
                    SettingFragmentDirections.settingToGiftCard()
                )
            }

            // The entry's state is fixed from AppConfig.newVersionAvailable() when the view is
            // created. When true, the entry is enabled with a red not-updated note; otherwise it
            // is disabled with a success-colored updated note.
            Log.i(TAG, "checkForUpdate: new version : ${AppConfig.newVersionAvailable()}")
            if (AppConfig.newVersionAvailable()) {
                update.isEnabled = true
                update.findViewById<TextView>(R.id.extraInfoTv).text =
                    getString(R.string.versionIsNotUpdate)
                update.findViewById<TextView>(R.id.extraInfoTv)
                    .setTextColor(ColorHelper.getColor(requireContext(), R.color.uiKitErrorRedTextColor))
            } else {
                update.isEnabled = false
                update.findViewById<TextView>(R.id.extraInfoTv).text =
                    getString(R.string.versionIsUpdated)
                update.findViewById<TextView>(R.id.extraInfoTv)
                    .setTextColor(ColorHelper.getColor(requireContext(), R.color.uiKitSuccess))
            }
        }

        // Runs after initViews, so a name already stored under the key replaces the preference
        // name once it is delivered.
        handleResult()
    }

    /**
     * Observes the "new_profile_name" key on this screen's own back stack entry, so a screen that
     * writes that key into its previous entry's saved state updates txtName when the user returns.
     * The observer is tied to viewLifecycleOwner and ends with the view.
     */
    private fun handleResult() {
        Log.i(TAG, "handleResult: ")
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
            "new_profile_name"
        )?.observe(viewLifecycleOwner) {
            binding.apply {
                txtName.text = it
            }
        }
    }

    /**
     * Reads the stored image path and, only when it is non-empty, calls
     * FileUtils.getImageBitmapFromInternalStorage with that path and "profile.jpg".
     */
    private fun setProfileImage() {
        binding.apply {
            Log.d(TAG, "setProfileImage: ")
            val imageName = viewModel.sp.profileImagePath
            if (imageName.isNotEmpty()) {
                FileUtils.getImageBitmapFromInternalStorage(imageName, "profile.jpg")
            }
        }
    }

    /**
     * Declared as an extension on the binding so it can be called inside binding.apply in
     * onViewCreated.
     */
    private fun FragmentSettingBinding.initViews() {
        Log.d(TAG, "initViews: ")
        txtMobileNumber.text = viewModel.mobileNumber
        txtName.text = viewModel.sp.name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: ")
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "onDestroyView: ")
        // Cleared after super.onDestroyView, so any later binding access throws instead of
        // touching a detached view.
        _binding = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
