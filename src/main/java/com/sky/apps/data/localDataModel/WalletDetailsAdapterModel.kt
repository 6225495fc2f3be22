/*
 * Describes one wallet detail entry and sorts it by its actionType string and by whether it
 * carries extra-service data.
 */
package com.sky.apps.data.localDataModel

data class WalletDetailsAdapterModel(
    val title: String,
    val amount: Long = 0,
    var actionType: String? = null,
    val action: String,
    val cardTitle: String,
    val id: String? = null,
    val scope: String? = null,
    val callBackUrl: String? = null,
    val pageId: String? = null
) {

  /**
   * Matches are exact and case-sensitive, and a null actionType makes all three checks false.
   */
  val isPage: Boolean
    get() = actionType == "PAGE"

  val isWebView: Boolean
    get() = actionType == "WEBVIEW"

  val isBrowser: Boolean
    get() = actionType == "BROWSER"

  /**
   * True only when id, scope and callBackUrl are all non-empty; actionType plays no part.
   */
  val isExtraService: Boolean
    get() = id.isNullOrEmpty().not() && scope.isNullOrEmpty().not() && callBackUrl.isNullOrEmpty().not()
}
