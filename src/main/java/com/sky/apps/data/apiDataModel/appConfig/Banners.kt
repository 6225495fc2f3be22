/*
 * Picks which banners a user sees from the lists held in Banners. The choice depends on the club
 * in ProfileRes and on whether ClubConfig.clubs has entries. Action URLs are resolved through
 * AppConfigStore.specials. getCard2cardBanners, getClubBanners, getGameCenterBanners and
 * getWalletHomeBanners apply the same selection to cardToCardHome, fanHome, gameCenterHome and
 * walletHome. They read global state on each call, so their results follow later changes to the
 * profile's clubs or to the club config, and each one returns an empty list instead of throwing.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.sky.apps.data.apiDataModel.profile.ProfileRes
import java.util.Locale
import unnamed.AppConfigStore
import unnamed.ClubConfig

/**
 * Returns the url of the first AppConfigStore.specials entry whose id equals id, and falls back to
 * actionUrl when no entry matches. For example, with no entry for "promo" the given actionUrl
 * comes back unchanged.
 */
fun getActionUrl(id: String, actionUrl: String): String {
    val resp = AppConfigStore.specials.firstOrNull { it.id == id }
    return resp?.url ?: actionUrl
}

/**
 * Holds banner lists for each screen, and every property defaults to null. Four of these lists
 * have club-filtering getters below.
 */
data class Banners(
    val home: List<Home>? = null,
    val shop: List<Shop>? = null,
    val shopHome: List<ShopHome>? = null,
    val clubHome: ClubHome? = null,
    val cardToCardHome: List<CardToCardHome>? = null,
    val fanHome: List<FanHome>? = null,
    val walletHome: List<WalletHome>? = null,
    val keepyUppyGame: List<KeepyUppyBanner?>? = null,
    val gameCenterHome: List<GameCenterBanner>? = null,
    val walletPointsBanners: List<WalletPointBanners?>? = null
) {
    // Banners whose club contains this value are sorted first.
    val specialweb="specialweb"
    /**
     * Returns the card-to-card banners for the current user. The user's club is the serviceCode of
     * the first ProfileRes.club entry. Banners tagged with that code (ignoring case) or with "all"
     * qualify, and a user with no club gets the "none" and "all" banners instead. A null
     * cardToCardHome gives an empty list, and a null club tag never matches "all", "none" or
     * specialweb.
     */
    fun getCard2cardBanners(): List<CardToCardHome> {
        return try {
            // Only the first club in ProfileRes.club is consulted, and this emptiness check keeps
            // the [0] access in range.
            if (ProfileRes.club.isNotEmpty()) {
                // A non-empty ClubConfig.clubs is what lets banners tagged specialweb in and moves
                // them to the front. Its contents are not read here otherwise.
                if (ClubConfig.clubs.isNotEmpty()) {
                    // The comparator's arguments are swapped (o2, o1), so a true contains key
                    // sorts before a false one. The sort is stable: for a user whose serviceCode
                    // is esteghlal, tags [all, ESTEGHLAL, specialweb] become [specialweb, all,
                    // ESTEGHLAL]. contains is case-sensitive, so a SpecialWeb tag passes the
                    // lowercased filter but is not moved to the front.
                    cardToCardHome?.filter { p0 ->
                        p0.club.equals(ProfileRes.club[0].serviceCode, true) || p0.club?.lowercase(
                            Locale.ROOT
                        ) == "all" || p0.club?.lowercase(
                            Locale.ROOT
                        ) == specialweb
                    }?.sortedWith { o1, o2 ->
                        compareValuesBy(o2, o1) { it.club?.contains(specialweb) }
                    }.orEmpty()
                } else
                    cardToCardHome?.filter { p0 ->
                        p0.club.equals(ProfileRes.club[0].serviceCode, true) || p0.club?.lowercase(
                            Locale.ROOT
                        ) == "all"
                    }.orEmpty()
            } else {
                // Without a profile club, "none" takes the place of the service-code match.
                // Whether specialweb banners are included and moved first follows the same
                // ClubConfig.clubs rule as above.
                if (ClubConfig.clubs.isNotEmpty()) {
                    cardToCardHome?.filter { p0 ->
                        p0.club?.lowercase(Locale.ROOT) == "none" || p0.club?.lowercase(Locale.ROOT) == "all"||p0.club?.lowercase(
                            Locale.ROOT
                        ) ==specialweb
                    }?.sortedWith { o1, o2 ->
                        compareValuesBy(o2, o1) { it.club?.contains(specialweb) }
                    }.orEmpty()
                } else
                    cardToCardHome?.filter { p0 ->
                        p0.club?.lowercase(Locale.ROOT) == "none" || p0.club?.lowercase(Locale.ROOT) == "all"
                    }.orEmpty()
            }.orEmpty()
        } catch (e: Exception) {
            // Any exception while filtering or sorting gives an empty list and does not reach the
            // caller.
            emptyList()
        }
    }

    /**
     * Same selection and ordering as getCard2cardBanners, applied to fanHome.
     */
    fun getClubBanners(): List<FanHome> {
        return try {
            if (ProfileRes.club.isNotEmpty()) {
                if (ClubConfig.clubs.isNotEmpty()) {
                    fanHome?.filter { p0 ->
                        p0.club.equals(ProfileRes.club[0].serviceCode, true)||p0.club?.lowercase(
                            Locale.ROOT
                        ) == "all"||p0.club?.lowercase(
                            Locale.ROOT
                        ) == specialweb
                    }?.sortedWith { o1, o2 ->
                        compareValuesBy(o2, o1) { it.club?.contains(specialweb) }
                    }.orEmpty()
                } else
                    fanHome?.filter { p0 ->
                        p0.club.equals(ProfileRes.club[0].serviceCode, true)||p0.club?.lowercase(
                            Locale.ROOT
                        ) == "all"
                    }.orEmpty()
            } else {
                if (ClubConfig.clubs.isNotEmpty()) {
                    fanHome?.filter { p0 -> p0.club?.lowercase(Locale.ROOT) == "none"||p0.club?.lowercase(
                        Locale.ROOT) == "all"||p0.club?.lowercase(
                        Locale.ROOT
                    ) == specialweb  }?.sortedWith { o1, o2 ->
                        compareValuesBy(o2, o1) { it.club?.contains(specialweb) }
                    }.orEmpty()
                } else
                    fanHome?.filter { p0 -> p0.club?.lowercase(Locale.ROOT) == "none"||p0.club?.lowercase(
                        Locale.ROOT) == "all" }.orEmpty()
            }.orEmpty()
        } catch (e: Exception) {
            emptyList()
        }
    }
    /**
     * Same selection and ordering as getCard2cardBanners, applied to gameCenterHome.
     */
    fun getGameCenterBanners(): List<GameCenterBanner> {
        return try {
            if (ProfileRes.club.isNotEmpty()) {
                if (ClubConfig.clubs.isNotEmpty()) {
                    gameCenterHome?.filter { p0 ->
                        p0.club.equals(ProfileRes.club[0].serviceCode, true)||p0.club?.lowercase(
                            Locale.ROOT
                        ) == "all"||p0.club?.lowercase(
                            Locale.ROOT
                        ) == specialweb
                    }?.sortedWith { o1, o2 ->
                        compareValuesBy(o2, o1) { it.club?.contains(specialweb) }
                    }.orEmpty()
                } else
                    gameCenterHome?.filter { p0 ->
                        p0.club.equals(ProfileRes.club[0].serviceCode, true)||p0.club?.lowercase(
                            Locale.ROOT
                        ) == "all"
                    }.orEmpty()
            } else {
                if (ClubConfig.clubs.isNotEmpty()) {
                    gameCenterHome?.filter { p0 -> p0.club?.lowercase(Locale.ROOT) == "none"||p0.club?.lowercase(
                        Locale.ROOT) == "all"||p0.club?.lowercase(
                        Locale.ROOT
                    ) == specialweb  }?.sortedWith { o1, o2 ->
                        compareValuesBy(o2, o1) { it.club?.contains(specialweb) }
                    }.orEmpty()
                } else
                    gameCenterHome?.filter { p0 -> p0.club?.lowercase(Locale.ROOT) == "none"||p0.club?.lowercase(
                        Locale.ROOT) == "all" }.orEmpty()
            }.orEmpty()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Same selection and ordering as getCard2cardBanners, applied to walletHome.
     */
    fun getWalletHomeBanners():List<WalletHome>{
        return try {
            if (ProfileRes.club.isNotEmpty()) {
                if (ClubConfig.clubs.isNotEmpty()) {
                    walletHome?.filter { p0 ->
                        p0.club.equals(ProfileRes.club[0].serviceCode, true)||p0.club?.lowercase(
                            Locale.ROOT
                        ) == "all"||p0.club?.lowercase(
                            Locale.ROOT
                        ) == specialweb
                    }?.sortedWith { o1, o2 ->
                        compareValuesBy(o2, o1) { it.club?.contains(specialweb) }
                    }.orEmpty()
                } else
                    walletHome?.filter { p0 ->
                        p0.club.equals(ProfileRes.club[0].serviceCode, true)||p0.club?.lowercase(
                            Locale.ROOT
                        ) == "all"
                    }.orEmpty()
            } else {
                if (ClubConfig.clubs.isNotEmpty()) {
                    walletHome?.filter { p0 -> p0.club?.lowercase(Locale.ROOT) == "none"||p0.club?.lowercase(
                        Locale.ROOT) == "all"||p0.club?.lowercase(
                        Locale.ROOT
                    ) == specialweb  }?.sortedWith { o1, o2 ->
                        compareValuesBy(o2, o1) { it.club?.contains(specialweb) }
                    }.orEmpty()
                } else
                    walletHome?.filter { p0 -> p0.club?.lowercase(Locale.ROOT) == "none"||p0.club?.lowercase(
                        Locale.ROOT) == "all" }.orEmpty()
            }.orEmpty()
        } catch (e: Exception) {
            emptyList()
        }
    }
}
