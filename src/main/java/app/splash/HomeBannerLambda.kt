/*
 * Asks the banner use case for the home banner and discards whatever the call returns.
 */
package app.splash

import com.telnorio.ewano.core.domain.banner.BannerUseCase

private suspend fun homeBannerLambda(bannerUseCase: BannerUseCase) {
    bannerUseCase.getHomeBanner()
}
