/*
 * Lets one service's details screen open another service from the same list.
 */
package com.telnorio.ewano.ui.fragments.intro

import androidx.navigation.NavDirections
import app.navigation.args.ActionToIntroServiceDetails
import com.telnorio.ewano.core.data.source.entity.config.ConfigContentEntity
import com.telnorio.ewano.core.data.source.entity.config.IntroEntity

/** Navigation from one service's details to another service of the same list. */
class IntroServiceDetailsFragmentDirections private constructor() {
    companion object {
        /**
         * Uses the same ActionToIntroServiceDetails as the services list, so the destination gets
         * the same argument shape from either screen.
         */
        fun actionIntroServiceDetailsFragmentSelf(
            service: IntroEntity,
            serviceList: ConfigContentEntity
        ): NavDirections = ActionToIntroServiceDetails(service, serviceList)
    }
}
