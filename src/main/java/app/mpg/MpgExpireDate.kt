package app.mpg

import com.telnorio.ewano.ui.fragments.mpg.MpgViewModel

/** The typed expiry of the MPG card form, year then month. */
internal fun getExpireDate(viewModel: MpgViewModel): String = MpgViewModel.getExpireDate(viewModel)
