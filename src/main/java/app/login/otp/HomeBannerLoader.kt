/*
 * Asks the view model's banner use case for the home banner.
 */
package app.login.otp

import com.telnorio.ewano.ui.fragments.login.LoginOtpFragmentViewModel

internal suspend fun HomeBannerLoader(viewModel: LoginOtpFragmentViewModel) {
    viewModel.bannerUseCase
        .getHomeBanner()
}
