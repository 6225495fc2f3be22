/*
 * Describes one configurable banner and decides what a tap on it does by comparing actionType
 * against fixed strings.
 */
package com.sky.apps.data.apiDataModel.appConfig

import unnamed.ChargeUtils
import unnamed.DestinationDirection

data class ExtraBanners(
	val id: String? = "",
	val action: String?,
	val actionType: String?,
	val imageUrl: String?,
	val title: String? = "",
	val clientId: String? = "",
	val scope: String?,
	val shippingUrl: String?

){
	/**
	 * Needs a non-null action, because the !! operator throws a NullPointerException before
	 * ChargeUtils is called.
	 */
	fun getDestinationPageFromBamazoodFragmentNavDirection(): DestinationDirection = ChargeUtils.destinationFromAction(action!!)
	/**
	 * Each match is exact and case-sensitive, and a null actionType makes all three checks false.
	 */
	fun isWebPage(): Boolean = actionType=="BROWSER"
	fun isLocalPage(): Boolean = actionType=="PAGE"
	fun isWebView(): Boolean = actionType=="WEBVIEW"
}
