package prilera.intro.ui

import com.telnorio.ewano.core.domain.club.ExtraClubUseCase

/** The club's polling and product ids, read as properties. */
val ExtraClubUseCase.clubPollingId: String get() = getClubPollingId()

val ExtraClubUseCase.clubProductId: String get() = getClubProductId()
