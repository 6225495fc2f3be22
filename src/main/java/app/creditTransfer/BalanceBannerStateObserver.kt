/*
 * Turns each ResponseState from a banner flow into changes on BalanceBannerFragment. Loading calls
 * setRootVisibility(true), and any result calls it with false. Errors go to showLocalException,
 * while successes open a URL, a web view or a PrileRa screen. The stateType fixed at construction
 * picks how success data is read: 0 as OrgVeeUrlEntity, 1 as ThirdPartyGenerationTokenEntity, and
 * any other value as PrileRaEntranceEntity. The code reads mutable fields on fragment.args.model
 * and clears webViewDeepLink or deepLinkDestination after navigating, so each deep link is used by
 * one navigation only.
 */
package app.creditTransfer

import android.content.Intent
import android.net.Uri
import androidx.navigation.ActionOnlyNavDirections
import app.ui.dialog.DialogHelper
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ActionCode
import com.telnorio.ewano.core.data.PrileRaEntranceType
import com.telnorio.ewano.core.data.Destination
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaEntranceEntity
import com.telnorio.ewano.core.data.source.entity.organization_credit.OrgVeeUrlEntity
import com.telnorio.ewano.core.data.source.entity.thirdParty.ThirdPartyGenerationTokenEntity
import com.telnorio.ewano.ui.fragments.creditTransfer.BalanceBannerFragment
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.FlowCollector
import com.telnorio.ewano.ui.fragments.webview.WebViewFragmentDirections
import mivabex.ui.ActionToPrileRaManagementFragment

/**
 * stateType never changes after construction, so one instance serves one flow:
 * BalanceBannerCollector passes 0 and BalanceRedirectCollector passes 1.
 */
class BalanceBannerStateObserver(
    private val fragment: BalanceBannerFragment,
    private val stateType: Int,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (stateType) {
            0 -> {
                // Every branch casts the value to ResponseState, so each collected value must be
                // one or the cast throws ClassCastException.
                when (val state = value as ResponseState<*>) {
                    is ResponseState.Error -> {
                        // پنهان کردن لودینگ و نمایش خطا
                        fragment.setRootVisibility(false)
                        fragment.showLocalException(state.localException)
                    }

                    is ResponseState.Loading -> {
                        fragment.setRootVisibility(true)
                    }

                    is ResponseState.Success -> {
                        // باز کردن URL دریافتی در مرورگر
                        fragment.setRootVisibility(false)
                        // A null entity or a null url only hides the root and shows nothing, not
                        // even an error.
                        val orgVeeEntity = state.data as OrgVeeUrlEntity?
                        orgVeeEntity?.url?.let { url ->
                            // کرش‌پروف کردن Intent برای جلوگیری از خروج برنامه
                            val uri = Uri.parse(url)
                            // ACTION_VIEW lets the system pick any app that handles the URI, not
                            // only a browser, and startActivity throws when no app matches.
                            val browserIntent = Intent(Intent.ACTION_VIEW, uri)
                            try {
                                fragment.startActivity(browserIntent)
                            } catch (_: Exception) {
                                // Every failure to start the activity is reduced to the same
                                // generic info message with the ic_info icon.
                                val msgErr = fragment.getString(R.string.general_error_msg)
                                fragment.showMessageWithIcon(R.drawable.ic_info, msgErr)
                            }
                        }
                    }
                }
            }

            1 -> {
                // Branch 1 handles navEvents, where success carries a token that is added to a web
                // page URL.
                when (val state = value as ResponseState<*>) {
                    is ResponseState.Success -> {
                        fragment.setRootVisibility(false)
                        // A null entity or a null id gives an empty token, and the URL is still
                        // built with an empty id= parameter.
                        val entity = state.data as ThirdPartyGenerationTokenEntity?
                        val token = entity?.id ?: ""

                        // This when has no else, so a null balanceType, or one that matches
                        // neither case, only hides the root.
                        when {
                            // حالت ۱: MCI یا Camaraderie
                            fragment.args.model.balanceType == "MCI" ||
                                    fragment.args.model.balanceType == "Camaraderie" -> {
                                // removeSuffix drops only one trailing slash. Example: a/b/
                                // becomes a/b, which has no '?', so the result is
                                // a/b?id=T&hasDarkMode= plus the dark mode value, then the deep
                                // link. A base of a/b?x=1 gets '&' instead.
                                val baseUrl =
                                    (fragment.args.model.creditEntity?.pageUrl ?: "")
                                        .removeSuffix("/")      // حذف اسلش پایانی در صورت وجود
                                val separator = if ("?" in baseUrl) "&" else "?"
                                // The deep link is appended as it is, with no separator added, so
                                // any '&' it needs must already be part of the stored string.
                                val deepLink = fragment.args.model.webViewDeepLink ?: ""

                                // ساخت URL نهایی با تمام پارامترهای لازم
                                val finalUrl = buildString {
                                    append(baseUrl)
                                    append(separator)
                                    append("id=")
                                    append(token)
                                    append("&hasDarkMode=")
                                    // The isDarkMode result is appended in its string form, and it
                                    // is read from the fragment's context at the time of
                                    // navigation.
                                    append(fragment.viewModel.isDarkMode(fragment.requireContext()))
                                    append(deepLink)
                                }
                                // navigateTo runs before webViewDeepLink is set to null. The
                                // timeout is read from the config on each call, and the page title
                                // is creditEntity.status, or empty when that is null.
                                fragment.navigateTo(
                                    WebViewFragmentDirections.toWebViewDestination(
                                        timeout = fragment.viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration.basic.webViewTimeOut,
                                        title = fragment.args.model.creditEntity?.status
                                            ?: "",
                                        url = finalUrl
                                    )
                                )
                                // پاک کردن deepLink
                                fragment.args.model.webViewDeepLink = null
                            }

                            // حالت ۲: CC یا CCORG
                            fragment.args.model.balanceType?.startsWith("CC") == true ||
                                    fragment.args.model.balanceType?.startsWith("CCORG") == true -> {
                                // If prileRaInfo, actionCode or a matching configured web-view
                                // service is missing, nothing happens and no error is shown.
                                fragment.args.model.prileRaInfo?.let { prileRaInfo ->
                                    prileRaInfo.actionCode?.let { actionCode ->
                                        // پیدا کردن سرویس وب‌ویو مربوطه بر اساس actionCode
                                        val webViewService =
                                            fragment.viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration.webViewServices
                                                .find { it.code == actionCode }

                                        // find returns the first service whose code equals
                                        // actionCode, so if the config has duplicate codes the
                                        // earliest entry wins.
                                        webViewService?.let { service ->
                                            val originalUrl = service.action.url ?: ""
                                            // حذف اسلش پایانی در صورت وجود
                                            val cleanUrl = originalUrl.removeSuffix("/")
                                            // The same trailing-slash and separator rules as the
                                            // MCI case apply to the configured service URL.
                                            val separator = if ("?" in cleanUrl) "&" else "?"
                                            val deepLink =
                                                fragment.args.model.webViewDeepLink ?: ""
                                            // amount holds creditAccountId, read again from args.
                                            // If it is null, the StringBuilder writes the text
                                            // null into the query.
                                            val amount =
                                                fragment.args.model.prileRaInfo?.creditAccountId // شناسه اعتبار

                                            // ساخت URL نهایی
                                            val finalUrl = buildString {
                                                // Example: a service URL of s/ with token T gives
                                                // s?id=T&hasDarkMode=…&creditAccountId=A, followed
                                                // by the raw deep link.
                                                append(cleanUrl)
                                                append(separator)
                                                append("id=")
                                                append(token)
                                                append("&hasDarkMode=")
                                                append(fragment.viewModel.isDarkMode(fragment.requireContext()))
                                                append("&creditAccountId=")
                                                append(amount)
                                                append(deepLink)
                                            }

                                            // Unlike the MCI case, this web view gets an empty
                                            // title, and the deep link is cleared only when a
                                            // matching service was found.
                                            fragment.navigateTo(
                                                WebViewFragmentDirections.toWebViewDestination(
                                                    timeout = fragment.viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration.basic.webViewTimeOut,
                                                    title = "", url = finalUrl
                                                )
                                            )
                                            // پاک کردن deepLink
                                            fragment.args.model.webViewDeepLink = null
                                        }
                                    }
                                }
                            }
                        }
                    }

                    is ResponseState.Error -> {
                        // Errors in branch 1 go through the same hide-then-report path as branch
                        // 0.
                        fragment.setRootVisibility(false)
                        // نمایش خطا
                        fragment.showLocalException(state.localException)
                    }

                    is ResponseState.Loading -> {
                        // Loading only sets the root visibility flag to true. The next Success or
                        // Error resets it to false.
                        fragment.setRootVisibility(true)
                        // نمایش لودینگ
                    }
                }
            }

            else -> {
                // Every stateType other than 0 and 1 lands here, and success data is read as
                // PrileRaEntranceEntity.
                when (val state = value as ResponseState<*>) {
                    is ResponseState.Error -> {
                        val exception = state.localException
                        fragment.setRootVisibility(false)
                        fragment.showLocalException(state.localException)
                    }

                    is ResponseState.Loading -> {
                        fragment.setRootVisibility(true)
                    }

                    is ResponseState.Success -> {
                        // A null entity counts as not permitted, so the permission dialog is
                        // shown.
                        val data = state.data as PrileRaEntranceEntity?
                        val permitted = data?.permitted ?: false

                        // Missing data defaults to isOrg true and an empty balance id.
                        val isOrg = data?.isOrg ?: true
                        val balanceId = data?.balanceId ?: ""
                        // These values are stored in prileRaUseCase before the permission check,
                        // so they are updated even when access is refused.
                        fragment.viewModel.prileRaUseCase.setOrgAndBalanceId(isOrg, balanceId)
                        fragment.setRootVisibility(false)

                        // Only an explicit permitted value of true leads on to navigation. False
                        // or null opens the refusal dialog below.
                        if (permitted) {
                            // prileRaEntranceType picks the route: PWA only calls
                            // viewModel.refresh(), NATIVE picks a screen, and any other value does
                            // nothing.
                            when (fragment.prileRaEntranceType) {
                                PrileRaEntranceType.PWA -> {
                                    fragment.viewModel.refresh()
                                }

                                PrileRaEntranceType.NATIVE -> {
                                    val intro = data?.intro
                                    // A null actionCode becomes an empty string before it is
                                    // passed to ActionCode.fromString.
                                    val actionCode = data?.actionCode ?: ""

                                    intro?.joinToString()
                                    // تبدیل actionCode به Destination
                                    val destination =
                                        when (ActionCode.fromString(actionCode)) {
                                            // CC_AUTHORIZED depends on intro. For example, a list
                                            // of two items goes to INTRO, while an empty or null
                                            // list goes to ACTIVATION.
                                            ActionCode.CC_AUTHORIZED -> {
                                                if (!intro.isNullOrEmpty())
                                                    Destination.INTRO
                                                else
                                                    Destination.ACTIVATION
                                            }

                                            // A value-producing when with no else must cover every
                                            // ActionCode value, so a new ActionCode value will not
                                            // compile until it is mapped here.
                                            ActionCode.CC_ENTRANCE -> {
                                                Destination.MANAGEMENT
                                            }

                                            // UNKNOWN goes to INTRO whatever intro contains.
                                            ActionCode.UNKNOWN -> {
                                                Destination.INTRO
                                            }
                                        }

                                    // ناوبری با توجه به destination
                                    when (destination) {
                                        // Only INTRO, ACTIVATION and MANAGEMENT can come out of
                                        // the mapping above. The else branch lets Destination hold
                                        // other values without a compile error.
                                        Destination.INTRO -> {
                                            fragment.navigateTo(
                                                ActionOnlyNavDirections(R.id.action_intro_destination)
                                            )
                                        }

                                        Destination.ACTIVATION -> {
                                            fragment.navigateTo(
                                                ActionOnlyNavDirections(R.id.action_activation_destination)
                                            )
                                        }

                                        Destination.MANAGEMENT -> {
                                            // count defaults to 0, and isOrg and balanceId are
                                            // read again with the same defaults as above.
                                            // creditAccountId comes from args, not from the
                                            // response, and defaults to empty.
                                            val count = data?.count ?: 0
                                            val isOrg = data?.isOrg ?: true
                                            val balanceId = data?.balanceId ?: ""
                                            val creditAccountId =
                                                fragment.args.model.prileRaInfo?.creditAccountId
                                                    ?: ""
                                            // deepLinkDestination may be null and is passed on as
                                            // it is.
                                            val destination =
                                                fragment.args.model.deepLinkDestination
                                            // deepLinkDestination is cleared only after
                                            // navigateTo, so the management screen gets it once
                                            // and later entries start without it.
                                            fragment.navigateTo(
                                                ActionToPrileRaManagementFragment(
                                                    creditAccountId,
                                                    balanceId,
                                                    isOrg,
                                                    destination,
                                                    count
                                                )
                                            )
                                            // پاک کردن destination
                                            fragment.args.model.deepLinkDestination = null
                                        }

                                        else -> {}
                                    }
                                }

                                else -> {}
                            }
                        } else {
                            val dialog = DialogHelper.dialog
                            // The dialog gets the context through a WeakReference. Its callback is
                            // empty, so pressing confirm or cancel triggers no further work in
                            // this code.
                            DialogHelper.showConfirmDialog(
                                context = WeakReference(fragment.requireContext()),
                                title = fragment.getString(R.string.trm_permission),
                                message = fragment.getString(R.string.trm_users_permission_error),
                                confirmText = fragment.getString(R.string.understand),
                                dismissText = fragment.getString(R.string.dialog_cancel),
                                dismissEnable = false,
                                callback = { }
                            )
                        }
                    }
                }
            }
        } // end when
    }
}
