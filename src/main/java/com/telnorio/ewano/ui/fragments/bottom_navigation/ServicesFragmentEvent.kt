package com.telnorio.ewano.ui.fragments.bottom_navigation

import com.telnorio.ewano.core.data.source.entity.config.ServicesPageEntity

/**
 * Events of the services tab's view model.
 */
sealed class ServicesFragmentEvent {
    /** The services pages to show, replacing any earlier list. */
    data class GetAllByServer(val servicesPageEntityList: List<ServicesPageEntity>) : ServicesFragmentEvent()
}
