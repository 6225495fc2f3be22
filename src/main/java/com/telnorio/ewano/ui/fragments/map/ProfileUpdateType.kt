package com.telnorio.ewano.ui.fragments.map

/**
 * How the address chosen on the map is saved to the profile: as part of sign-up, as an update,
 * or not at all.
 */
enum class ProfileUpdateType {
    SIGN_UP,
    UPDATE,
    NONE
}
