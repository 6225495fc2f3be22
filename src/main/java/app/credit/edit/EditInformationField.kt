package app.credit.edit

/** The four place cards of the credit's edit information screen. */
enum class EditInformationField {
    PROVINCE,
    BIRTH_CITY,
    PROVINCE_ISSUED,
    CITY_ISSUED
}
