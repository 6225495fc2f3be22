package com.telnorio.ewano.ui.fragments.profile

import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity

/** Field ids of the profile screen's inputs (email, name, national code). */
const val ID = 0
const val NAME = 1
const val CODE = 2

/** What the profile screens ask of ProfileFragmentVM through sendActions. */
sealed class ProfileFragmentAction {
    data class ObserveEdt(val id: Int, val text: String) : ProfileFragmentAction()
    data class DefineId(val valid: Boolean, val error: Int) : ProfileFragmentAction()
    data class DefineCode(val valid: Boolean, val error: Int) : ProfileFragmentAction()
    data class DefineName(val valid: Boolean, val error: Int) : ProfileFragmentAction()
    data class ProfileUpdate(
        val profile: ProfileEntity,
        val firstName: String,
        val lastName: String,
        val email: String,
        val birthDate: String,
        val nationalCode: String,
        val postalCode: String,
        val address: String
    ) : ProfileFragmentAction()
    object RequestProfileUpdate : ProfileFragmentAction()
    object NavigateToPaymentHistory : ProfileFragmentAction()
    object Logout : ProfileFragmentAction()
}

/** Result of checking one input: its field id, whether it is valid and the error text's resource (0 when valid). */
data class ProfileObserve(val id: Int, val bool: Boolean, val int: Int)

/** Error texts (string resources) of the profile inputs; null where the input is valid. */
data class TopupViewField(val email: Int? = null, val nationalCode: Int? = null, val name: Int? = null)

/** State of the profile details screen. */
data class ProfileFragmentState(
    val loading: Boolean = false,
    val readyToUpdate: Boolean = true,
    val profileUpdated: Boolean = false
)

/** Error text (string resource) of the postal code input; null when it is valid. */
data class ProfileFragmentField(val error: Int? = null)
