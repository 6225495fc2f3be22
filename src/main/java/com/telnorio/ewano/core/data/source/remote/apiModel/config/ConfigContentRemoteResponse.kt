/*
 * Holds the app's remote content configuration as parsed from JSON, with each property bound to
 * its wire key through SerializedName.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing the class, so the field names still match.
 * The directDebit list is read from the "vellarelIntro" key, and the last four fields default to
 * null when the class is built in Kotlin.
 */
@Keep
data class ConfigContentRemoteResponse(
    @SerializedName("informationDialogs")
    val informationDialogRemoteResponses: List<InformationDialogRemoteResponse>?,
    @SerializedName("intro")
    val introRemoteResponse: List<IntroRemoteResponse>,
    @SerializedName("mciCreditIntro")
    val mciCreditIntro: List<IntroRemoteResponse>,
    @SerializedName("serviceHelper")
    val serviceHelper: List<ServiceHelperRemoteResponse>,
    @SerializedName("faq")
    val faq: List<FaqRemoteResponse>? = null,
    @SerializedName("mciCreditFaq")
    val mciCreditFaq: List<FaqRemoteResponse>? = null,
    @SerializedName("aboutUS")
    val about: AboutRemoteResponse? = null,
    @SerializedName("vellarelIntro")
    val directDebit: List<DirectDebitIntroRemoteResponse>? = null
)
