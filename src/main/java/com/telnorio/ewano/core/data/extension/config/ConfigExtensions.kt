/*
 * Converts the remote config API models (the Resp types) into the entity types the data layer
 * works with. Each response type has a single-item converter. List variants push every element
 * through that converter and return a new ArrayList. Nested responses are handled by chaining
 * converters: BannersResp.toBanners fans out into seven per-screen list converters,
 * ClubServicesResp.toClubServices combines the games table, pointing players and services
 * converters, and RewardsResp.toRewards combines the coupon and lottery converters. The functions
 * keep no state and need no call order. Missing optional parts either stay null or become empty
 * lists or strings, depending on the converter.
 */
package com.telnorio.ewano.core.data.extension.config

import com.telnorio.ewano.core.data.source.entity.config.AcceptorEntity
import com.telnorio.ewano.core.data.source.entity.config.AndroidVersionEntity
import com.telnorio.ewano.core.data.source.entity.config.BankInfoEntity
import com.telnorio.ewano.core.data.source.entity.config.BannerDataEntity
import com.telnorio.ewano.core.data.source.entity.config.BannerEntityOld
import com.telnorio.ewano.core.data.source.entity.config.BannersEntity
import com.telnorio.ewano.core.data.source.entity.config.BillIconsEntity
import com.telnorio.ewano.core.data.source.entity.config.ButtonEntity
import com.telnorio.ewano.core.data.source.entity.config.CardPurchaseLimitEntity
import com.telnorio.ewano.core.data.source.entity.config.CardTransferHomeEntity
import com.telnorio.ewano.core.data.source.entity.config.CardTransferLimitEntity
import com.telnorio.ewano.core.data.source.entity.config.CardTransferProvidersEntity
import com.telnorio.ewano.core.data.source.entity.config.ClubExtraDataEntity
import com.telnorio.ewano.core.data.source.entity.config.ClubServicesEntity
import com.telnorio.ewano.core.data.source.entity.config.ConfigurationsEntity
import com.telnorio.ewano.core.data.source.entity.config.CouponBannerEntity
import com.telnorio.ewano.core.data.source.entity.config.CouponEntity
import com.telnorio.ewano.core.data.source.entity.config.DirectDebitProvidersEntity
import com.telnorio.ewano.core.data.source.entity.config.DiscountBannerEntity
import com.telnorio.ewano.core.data.source.entity.config.ErrorCodeEntity
import com.telnorio.ewano.core.data.source.entity.config.ExtraBannersEntity
import com.telnorio.ewano.core.data.source.entity.config.ExtraDataEntity
import com.telnorio.ewano.core.data.source.entity.config.ExtraServiceActionEntity
import com.telnorio.ewano.core.data.source.entity.config.ExtraServiceEntity
import com.telnorio.ewano.core.data.source.entity.config.FanHomeEntity
import com.telnorio.ewano.core.data.source.entity.config.FaqEntity
import com.telnorio.ewano.core.data.source.entity.config.FaqModelEntity
import com.telnorio.ewano.core.data.source.entity.config.GameCenterBannerEntity
import com.telnorio.ewano.core.data.source.entity.config.GameModelEntity
import com.telnorio.ewano.core.data.source.entity.config.GamesTableEntity
import com.telnorio.ewano.core.data.source.entity.config.KeepyUppyBannerEntity
import com.telnorio.ewano.core.data.source.entity.config.LotteryEntity
import com.telnorio.ewano.core.data.source.entity.config.MessageEntity
import com.telnorio.ewano.core.data.source.entity.config.NewPackageTypesEntity
import com.telnorio.ewano.core.data.source.entity.config.PackageDurationFilterEntity
import com.telnorio.ewano.core.data.source.entity.config.PaymentOptionsEntity
import com.telnorio.ewano.core.data.source.entity.config.PlayerEntity
import com.telnorio.ewano.core.data.source.entity.config.PointingPlayersEntity
import com.telnorio.ewano.core.data.source.entity.config.QrProviderEntity
import com.telnorio.ewano.core.data.source.entity.config.RewardsEntity
import com.telnorio.ewano.core.data.source.entity.config.ServiceUpdatingEntity
import com.telnorio.ewano.core.data.source.entity.config.ServicesEntity
import com.telnorio.ewano.core.data.source.entity.config.ShopHomeEntity
import com.telnorio.ewano.core.data.source.entity.config.TimerEntity
import com.telnorio.ewano.core.data.source.entity.config.TopPlayerEntity
import com.telnorio.ewano.core.data.source.entity.config.VersionEntity
import com.telnorio.ewano.core.data.source.entity.config.WalletHomeEntity
import com.telnorio.ewano.core.data.source.entity.config.WalletLimitEntity
import com.telnorio.ewano.core.data.source.entity.config.WalletPointBannersBannerItemEntity
import com.telnorio.ewano.core.data.source.entity.config.WalletPointBannersEntity
import com.telnorio.ewano.core.data.source.entity.config.WalletProviderDetailsEntity
import com.telnorio.ewano.core.data.source.entity.config.WalletProviderEntity
import com.telnorio.ewano.core.data.source.entity.config.WebUrlsEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.MnoTopUpBasedEntity
import com.telnorio.ewano.core.data.source.entity.packs.PackageCategoryEntity
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeOperatorEntity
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
import com.telnorio.ewano.core.data.source.remote.apiModel.config.RewardsResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ServiceUpdatingResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ServicesResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ShopHomeResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.TimerResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.TopPlayerResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.VersionResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.WalletHomeResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.WalletLimitResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.WalletPointBannersBannerItemResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.WalletPointBannersResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.WalletProviderDetailsResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.WalletProviderResp
import com.telnorio.ewano.core.data.source.remote.apiModel.config.WebUrlsResp

import java.util.ArrayList

/**
 * Converts a keepy uppy banner list element by element for BannersResp.toBanners. The name lacks
 * the to prefix the other list converters use, so callers must use it as it stands. The cast to
 * ArrayList holds because the standard library's map collects into a new ArrayList. The receiver
 * list is left untouched.
 */
fun ArrayList<KeepyUppyBannerResp>.KeepyUppyBanners(): ArrayList<KeepyUppyBannerEntity> {
    return map { it.toKeepyUppyBanner() } as ArrayList
}

/**
 * Copies only the image URL. toAcceptors applies it to each element.
 */
fun AcceptorResp.toAcceptor(): AcceptorEntity {
    return AcceptorEntity(
        imageUrl = imageUrl
    )
}

fun ArrayList<AcceptorResp>.toAcceptors(): ArrayList<AcceptorEntity> {
    return map { it.toAcceptor() } as ArrayList
}

/**
 * Every field is copied as is except releaseNote. Its null entries are dropped and the rest are
 * wrapped in a new ArrayList, so ["a", null, "b"] becomes ["a", "b"] and an empty list stays
 * empty. VersionResp.toVersion reaches this converter.
 */
fun AndroidVersionResp.toAndroidVersion(): AndroidVersionEntity {
    return AndroidVersionEntity(
        currentBuildNumber = currentBuildNumber,
        currentVersion = currentVersion,
        downloadLink = downloadLink,
        minBuildNumber = minBuildNumber,
        minVersion = minVersion,
        paymentType = paymentType,
        releaseNote = ArrayList(releaseNote.filterNotNull())
    )
}

/**
 * Copies the bank id, title, URL and card number prefix list into the entity without changing any
 * of them.
 */
fun BankInfoResp.toBankInfo(): BankInfoEntity {
    return BankInfoEntity(
        bankId = bankId,
        cardNumberPrefixList = cardNumberPrefixList,
        title = title,
        url = url
    )
}

/**
 * Converts each bank info through toBankInfo, keeping the list order.
 */
fun ArrayList<BankInfoResp>.toBankInfos(): ArrayList<BankInfoEntity> {
    return map { it.toBankInfo() } as ArrayList
}

/**
 * extraData is converted with toExtraData into a ClubExtraDataEntity, not the shop
 * ExtraDataEntity. Because it is called without a safe call, this compiles only while BannerResp
 * declares extraData non-null. The result is the old banner entity type.
 */
fun BannerResp.toBanner(): BannerEntityOld {
    return BannerEntityOld(
        action = action,
        actionType = actionType,
        extraData = extraData.toExtraData(),
        imageUrl = imageUrl,
        title = title,
        type = type
    )
}

/**
 * Copies only couponStr. toCouponBanner uses it for each coupon banner's bannerData.
 */
fun BannerDataResp.toBannerData(): BannerDataEntity {
    return BannerDataEntity(
        couponStr = couponStr
    )
}

/**
 * Used by ServicesResp.toServices. It shares the name toBanners with the BannersResp converter
 * below, and Kotlin picks between them by receiver type: a list of BannerResp here, a single
 * BannersResp there.
 */
fun ArrayList<BannerResp>.toBanners(): ArrayList<BannerEntityOld> {
    return map { it.toBanner() } as ArrayList
}

/**
 * Copies the bill type id, title and icon URL unchanged.
 */
fun BillIconsResp.toBillIcon(): BillIconsEntity {
    return BillIconsEntity(
        billTypeId = billTypeId,
        title = title,
        iconUrl = iconUrl
    )
}

/**
 * Maps each bill icon response, preserving order.
 */
fun ArrayList<BillIconsResp>.toBillIcons(): ArrayList<BillIconsEntity> {
    return map { it.toBillIcon() } as ArrayList
}

/**
 * Copies the button's action, action type, active flag and text. LotteryResp.toLottery uses it for
 * its button.
 */
fun ButtonResp.toButton(): ButtonEntity {
    return ButtonEntity(
        action = action,
        actionType = actionType,
        active = active,
        text = text
    )
}

/**
 * Copies the minimum and maximum amounts unchanged, with no range check here.
 */
fun CardPurchaseLimitResp.toCardPurchaseLimit(): CardPurchaseLimitEntity {
    return CardPurchaseLimitEntity(
        maxAmount = maxAmount,
        minAmount = minAmount
    )
}

/**
 * Same shape as the fan home and wallet home converters: display fields plus clientId, scope and
 * shippingUrl, all copied unchanged.
 */
fun CardTransferHomeResp.toCardTransferHome(): CardTransferHomeEntity {
    return CardTransferHomeEntity(
        action = action,
        actionType = actionType,
        club = club,
        imageUrl = imageUrl,
        title = title,
        clientId = clientId,
        scope = scope,
        shippingUrl = shippingUrl
    )
}

/**
 * Maps each card transfer home banner. BannersResp.toBanners calls it only when its list is
 * present.
 */
fun ArrayList<CardTransferHomeResp>.toCardTransferHomes(): ArrayList<CardTransferHomeEntity> {
    return map { it.toCardTransferHome() } as ArrayList
}

/**
 * Copies the transfer limits unchanged, like the purchase limit converter.
 */
fun CardTransferLimitResp.toCardTransferLimit(): CardTransferLimitEntity {
    return CardTransferLimitEntity(
        maxAmount = maxAmount,
        minAmount = minAmount
    )
}

/**
 * Copies each provider's bank id, amount bounds and status without changing them.
 */
fun CardTransferProvidersResp.toCardTransferProvider(): CardTransferProvidersEntity {
    return CardTransferProvidersEntity(
        bankId = bankId,
        minAmount = minAmount,
        maxAmount = maxAmount,
        status = status
    )
}

/**
 * Maps each card transfer provider, keeping order.
 */
fun ArrayList<CardTransferProvidersResp>.toCardTransferProviders(): ArrayList<CardTransferProvidersEntity> {
    return map { it.toCardTransferProvider() } as ArrayList
}

/**
 * Blank image and icon URLs become empty strings, so the operator entity never holds null URLs.
 * Every operator built here starts selected and clickable, whatever isDefault says.
 */
fun MnoTopUpBasedEntity.toChargeOperatorEntity() = ChargeOperatorEntity(
    mno = mno,
    imageUrl = imageUrl.orEmpty(),
    iconUrl = iconUrl.orEmpty(),
    isSelected = true,
    isClickable = true,
)

/**
 * Builds the club services entity from three nested converters. All three parts are called without
 * safe calls, so the response must hold each one as non-null.
 */
fun ClubServicesResp.toClubServices(): ClubServicesEntity {
    return ClubServicesEntity(
        gamesTable = gamesTable.toGameTable(),
        pointingPlayers = pointingPlayers.toPointingPlayers(),
        services = services.toServices()
    )
}

/**
 * Only serviceUpdating is optional. The safe call leaves the entity's serviceUpdating null when
 * the response has none. baseUrl, paymentType and showLogout are copied directly.
 */
fun ConfigurationsResp.toConfigurations(): ConfigurationsEntity {
    return ConfigurationsEntity(
        baseUrl = baseUrl,
        serviceUpdating = serviceUpdating?.toServiceUpdating(),
        paymentType = paymentType,
        showLogout = showLogout
    )
}

/**
 * Wraps the coupon banners, which go through toCouponBanners.
 */
fun CouponResp.toCoupon(): CouponEntity {
    return CouponEntity(
        banners = banners.toCouponBanners()
    )
}

/**
 * Copies the display fields and converts the nested bannerData through toBannerData.
 */
fun CouponBannerResp.toCouponBanner(): CouponBannerEntity {
    return CouponBannerEntity(
        action = action,
        actionType = actionType,
        bannerData = bannerData.toBannerData(),
        imageUrl = imageUrl,
        title = title,
        type = type
    )
}

/**
 * Unlike most list converters here, this one accepts any List. It still returns an ArrayList,
 * relying on map producing one.
 */
fun List<CouponBannerResp>.toCouponBanners(): ArrayList<CouponBannerEntity> {
    return map { it.toCouponBanner() } as ArrayList
}

/**
 * Copies the bank id, setValues and status of a direct debit provider unchanged.
 */
fun DirectDebitProvidersResp.toDirectDebitProvider(): DirectDebitProvidersEntity {
    return DirectDebitProvidersEntity(
        bankId = bankId,
        setValues = setValues,
        status = status
    )
}

/**
 * Maps each direct debit provider in order.
 */
fun ArrayList<DirectDebitProvidersResp>.toDirectDebitProviders(): ArrayList<DirectDebitProvidersEntity> {
    return map { it.toDirectDebitProvider() } as ArrayList
}

/**
 * Copies every discount banner field as is. toExtraDataShop applies it through toDiscountBanners.
 */
fun DiscountBannerResp.toDiscountBanner(): DiscountBannerEntity {
    return DiscountBannerEntity(
        fcmEvent = fcmEvent,
        imageUrl = imageUrl,
        url = url,
        clientId = clientId,
        scope = scope,
        shippingUrl = shippingUrl
    )
}

/**
 * Maps each discount banner. Used for the optional discountBanners of shop extra data.
 */
fun ArrayList<DiscountBannerResp>.toDiscountBanners(): ArrayList<DiscountBannerEntity> {
    return map { it.toDiscountBanner() } as ArrayList
}

/**
 * One of two converters that produce ErrorCodeEntity. This one reads ErrorCodeResp, while the one
 * at the end of the file reads ErrorCodesResp. Both copy only code and message.
 */
fun ErrorCodeResp.toErrorCode(): ErrorCodeEntity {
    return ErrorCodeEntity(
        message = message,
        code = code
    )
}

/**
 * Maps a list of ErrorCodesResp through the ErrorCodesResp converter at the end of the file.
 */
fun ArrayList<ErrorCodesResp>.toErrorCodes(): ArrayList<ErrorCodeEntity> {
    return map { it.toErrorCode() } as ArrayList
}

/**
 * Maps a list of ErrorCodeResp. Its name differs from toErrorCodes because two extensions named
 * alike on ArrayList would erase to the same JVM signature and clash.
 */
fun ArrayList<ErrorCodeResp>.toErrorCodessss(): ArrayList<ErrorCodeEntity> {
    return map { it.toErrorCode() } as ArrayList
}

/**
 * Copies the banner display fields together with clientId, scope and shippingUrl.
 */
fun ExtraBannersResp.toExtraBanners(): ExtraBannersEntity {
    return ExtraBannersEntity(
        action = action,
        actionType = actionType,
        imageUrl = imageUrl,
        title = title,
        clientId = clientId,
        scope = scope,
        shippingUrl = shippingUrl
    )
}

/**
 * Maps each extra banner. toExtraDataShop calls it only when banners is present.
 */
fun ArrayList<ExtraBannersResp>.toExtraBannerss(): ArrayList<ExtraBannersEntity> {
    return map { it.toExtraBanners() } as ArrayList
}

/**
 * Converts the club form of extra data (game time and prediction time limit). It is separate from
 * ExtraDataResponse.toExtraDataShop, which builds the shop form.
 */
fun ExtraDataResp.toExtraData(): ClubExtraDataEntity {
    return ClubExtraDataEntity(
        gameTime = gameTime,
        maxTimeForPrediction = maxTimeForPrediction
    )
}

/**
 * Each nested part is converted through a safe call. A missing discount banner list, timer or
 * banner list therefore stays null here instead of becoming empty, unlike BannersResp.toBanners.
 */
fun ExtraDataResponse.toExtraDataShop(): ExtraDataEntity {
    return ExtraDataEntity(
        couponStr = couponStr,
        discountBanners = discountBanners?.toDiscountBanners(),
        timer = timer?.toTimer(),
        banners = banners?.toExtraBannerss()
    )
}

/**
 * The nested action is converted through toExtraServiceAction. The response must hold it as
 * non-null, since no safe call is used. The flags, icon, id, name, scope, title and flipImages are
 * copied unchanged.
 */
fun ExtraServiceResp.toExtraService(): ExtraServiceEntity {
    return ExtraServiceEntity(
        action = action.toExtraServiceAction(),
        enable = enable,
        hidden = hidden,
        icon = icon,
        id = id,
        name = name,
        scope = scope,
        title = title,
        flipImages = flipImages
    )
}

/**
 * Copies the action's event, type, URL, page and callback URL without changing them.
 */
fun ExtraServiceActionResp.toExtraServiceAction(): ExtraServiceActionEntity {
    return ExtraServiceActionEntity(
        fcmEvent = fcmEvent,
        type = type,
        url = url,
        page = page,
        callBackUrl = callBackUrl
    )
}

/**
 * Maps each extra service in order.
 */
fun ArrayList<ExtraServiceResp>.toExtraServices(): ArrayList<ExtraServiceEntity> {
    return map { it.toExtraService() } as ArrayList
}

/**
 * Same field set as the card transfer home and wallet home converters.
 */
fun FanHomeResp.toFanHome(): FanHomeEntity {
    return FanHomeEntity(
        action = action,
        actionType = actionType,
        club = club,
        imageUrl = imageUrl,
        title = title,
        clientId = clientId,
        scope = scope,
        shippingUrl = shippingUrl
    )
}

/**
 * Maps each fan home banner. BannersResp.toBanners uses it for fanHome.
 */
fun ArrayList<FanHomeResp>.toFanHomes(): ArrayList<FanHomeEntity> {
    return map { it.toFanHome() } as ArrayList
}

/**
 * Keeps the title and converts the nested question list through toFaqModels.
 */
fun FaqResp.toFaq(): FaqEntity {
    return FaqEntity(
        title = title,
        faqList = faqList.toFaqModels()
    )
}

/**
 * Fills the entity by position, so the argument order must match its constructor. The two trailing
 * booleans are always false, so every converted entry starts with both flags off whatever the
 * response holds.
 */
fun FaqModelResp.toFaqModel(): FaqModelEntity {
    return FaqModelEntity(
        title,
        description,
        false,
        false
    )
}

/**
 * Maps each FAQ entry. Every result carries the two false flags set by toFaqModel.
 */
fun ArrayList<FaqModelResp>.toFaqModels(): ArrayList<FaqModelEntity> {
    return map { it.toFaqModel() } as ArrayList
}

/**
 * Maps each FAQ section, each with its own converted entry list.
 */
fun ArrayList<FaqResp>.toFaqs(): ArrayList<FaqEntity> {
    return map { it.toFaq() } as ArrayList
}

/**
 * Copies the action, action type, club, image URL and title of a game center banner.
 */
fun GameCenterBannerResp.toGameCenterBanner(): GameCenterBannerEntity {
    return GameCenterBannerEntity(
        action = action,
        actionType = actionType,
        club = club,
        imageUrl = imageUrl,
        title = title
    )
}

/**
 * Maps each game center banner. BannersResp.toBanners uses it for gameCenterHome.
 */
fun ArrayList<GameCenterBannerResp>.toGameCenterBanners(): ArrayList<GameCenterBannerEntity> {
    return map { it.toGameCenterBanner() } as ArrayList
}

/**
 * Copies the game's action, banner, name, thumbnail and title fields unchanged.
 */
fun GameModelResp.toGameModel(): GameModelEntity {
    return GameModelEntity(
        action = action,
        actionType = actionType,
        banner = banner,
        name = name,
        thumbnail = thumbnail,
        title = title
    )
}

/**
 * Maps each game model, keeping order.
 */
fun ArrayList<GameModelResp>.toGameModels(): ArrayList<GameModelEntity> {
    return map { it.toGameModel() } as ArrayList
}

/**
 * Copies the team standings fields (goals, points, team title, wins) unchanged.
 */
fun GamesTableResp.toGameTable(): GamesTableEntity {
    return GamesTableEntity(
        goalsCount = goalsCount,
        point = point,
        teamTitle = teamTitle,
        winsCount = winsCount
    )
}

/**
 * Copies the same five banner fields as the game center converter. KeepyUppyBanners applies it per
 * element.
 */
fun KeepyUppyBannerResp.toKeepyUppyBanner(): KeepyUppyBannerEntity {
    return KeepyUppyBannerEntity(
        action = action,
        actionType = actionType,
        club = club,
        imageUrl = imageUrl,
        title = title
    )
}

/**
 * Converts the nested button through toButton and copies names and title as they are.
 */
fun LotteryResp.toLottery(): LotteryEntity {
    return LotteryEntity(
        button = button.toButton(),
        names = names,
        title = title
    )
}

/**
 * Copies the message fields directly, including the flag as it is named, shoudShowMessage.
 */
fun MessageResp.toMessage(): MessageEntity {
    return MessageEntity(
        action = action,
        actionType = actionType,
        confirmationText = confirmationText,
        messageInfo = messageInfo,
        shoudShowMessage = shoudShowMessage
    )
}

/**
 * A null title becomes an empty string. isSelected always starts false, even when isDefault is
 * true, in contrast to toChargeOperatorEntity, where operators start selected.
 */
fun NewPackageTypesEntity.toPackageCategoryEntity() = PackageCategoryEntity(
    type = type,
    status = status,
    title = title.orEmpty(),
    isDefault = isDefault,
    isSelected = false
)

/**
 * Copies the filter's title, duration type and duration unchanged.
 */
fun PackageDurationFilterResp.toPackageDurationFilter(): PackageDurationFilterEntity {
    return PackageDurationFilterEntity(
        title = title,
        durationType = durationType,
        duration = duration
    )
}

/**
 * Maps each duration filter in order.
 */
fun ArrayList<PackageDurationFilterResp>.toPackageDurationFilters(): ArrayList<PackageDurationFilterEntity> {
    return map { it.toPackageDurationFilter() } as ArrayList
}

/**
 * Copies the two display flags as they are.
 */
fun PaymentOptionsResp.toPaymentOptions(): PaymentOptionsEntity {
    return PaymentOptionsEntity(
        mciBalanceDisplay = mciBalanceDisplay,
        directDebitDisplay = directDebitDisplay
    )
}

/**
 * Copies the player fields as they are. TopPlayerResp has the same fields but converts to a
 * separate entity type.
 */
fun PlayerResp.toPlayer(): PlayerEntity {
    return PlayerEntity(
        playerName = playerName,
        playerRole = playerRole,
        score = score,
        playerImage = playerImage
    )
}

/**
 * Maps each player in order. Used for the players list of PointingPlayersEntity.
 */
fun ArrayList<PlayerResp>.toPlayers(): ArrayList<PlayerEntity> {
    return map { it.toPlayer() } as ArrayList
}

/**
 * players and top go through separate converters into two entity types, even though both read the
 * same four fields.
 */
fun PointingPlayersResp.toPointingPlayers(): PointingPlayersEntity {
    return PointingPlayersEntity(
        players = players.toPlayers(),
        top = top.toTopPlayers()
    )
}

/**
 * Copies the provider's bank id, status and title.
 */
fun QrProviderResp.toQrProvider(): QrProviderEntity {
    return QrProviderEntity(
        bankId = bankId,
        status = status,
        title = title
    )
}

/**
 * Maps each QR provider in order.
 */
fun ArrayList<QrProviderResp>.toQrProviders(): ArrayList<QrProviderEntity> {
    return map { it.toQrProvider() } as ArrayList
}

/**
 * Combines the coupon and lottery converters. Both parts are called without safe calls, so both
 * must be present.
 */
fun RewardsResp.toRewards(): RewardsEntity {
    return RewardsEntity(
        coupon = coupon.toCoupon(),
        lottery = lottery.toLottery()
    )
}

/**
 * Copies the maintenance window fields unchanged. It is reached only through the safe call in
 * toConfigurations.
 */
fun ServiceUpdatingResp.toServiceUpdating(): ServiceUpdatingEntity {
    return ServiceUpdatingEntity(
        endTime = endTime,
        isBackendUpdating = isBackendUpdating,
        startTime = startTime,
        updatingText = updatingText
    )
}

/**
 * Converts the services banner list through the list toBanners and the message through toMessage.
 */
fun ServicesResp.toServices(): ServicesEntity {
    return ServicesEntity(
        banners = banners.toBanners(),
        message = message.toMessage()
    )
}

/**
 * extraData is optional. The safe call leaves it null, and when present it becomes the shop
 * ExtraDataEntity through toExtraDataShop. The other fields are copied.
 */
fun ShopHomeResp.toShopHome(): ShopHomeEntity {
    return ShopHomeEntity(
        action = action,
        actionType = actionType,
        extraData = extraData?.toExtraDataShop(),
        club = club,
        imageUrl = imageUrl,
        title = title,
        type = type
    )
}

/**
 * Maps each shop home banner. BannersResp.toBanners uses it for shopHome.
 */
fun ArrayList<ShopHomeResp>.toShopHomes(): ArrayList<ShopHomeEntity> {
    return map { it.toShopHome() } as ArrayList
}

/**
 * Copies both timer fields as they are, with no parsing or conversion.
 */
fun TimerResp.toTimer(): TimerEntity {
    return TimerEntity(
        effts = effts,
        expts = expts
    )
}

/**
 * Copies the top player fields into TopPlayerEntity.
 */
fun TopPlayerResp.toTopPlayer(): TopPlayerEntity {
    return TopPlayerEntity(
        playerName = playerName,
        playerRole = playerRole,
        score = score,
        playerImage = playerImage
    )
}

/**
 * Maps each top player. Used for the top list of PointingPlayersEntity.
 */
fun ArrayList<TopPlayerResp>.toTopPlayers(): ArrayList<TopPlayerEntity> {
    return map { it.toTopPlayer() } as ArrayList
}

/**
 * Wraps the converted Android version. releaseNote nulls are removed on the way.
 */
fun VersionResp.toVersion(): VersionEntity {
    return VersionEntity(
        androidVersion = androidVersion.toAndroidVersion()
    )
}

/**
 * Same field set as the card transfer home and fan home converters.
 */
fun WalletHomeResp.toWalletHome(): WalletHomeEntity {
    return WalletHomeEntity(
        action = action,
        actionType = actionType,
        club = club,
        imageUrl = imageUrl,
        title = title,
        clientId = clientId,
        scope = scope,
        shippingUrl = shippingUrl
    )
}

/**
 * Maps each wallet home banner. BannersResp.toBanners uses it for walletHome.
 */
fun ArrayList<WalletHomeResp>.toWalletHomes(): ArrayList<WalletHomeEntity> {
    return map { it.toWalletHome() } as ArrayList
}

/**
 * Copies the wallet limits unchanged.
 */
fun WalletLimitResp.toWalletLimit(): WalletLimitEntity {
    return WalletLimitEntity(
        maxAmount = maxAmount,
        minAmount = minAmount
    )
}

/**
 * A missing banners list stays null through the safe call. pageId and pageInfo are copied.
 */
fun WalletPointBannersResp.toWalletPointBanner(): WalletPointBannersEntity {
    return WalletPointBannersEntity(
        pageId = pageId,
        pageInfo = pageInfo,
        banners = banners?.toWalletPointBannersBannerItems()
    )
}

/**
 * Maps each wallet point banner page. Each page's banners list may be null.
 */
fun ArrayList<WalletPointBannersResp>.toWalletPointBanners(): ArrayList<WalletPointBannersEntity> {
    return map { it.toWalletPointBanner() } as ArrayList
}

/**
 * Copies all eleven item fields unchanged, including id, description and the enable flag.
 */
fun WalletPointBannersBannerItemResp.toWalletPointBannersBannerItem(): WalletPointBannersBannerItemEntity {
    return WalletPointBannersBannerItemEntity(
        id = id,
        action = action,
        actionType = actionType,
        imageUrl = imageUrl,
        title = title,
        type = type,
        clientId = clientId,
        scope = scope,
        shippingUrl = shippingUrl,
        description = description,
        enable = enable
    )
}

/**
 * Maps each banner item within one wallet point banner page.
 */
fun ArrayList<WalletPointBannersBannerItemResp>.toWalletPointBannersBannerItems(): ArrayList<WalletPointBannersBannerItemEntity> {
    return map { it.toWalletPointBannersBannerItem() } as ArrayList
}

/**
 * Converts the card sample list through toWalletProviderDetails. It must be non-null here.
 */
fun WalletProviderResp.toWalletProvider(): WalletProviderEntity {
    return WalletProviderEntity(
        cardSamples = cardSamples.toWalletProviderDetails()
    )
}

/**
 * Copies the image URL collection as it is.
 */
fun WalletProviderDetailsResp.toWalletProviderDetail(): WalletProviderDetailsEntity {
    return WalletProviderDetailsEntity(
        imageUrls = imageUrls
    )
}

/**
 * Maps each provider detail in order.
 */
fun ArrayList<WalletProviderDetailsResp>.toWalletProviderDetails(): ArrayList<WalletProviderDetailsEntity> {
    return map { it.toWalletProviderDetail() } as ArrayList
}

/**
 * Holds a single web page URL, copied directly.
 */
fun WebUrlsResp.toWebUrls(): WebUrlsEntity {
    return WebUrlsEntity(
        fruitMarketPage = fruitMarketPage
    )
}

/**
 * The ErrorCodesResp counterpart of ErrorCodeResp.toErrorCode. It uses named arguments, so the
 * swapped argument order builds the same entity.
 */
fun ErrorCodesResp.toErrorCode(): ErrorCodeEntity {
    return ErrorCodeEntity(
        code = code,
        message = message
    )
}

/**
 * Any absent per-screen list is replaced by an empty ArrayList, so none of the seven entity lists
 * is ever null. For example, a response with two shopHome items and nothing else yields two shop
 * entities and six empty lists.
 */
fun BannersResp.toBanners(): BannersEntity {
    return BannersEntity(
        shopHome = shopHome?.toShopHomes() ?: arrayListOf(),
        cardTransferHome = cardTransferHome?.toCardTransferHomes() ?: arrayListOf(),
        fanHome = fanHome?.toFanHomes() ?: arrayListOf(),
        walletHome = walletHome?.toWalletHomes() ?: arrayListOf(),
        keepyUppyGame = keepyUppyGame?.KeepyUppyBanners() ?: arrayListOf(),
        gameCenterHome = gameCenterHome?.toGameCenterBanners() ?: arrayListOf(),
        walletPointsBanners = walletPointsBanners?.toWalletPointBanners()
            ?: arrayListOf()
    )
}
