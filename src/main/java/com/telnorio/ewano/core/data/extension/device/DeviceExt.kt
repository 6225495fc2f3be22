/*
 * Converts remote configuration and device API response models into the app's entity classes. Each
 * single-object mapper copies its fields, mostly by position, into the entity constructor. Each
 * list mapper builds a fresh ArrayList by calling the matching single-object mapper on every
 * element in source order. The configuration tree is entered through toAppConfig, which fans out
 * to the section mappers, and these call nested mappers in turn, for example banners to shop home
 * items to extra data to timers. The mappers share no state, so they can be called in any order. A
 * null nested section becomes either an empty list or a passed-through null, depending on the
 * mapper.
 */
package com.telnorio.ewano.core.data.extension.device

import com.telnorio.ewano.core.data.source.entity.club.GamesTable
import com.telnorio.ewano.core.data.source.entity.device.Acceptor
import com.telnorio.ewano.core.data.source.entity.device.AndroidVersion
import com.telnorio.ewano.core.data.source.entity.device.BankInfo
import com.telnorio.ewano.core.data.source.entity.device.Banner
import com.telnorio.ewano.core.data.source.entity.device.BannerData
import com.telnorio.ewano.core.data.source.entity.device.Banners
import com.telnorio.ewano.core.data.source.entity.device.BillIcons
import com.telnorio.ewano.core.data.source.entity.device.Button
import com.telnorio.ewano.core.data.source.entity.device.CardPurchaseLimit
import com.telnorio.ewano.core.data.source.entity.device.CardTransferHome
import com.telnorio.ewano.core.data.source.entity.device.CardTransferLimit
import com.telnorio.ewano.core.data.source.entity.device.CardTransferProviders
import com.telnorio.ewano.core.data.source.entity.device.ClubServices
import com.telnorio.ewano.core.data.source.entity.device.ConfigEntity
import com.telnorio.ewano.core.data.source.entity.device.Configurations
import com.telnorio.ewano.core.data.source.entity.device.Coupon
import com.telnorio.ewano.core.data.source.entity.device.CouponBanner
import com.telnorio.ewano.core.data.source.entity.device.DirectDebitProviders
import com.telnorio.ewano.core.data.source.entity.device.DiscountBanner
import com.telnorio.ewano.core.data.source.entity.device.ErrorCode
import com.telnorio.ewano.core.data.source.entity.device.ErrorCodes
import com.telnorio.ewano.core.data.source.entity.device.ExtraBanners
import com.telnorio.ewano.core.data.source.entity.device.ExtraData
import com.telnorio.ewano.core.data.source.entity.device.ExtraDataShop
import com.telnorio.ewano.core.data.source.entity.device.ExtraService
import com.telnorio.ewano.core.data.source.entity.device.ExtraServiceAction
import com.telnorio.ewano.core.data.source.entity.device.FanHome
import com.telnorio.ewano.core.data.source.entity.device.Faq
import com.telnorio.ewano.core.data.source.entity.device.FaqModel
import com.telnorio.ewano.core.data.source.entity.device.GameCenterBanner
import com.telnorio.ewano.core.data.source.entity.device.GameModel
import com.telnorio.ewano.core.data.source.entity.device.KeepyUppyBanner
import com.telnorio.ewano.core.data.source.entity.device.Lottery
import com.telnorio.ewano.core.data.source.entity.device.Message
import com.telnorio.ewano.core.data.source.entity.device.PackageDurationFilter
import com.telnorio.ewano.core.data.source.entity.device.PaymentOptions
import com.telnorio.ewano.core.data.source.entity.device.Player
import com.telnorio.ewano.core.data.source.entity.device.PointingPlayers
import com.telnorio.ewano.core.data.source.entity.device.QrProvider
import com.telnorio.ewano.core.data.source.entity.device.RechargeType
import com.telnorio.ewano.core.data.source.entity.device.Rewards
import com.telnorio.ewano.core.data.source.entity.device.SendDeviceInfoEntity
import com.telnorio.ewano.core.data.source.entity.device.ServerTimeEntity
import com.telnorio.ewano.core.data.source.entity.device.ServiceUpdating
import com.telnorio.ewano.core.data.source.entity.device.Services
import com.telnorio.ewano.core.data.source.entity.device.ShopHome
import com.telnorio.ewano.core.data.source.entity.device.TimerEntity
import com.telnorio.ewano.core.data.source.entity.device.TopPlayer
import com.telnorio.ewano.core.data.source.entity.device.TopupInfo
import com.telnorio.ewano.core.data.source.entity.device.Version
import com.telnorio.ewano.core.data.source.entity.device.WalletHome
import com.telnorio.ewano.core.data.source.entity.device.WalletLimit
import com.telnorio.ewano.core.data.source.entity.device.WalletPointBanners
import com.telnorio.ewano.core.data.source.entity.device.WalletPointBannersBannerItem
import com.telnorio.ewano.core.data.source.entity.device.WalletProvider
import com.telnorio.ewano.core.data.source.entity.device.WalletProviderDetails
import com.telnorio.ewano.core.data.source.entity.device.WebUrls
import com.telnorio.ewano.core.data.source.remote.apiModel.config.AcceptorResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.AndroidVersionResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.BankInfoResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.BannerDataResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.BannerResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.BannersResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.BillIconsResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ButtonResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.CardPurchaseLimitResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.CardTransferHomeResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.CardTransferLimitResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.CardTransferProvidersResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ClubServicesResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ConfigRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ConfigurationsResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.CouponBannerResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.CouponResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.DirectDebitProvidersResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.DiscountBannerResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ErrorCodeResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ErrorCodesResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ExtraBannersResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ExtraDataResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ExtraDataResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ExtraServiceActionResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ExtraServiceResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.FanHomeResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.FaqModelResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.FaqResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.GameCenterBannerResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.GameModelResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.GamesTableResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.KeepyUppyBannerResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.LotteryResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.MessageResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.PackageDurationFilterResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.PaymentOptionsResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.PlayerResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.PointingPlayersResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.QrProviderResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.RechargeTypeResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.RewardsResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ServiceUpdatingResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ServicesResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ShopHomeResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.TimerResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.TopPlayerResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.TopupInfoResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.VersionResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.WalletHomeResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.WalletLimitResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.WalletPointBannersBannerItemResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.WalletPointBannersResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.WalletProviderDetailsResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.WalletProviderResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.WebUrlsResp
import com.telnorio.ewano.core.data.source.remote.apiModel.device.SendDeviceInfoResp
import com.telnorio.ewano.core.data.source.remote.apiModel.device.TimeResp

// region DirectDebitProviders

fun DirectDebitProvidersResp.toDirectDebitProvider() = DirectDebitProviders(
    this.bankId,
    this.setValues,
    this.status
)

/**
 * Returns a new list of the same size and order as the receiver, with each element converted by
 * toDirectDebitProvider; an empty input gives an empty list. Every list mapper in this file
 * follows this same pattern.
 */
fun ArrayList<DirectDebitProvidersResp>.toDirectDebitProviders() =
    ArrayList<DirectDebitProviders>().also {
        // The outer `it` is the new result list and `item` is the source element; `also` returns
        // the filled list rather than the lambda's value.
        this.forEach { item ->
            it.add(item.toDirectDebitProvider())
        }
    }
//endregion

fun RechargeTypeResp.topRechargeType() = RechargeType(
    this.amounts,
    this.code,
    this.title,
    this.description
)

/**
 * Uses the topRechargeType naming as it stands; toTopUpInfo calls it to fill each operator's
 * recharge types.
 */
fun ArrayList<RechargeTypeResp>.topRechargeTypes() =
    ArrayList<RechargeType>().also {
        this.forEach { item ->
            it.add(item.topRechargeType())
        }
    }

//region BillIcons

fun BillIconsResp.toBillIcon() = BillIcons(
    this.billTypeId,
    this.title,
    this.iconUrl
)

/**
 * Maps every bill type entry into the BillIcons list that toAppConfig stores as billInfo.
 */
fun ArrayList<BillIconsResp>.toBillIcons() =
    ArrayList<BillIcons>().also {
        this.forEach { item ->
            it.add(item.toBillIcon())
        }
    }
//endregion

// region ErrorCodes
fun ErrorCodesResp.toErrorCode() = ErrorCodes(
    this.code,
    this.message
)

/**
 * Produces the ErrorCodes list that toAppConfig stores as errorMessages. The errorCodes field is
 * built by toErrorCodessss from a different response type.
 */
fun ArrayList<ErrorCodesResp>.toErrorCodes() =
    ArrayList<ErrorCodes>().also {
        this.forEach { item ->
            it.add(item.toErrorCode())
        }
    }

/**
 * The name starts with a capital letter and has no "to" prefix, unlike the other mappers;
 * BannersResp.toBanners calls it by this exact name for the keepyUppyGame section.
 */
fun ArrayList<KeepyUppyBannerResp>.KeepyUppyBanners() =
    ArrayList<KeepyUppyBanner>().also {
        this.forEach { item ->
            it.add(item.toKeepyUppyBanner())
        }
    }

/**
 * Arguments are passed by position, so their order must match the KeepyUppyBanner constructor;
 * swapping two same-typed properties would compile and silently exchange them.
 */
fun KeepyUppyBannerResp.toKeepyUppyBanner() = KeepyUppyBanner(
    action, actionType, club, imageUrl, title
)

//endregion

//region Faq
fun FaqResp.toFaq() = Faq(
    this.title,
    this.faqList.toFaqModels()
)

/**
 * The two trailing booleans are not read from the response; every converted item starts with both
 * set to false.
 */
fun FaqModelResp.toFaqModel() = FaqModel(
    this.title,
    this.description,
    false,
    false
)

/**
 * Shared by Faq conversion and by toAppConfig for both directDebitInfo and directDebitFaq, so each
 * of those lists gets the fixed false flags from toFaqModel.
 */
fun ArrayList<FaqModelResp>.toFaqModels() =
    ArrayList<FaqModel>().also {
        this.forEach { item ->
            it.add(item.toFaqModel())
        }
    }

//endregion

fun ErrorCodeResp.toErrorCode() = ErrorCode(
    this.code,
    this.message
)

/**
 * Converts ErrorCodeResp items into ErrorCode entities for the errorCodes field. The call to
 * toErrorCode here resolves to the ErrorCodeResp overload because of the element type, not the
 * ErrorCodesResp one.
 */
fun ArrayList<ErrorCodeResp>.toErrorCodessss() =
    ArrayList<ErrorCode>().also {
        this.forEach { item ->
            it.add(item.toErrorCode())
        }
    }

//region WalletLimit

fun WalletLimitResp.toWalletLimit() = WalletLimit(
    this.maxAmount,
    this.minAmount
)

//endregion

//region CardTransferLimit

fun CardTransferLimitResp.toCardTransferLimit() = CardTransferLimit(
    this.maxAmount,
    this.minAmount
)

//endregion

//region CardPurchaseLimit

fun CardPurchaseLimitResp.toCardPurchaseLimit() =
    CardPurchaseLimit(this.maxAmount, this.minAmount)

//endregion

//region ExtraBanners

fun ExtraBannersResp.toExtraBanners() = ExtraBanners(
    this.action,
    this.actionType,
    this.imageUrl,
    this.title
)

/**
 * The doubled "s" keeps this list mapper separate from the single-item toExtraBanners; it is
 * called only from toExtraDataShop.
 */
fun ArrayList<ExtraBannersResp>.toExtraBannerss() =
    ArrayList<ExtraBanners>().also {
        this.forEach { item ->
            it.add(item.toExtraBanners())
        }
    }

//endregion

// region Banners

fun BannersResp.toBanners() = Banners(
    this.shopHome?.toShopHomes() ?: ArrayList(),
    this.cardTransferHome?.toCardTransferHomes() ?: ArrayList(),
    this.fanHome?.toFanHomes() ?: ArrayList(),
    this.walletHome?.toWalletHomes() ?: ArrayList(),
    this.keepyUppyGame?.KeepyUppyBanners() ?: ArrayList(),
    this.gameCenterHome?.toGameCenterBanners() ?: ArrayList(),
    this.walletPointsBanners?.toWalletPointBanners() ?: ArrayList()
)

/**
 * The nested extraData is optional. When it is absent, the ShopHome gets null instead of an empty
 * ExtraDataShop.
 */
fun ShopHomeResp.toShopHome() = ShopHome(
    this.action,
    this.actionType,
    this.extraData?.toExtraDataShop(),
    this.club,
    this.imageUrl,
    this.title,
    this.type
)

/**
 * A plain positional copy of five fields; WalletHome and FanHome below use the same field list and
 * order.
 */
fun CardTransferHomeResp.toCardTransferHome() = CardTransferHome(
    this.action,
    this.actionType,
    this.club,
    this.imageUrl,
    this.title
)

fun WalletHomeResp.toWalletHome() = WalletHome(
    this.action,
    this.actionType,
    this.club,
    this.imageUrl,
    this.title
)

fun FanHomeResp.toFanHome() = FanHome(
    this.action,
    this.actionType,
    this.club,
    this.imageUrl,
    this.title
)

/**
 * Arguments are passed positionally by property name, so their order must stay aligned with the
 * GameCenterBanner constructor.
 */
fun GameCenterBannerResp.toGameCenterBanner() = GameCenterBanner(
    action, actionType, club, imageUrl, title
)

/**
 * Unlike the sections in BannersResp.toBanners, a missing banners list stays null here rather than
 * becoming an empty list.
 */
fun WalletPointBannersResp.toWalletPointBanner() = WalletPointBanners(
    pageId, pageInfo, this.banners?.toWalletPointBannersBannerItems()
)

/**
 * Eleven values are copied positionally. Several of them share a type, so the order must match the
 * WalletPointBannersBannerItem constructor exactly.
 */
fun WalletPointBannersBannerItemResp.toWalletPointBannersBannerItem() =
    WalletPointBannersBannerItem(
        id,
        action,
        actionType,
        imageUrl,
        title,
        type,
        clientId,
        scope,
        shippingUrl,
        description,
        enable,
    )

/**
 * Every nested part is optional and passes null through when absent. For example, a response with
 * only couponStr set yields an entity whose discount banners, timer and banners are all null.
 */
fun ExtraDataResponse.toExtraDataShop() = ExtraDataShop(
    this.couponStr,
    this.discountBanners?.toDiscountBanners(),
    this.timer?.toTimer(),
    this.banners?.toExtraBannerss()
)


/**
 * Copies both timestamp fields unchanged; no conversion or validation of their values happens
 * here.
 */
fun TimerResp.toTimer() = TimerEntity(
    this.effts,
    this.expts
)

fun DiscountBannerResp.toDiscountBanner() = DiscountBanner(
    this.fcmEvent,
    this.imageUrl,
    this.url
)

/**
 * Called from BannersResp.toBanners only when shopHome is non-null; that caller turns a null
 * section into an empty list.
 */
fun ArrayList<ShopHomeResp>.toShopHomes() = ArrayList<ShopHome>().also {
    this.forEach { item ->
        it.add(item.toShopHome())
    }
}

/**
 * Reached only through toExtraDataShop, and only when discountBanners is present.
 */
fun ArrayList<DiscountBannerResp>.toDiscountBanners() =
    ArrayList<DiscountBanner>().also {
        this.forEach { item ->
            it.add(item.toDiscountBanner())
        }
    }

/**
 * This list overload and the single-item toTopUpInfo below share a name; Kotlin picks one by
 * receiver type, and the element call inside resolves to the TopupInfoResp version.
 */
fun ArrayList<TopupInfoResp>.toTopUpInfo() = ArrayList<TopupInfo>().also {
    this.forEach { item ->
        it.add(item.toTopUpInfo())
    }
}

/**
 * rechargeTypeResps is converted without a null check, so each operator's recharge types are
 * always built through topRechargeTypes.
 */
fun TopupInfoResp.toTopUpInfo() = TopupInfo(
    this.imageUrl,
    this.operatorId,
    this.rechargeTypeResps.topRechargeTypes(),
    this.status,
    this.title
)

/**
 * Feeds the cardTransferHome section of Banners; a null section never reaches this function
 * because the caller substitutes an empty list.
 */
fun ArrayList<CardTransferHomeResp>.toCardTransferHomes() =
    ArrayList<CardTransferHome>().also {
        this.forEach { item ->
            it.add(item.toCardTransferHome())
        }
    }

fun ArrayList<FanHomeResp>.toFanHomes() = ArrayList<FanHome>().also {
    this.forEach { item ->
        it.add(item.toFanHome())
    }
}

fun ArrayList<WalletHomeResp>.toWalletHomes() = ArrayList<WalletHome>().also {
    this.forEach { item ->
        it.add(item.toWalletHome())
    }
}

/**
 * Used for the gameCenterHome section of Banners; ordering of the result follows the response
 * order.
 */
fun ArrayList<GameCenterBannerResp>.toGameCenterBanners() =
    ArrayList<GameCenterBanner>().also {
        this.forEach { item ->
            it.add(item.toGameCenterBanner())
        }
    }

/**
 * Each outer item converts its own nested banner list, so a response holding two pages yields two
 * WalletPointBanners, each with its own item list or null.
 */
fun ArrayList<WalletPointBannersResp>.toWalletPointBanners() =
    ArrayList<WalletPointBanners>().also {
        this.forEach { item ->
            it.add(item.toWalletPointBanner())
        }
    }

fun ArrayList<WalletPointBannersBannerItemResp>.toWalletPointBannersBannerItems() =
    ArrayList<WalletPointBannersBannerItem>().also {
        this.forEach { item ->
            it.add(item.toWalletPointBannersBannerItem())
        }
    }

//endregion

fun ExtraDataResp.toExtraData() = ExtraData(
    this.gameTime,
    this.maxTimeForPrediction
)

// region CardTransferProviders

fun CardTransferProvidersResp.toCardTransferProvider() = CardTransferProviders(
    this.bankId,
    this.minAmount,
    this.maxAmount,
    this.status
)

fun ArrayList<CardTransferProvidersResp>.toCardTransferProviders() =
    ArrayList<CardTransferProviders>().also {
        this.forEach { item ->
            it.add(item.toCardTransferProvider())
        }
    }
// endregion

// region SendDeviceInfo

fun SendDeviceInfoResp.toSendDeviceEntity() = SendDeviceInfoEntity(
    this.deviceId
)

/**
 * Seven time-related fields are copied positionally; a reordering in either class would mismatch
 * fields that share a type without a compile error.
 */
fun TimeResp.toServerTime() = ServerTimeEntity(
    this.offset,
    this.date,
    this.payId,
    this.deliveryType,
    this.weekNo,
    this.ts,
    this.epoch
)

/**
 * Builds all three club parts eagerly with no null checks, going through the games table, pointing
 * players and services mappers.
 */
fun ClubServicesResp.toClubServices() = ClubServices(
    this.gamesTable.toGameTable(),
    this.pointingPlayers.toPointingPlayers(),
    this.services.toServices()
)

fun VersionResp.toVersion() = Version(
    this.androidVersion.toAndroidVersion()
)

/**
 * Both coupon and lottery are converted unconditionally, each through its own nested mapper.
 */
fun RewardsResp.toRewards() = Rewards(
    this.coupon.toCoupon(),
    this.lottery.toLottery()
)

fun PaymentOptionsResp.toPaymentOptions() = PaymentOptions(
    this.mciBalanceDisplay,
    this.directDebitDisplay
)

//endregion

fun CouponResp.toCoupon() = Coupon(this.banners.toCouponBanners())

/**
 * Takes any List, not only ArrayList as the other list mappers do, but still returns a new
 * ArrayList.
 */
fun List<CouponBannerResp>.toCouponBanners() =
    ArrayList<CouponBanner>().also {
        this.forEach { item ->
            it.add(item.toCouponBanner())
        }
    }

/**
 * bannerData is converted without a null check, wrapping couponStr through toBannerData.
 */
fun CouponBannerResp.toCouponBanner() = CouponBanner(
    this.action,
    this.actionType,
    this.bannerData.toBannerData(),
    this.imageUrl,
    this.title,
    this.type
)

fun BannerDataResp.toBannerData() = BannerData(
    this.couponStr
)

/**
 * Reuses ExtraDataResp.toExtraData, whose game timing fields differ from the shop ExtraDataShop
 * used by ShopHome.
 */
fun BannerResp.toBanner() = Banner(
    this.action,
    this.actionType,
    this.extraData.toExtraData(),
    this.imageUrl,
    this.title,
    this.type
)

fun AcceptorResp.toAcceptor() = Acceptor(
    this.imageUrl
)

fun ArrayList<AcceptorResp>.toAcceptors() =
    ArrayList<Acceptor>().also {
        this.forEach { item ->
            it.add(item.toAcceptor())
        }
    }

/**
 * Shares its name with BannersResp.toBanners; the receiver type decides which runs.
 * ServicesResp.toServices relies on this one for its banner list.
 */
fun ArrayList<BannerResp>.toBanners() =
    ArrayList<Banner>().also {
        this.forEach { item ->
            it.add(item.toBanner())
        }
    }

/**
 * The nested button goes through toButton, and names and title are copied as they arrive.
 */
fun LotteryResp.toLottery() = Lottery(
    this.button.toButton(),
    this.names,
    this.title
)

fun ButtonResp.toButton() = Button(
    this.action,
    this.actionType,
    this.active,
    this.text
)

fun GamesTableResp.toGameTable() = GamesTable(
    this.goalsCount,
    this.point,
    this.teamTitle,
    this.winsCount
)

/**
 * Players and top players go to separate lists with separate entity types, even though their four
 * fields are the same.
 */
fun PointingPlayersResp.toPointingPlayers() = PointingPlayers(
    this.players.toPlayers(),
    this.top.toTopPlayers()
)

fun PlayerResp.toPlayer() = Player(
    this.playerName,
    this.playerRole,
    this.score,
    this.playerImage
)

/**
 * Keeps response order, so any ranking implied by the server's ordering is preserved in the entity
 * list.
 */
fun ArrayList<PlayerResp>.toPlayers() =
    ArrayList<Player>().also {
        this.forEach { item ->
            it.add(item.toPlayer())
        }
    }

fun TopPlayerResp.toTopPlayer() = TopPlayer(
    this.playerName,
    this.playerRole,
    this.score,
    this.playerImage
)

/**
 * Mirrors toPlayers but produces TopPlayer entities for the top field of PointingPlayers.
 */
fun ArrayList<TopPlayerResp>.toTopPlayers() =
    ArrayList<TopPlayer>().also {
        this.forEach { item ->
            it.add(item.toTopPlayer())
        }
    }

fun ServicesResp.toServices() = Services(
    this.banners.toBanners(),
    this.message.toMessage()
)

/**
 * shoudShowMessage is read under that spelling from the response and passed positionally as the
 * last constructor argument.
 */
fun MessageResp.toMessage() = Message(
    this.action,
    this.actionType,
    this.confirmationText,
    this.messageInfo,
    this.shoudShowMessage
)

/**
 * Null entries are dropped from releaseNote before copying into a new ArrayList. For example,
 * ["a", null, "b"] becomes ["a", "b"], so callers never see null notes.
 */
fun AndroidVersionResp.toAndroidVersion() = AndroidVersion(
    this.currentVersion,
    this.minVersion,
    this.currentBuildNumber,
    this.minBuildNumber,
    this.downloadLink,
    this.paymentType,
    ArrayList(this.releaseNote.filterNotNull())
)

fun BankInfoResp.toBankInfo() = BankInfo(
    this.bankId,
    this.cardNumberPrefixList,
    this.title,
    this.url
)

/**
 * Each BankInfo keeps its cardNumberPrefixList exactly as received; no filtering or deduplication
 * happens here.
 */
fun ArrayList<BankInfoResp>.toBankInfos() =
    ArrayList<BankInfo>().also {
        this.forEach { item ->
            it.add(item.toBankInfo())
        }
    }

/**
 * Only serviceUpdating is optional; when it is missing, Configurations receives null while the
 * other three values are copied directly.
 */
fun ConfigurationsResp.toConfigurations() = Configurations(
    this.baseUrl,
    this.serviceUpdating?.toServiceUpdating(),
    this.paymentType,
    this.showLogout
)

fun ServiceUpdatingResp.toServiceUpdating() = ServiceUpdating(
    this.endTime,
    this.isBackendUpdating,
    this.startTime,
    this.updatingText
)

fun WebUrlsResp.toWebUrls() = WebUrls(
    this.fruitMarketPage
)

/**
 * Builds the whole config entity from one response. Only extraServiceResp is null-checked here; it
 * becomes an empty list when absent, and every other field is converted directly.
 */
fun ConfigRemoteResponse.toAppConfig(): ConfigEntity {
    // Named arguments bind each converted value to its field regardless of position, so entries
    // can be reordered safely. The converters still run in the order written, and an exception in
    // any of them stops the whole config from being built.
    return ConfigEntity(
        qrProvider = qRProviderResp.toQrProviders(),
        topUpInfo = topupInfoResp.toTopUpInfo(),
        packageDurationFilters = packageDurationFilters.toPackageDurationFilters(),
        aboutUs = aboutUs,
        registerTerms = registerTerms,
        bankInfo = bankInfo.toBankInfos(),
        cardTransferProviders = cardTransferProviders.toCardTransferProviders(),
        configurations = configurations.toConfigurations(),
        directDebitProviders = directDebitProviders.toDirectDebitProviders(),
        directDebitInfo = directDebitInfo.toFaqModels(),
        directDebitFaq = directDebitFaq.toFaqModels(),
        errorCodes = errorCodes.toErrorCodessss(),
        billInfo = billInfo.toBillIcons(),
        faqList = faqList.toFaqs(),
        walletLimit = walletLimit.toWalletLimit(),
        cardTransferLimit = cardTransferLimit.toCardTransferLimit(),
        cardPurchaseLimit = cardPurchaseLimit.toCardPurchaseLimit(),
        webUrls = webUrls.toWebUrls(),
        version = version.toVersion(),
        clubServices = clubServices.toClubServices(),
        rewards = rewards.toRewards(),
        paymentOptions = paymentOptions.toPaymentOptions(),
        acceptors = acceptors.toAcceptors(),
        walletProviders = walletProviders.toWalletProvider(),
        banners = banners.toBanners(),
        errorMessages = errorMessages.toErrorCodes(),
        invitationText = invitationText,
        games = games.toGameModels(),
        extraService = extraServiceResp?.toExtraServices() ?: ArrayList(),
        extraServiceTimeOut = extraServiceTimeOut
    )
}

/**
 * Wraps the converted cardSamples list; a WalletProvider always gets a list here, built item by
 * item through toWalletProviderDetail.
 */
fun WalletProviderResp.toWalletProvider() = WalletProvider(
    cardSamples.toWalletProviderDetails()
)

fun ArrayList<WalletProviderDetailsResp>.toWalletProviderDetails() =
    ArrayList<WalletProviderDetails>().also {
        this.forEach { item ->
            it.add(item.toWalletProviderDetail())
        }
    }

fun WalletProviderDetailsResp.toWalletProviderDetail() = WalletProviderDetails(
    imageUrls
)

/**
 * Each Faq converts its own nested faqList, so every FaqModel in the result has the fixed false
 * flags set by toFaqModel.
 */
fun ArrayList<FaqResp>.toFaqs() = ArrayList<Faq>().also {
    this.forEach { item ->
        it.add(item.toFaq())
    }
}

fun ArrayList<PackageDurationFilterResp>.toPackageDurationFilters() =
    ArrayList<PackageDurationFilter>().also {
        this.forEach { item ->
            it.add(item.toPackageDurationFilter())
        }
    }

/**
 * Copies title, durationType and duration positionally; the duration value is passed through
 * without any unit conversion.
 */
fun PackageDurationFilterResp.toPackageDurationFilter() = PackageDurationFilter(
    title, durationType, duration
)

/**
 * Produces the qrProvider list of ConfigEntity, one QrProvider per response entry in order.
 */
fun ArrayList<QrProviderResp>.toQrProviders() = ArrayList<QrProvider>().also {
    this.forEach { item ->
        it.add(
            item.toQrProvider()
        )
    }
}

fun QrProviderResp.toQrProvider() = QrProvider(
    bankId, status, title
)

/**
 * Six values are copied positionally, so the argument order must match the GameModel constructor.
 */
fun GameModelResp.toGameModel() = GameModel(
    action, actionType, banner, name, thumbnail, title
)


fun ArrayList<GameModelResp>.toGameModels() =
    ArrayList<GameModel>().also {
        this.forEach { item ->
            it.add(item.toGameModel())
        }
    }

/**
 * The nested action is always converted. The remaining eight values, including flipImages, are
 * copied positionally in constructor order.
 */
fun ExtraServiceResp.toExtraService() = ExtraService(
    action.toExtraServiceAction(),
    enable,
    hidden,
    icon,
    id,
    name,
    scope,
    title,
    flipImages
)

/**
 * Copies all five action fields as received. No field is checked or defaulted, so any absent value
 * arrives in the entity unchanged.
 */
fun ExtraServiceActionResp.toExtraServiceAction() = ExtraServiceAction(
    fcmEvent,
    type,
    url,
    page,
    callBackUrl
)

/**
 * The declared return type fixes the result as ArrayList<ExtraService>. toAppConfig calls this
 * only when extraServiceResp is non-null and uses an empty list otherwise.
 */
fun ArrayList<ExtraServiceResp>.toExtraServices(): ArrayList<ExtraService> =
    ArrayList<ExtraService>().also {
        this.forEach { item ->
            it.add(
                item.toExtraService()
            )
        }
    }
