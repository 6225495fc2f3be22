/*
 * Leads from the intro services list to one service's details screen.
 */
package com.telnorio.ewano.ui.fragments.intro

import androidx.navigation.NavDirections
import app.navigation.args.ActionToIntroServiceDetails
import com.telnorio.ewano.core.data.source.entity.config.ConfigContentEntity
import com.telnorio.ewano.core.data.source.entity.config.IntroEntity

/** Navigation from the intro services list to one service's details. */
class IntroServicesFragmentDirections private constructor() {
    companion object {
        /**
         * Builds the same direction type as the details screen's self action, carrying both the
         * chosen service and its whole list.
         */
        fun actionIntroFragmentIntroServiceDetailsFragment(
            service: IntroEntity,
            serviceList: ConfigContentEntity
        ): NavDirections = ActionToIntroServiceDetails(service, serviceList)
    }
}
