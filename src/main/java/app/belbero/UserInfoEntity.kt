package app.belbero

/**
 * The card holder's identity as the reissue screen shows it: built from the local profile by
 * CreditStateCollector (case 4) and written into the form by ReissueStateCollector (case 3).
 */
data class UserInfoEntity(
    val ssn: String,
    val fullName: String,
    val nationalCode: String,
    val birthDate: String,
)
