package com.telnorio.ewano.ui.fragments.login

import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase

/** The referral number kept in the stored profile's attributes; a failure when no profile is stored. */
fun ProfileSharedUseCase.getReferralNumber(): Result<String> = runCatching { profileAttributeFromLocal.referralUser }
