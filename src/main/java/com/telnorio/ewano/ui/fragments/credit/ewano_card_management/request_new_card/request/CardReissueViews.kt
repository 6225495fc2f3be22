/*
 * Small extension helpers for the card reissue request screen: a card view bound to the profile's
 * card type, and shortcuts for the config store, the CDN base URL, screen naming and single-top
 * navigation.
 */
package com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.navOptions
import com.bumptech.glide.Glide
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import config.CdnImages
import images.AppEntryPoint
import app.image.ImageLoader

fun AppEntryPoint.remoteConfigStore(): ImageLoader = getRemoteConfigStore()

/**
 * The receiver is not used; every call returns CdnImages.baseUrl.
 */
fun ImageLoader.getCdnImageBaseUrl(): String = CdnImages.baseUrl

fun BaseFragment.logScreenName(name: String) = setScreenName(name)

/** Shows the profile's credit card: its type's image (under [imageBaseUrl]) and title. */
fun CardView.setData(context: Context, info: Any, imageBaseUrl: String) {
    // If info is not a ProfileCreditInfoEntity, or it has no card type, the function returns and
    // both views keep their old content.
    val cardType = (info as? ProfileCreditInfoEntity)?.cardType ?: return
    // The URL is plain string concatenation with no separator added, so the base must end with a
    // slash unless the image path starts with one.
    Glide.with(context).load(imageBaseUrl + cardType.image).into(requireViewById<ImageView>(R.id.cardImageView))
    // requireViewById throws if the card layout has no view with this id.
    requireViewById<TextView>(R.id.cardNameText).text = cardType.title
}

/**
 * With singleTop set, navigating to the destination already on top reuses it instead of stacking a
 * second copy.
 */
fun NavController.navigate(directions: NavDirections, singleTop: Boolean) =
    navigate(directions, navOptions { launchSingleTop = singleTop })
