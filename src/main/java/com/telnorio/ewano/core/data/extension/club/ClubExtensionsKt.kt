/*
 * Turns the club API's remote response models into the app's entity types, with one conversion
 * extension for each response type. Nested objects are converted by calling the matching
 * single-item converter, and lists by plural helpers that map each element in order. Nullable
 * nested fields are reached through safe calls, so a missing part of the response becomes null in
 * the entity instead of throwing. The functions keep no state and can be called in any order.
 */
package com.telnorio.ewano.core.data.extension.club

import com.telnorio.ewano.core.data.source.entity.club.AllPlayersRatingEntity
import com.telnorio.ewano.core.data.source.entity.club.ClubBalanceEntity
import com.telnorio.ewano.core.data.source.entity.club.ClubRegistrationEntity
import com.telnorio.ewano.core.data.source.entity.club.ClubSerialEntity
import com.telnorio.ewano.core.data.source.entity.club.ClubServiceEntity
import com.telnorio.ewano.core.data.source.entity.club.ClubsEntity
import com.telnorio.ewano.core.data.source.entity.club.CommentsEntity
import com.telnorio.ewano.core.data.source.entity.club.CommentsEntityItem
import com.telnorio.ewano.core.data.source.entity.club.ContentEntity
import com.telnorio.ewano.core.data.source.entity.club.CreatorInfoEntity
import com.telnorio.ewano.core.data.source.entity.club.DonationSumEntity
import com.telnorio.ewano.core.data.source.entity.club.ExtServiceEntity
import com.telnorio.ewano.core.data.source.entity.club.ExtraDataEntity
import com.telnorio.ewano.core.data.source.entity.club.IntroEntity
import com.telnorio.ewano.core.data.source.entity.club.MessageEntity
import com.telnorio.ewano.core.data.source.entity.club.PlayGridEntity
import com.telnorio.ewano.core.data.source.entity.club.PlayerEntity
import com.telnorio.ewano.core.data.source.entity.club.PlayerRateEntity
import com.telnorio.ewano.core.data.source.entity.club.RatePlayerEntity
import com.telnorio.ewano.core.data.source.entity.club.ReferClubsEntity
import com.telnorio.ewano.core.data.source.entity.club.SubmitCommentEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.club.AllPlayersRatingRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.ClubBalanceRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.ClubRegistrationRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.ClubSerialRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.ClubServiceRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.ClubsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.CommentsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.CommentsRemoteResponseItem
import com.telnorio.ewano.core.data.source.remote.apiModel.club.ContentRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.CreatorInfoRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.DonationSumRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.ExtServiceRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.ExtraDataRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.IntroRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.MessageRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.PlayGridRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.PlayerRateRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.PlayerRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.RatePlayerRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.ReferClubsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.SubmitCommentRemoteResponse

/**
 * Only playerRates is converted. If it is null, the entity gets null rather than an empty list,
 * and count and sum are copied as they are.
 */
fun AllPlayersRatingRemoteResponse.toAllPlayersRatingEntity(): AllPlayersRatingEntity {
    return AllPlayersRatingEntity(
        count,
        playerRates?.toPlayerRates(),
        sum
    )
}

/**
 * Fields are passed by position, so their order must match the ClubBalanceEntity constructor:
 * serviceCode first, then balance.
 */
fun ClubBalanceRemoteResponse.toClubBalanceEntity(): ClubBalanceEntity {
    return ClubBalanceEntity(serviceCode, balance)
}

/**
 * Positional arguments: id, voucher, serial must stay in the ClubRegistrationEntity constructor's
 * order.
 */
fun ClubRegistrationRemoteResponse.toClubRegistrationEntity(): ClubRegistrationEntity {
    return ClubRegistrationEntity(id, voucher, serial)
}

fun ClubSerialRemoteResponse.toClubSerialEntity(): ClubSerialEntity {
    return ClubSerialEntity(key, serial)
}

/**
 * Only content is converted, through toContentEntity, and a null content stays null. The other
 * fields are copied by name.
 */
fun ClubServiceRemoteResponse.toClubServiceEntity(): ClubServiceEntity {
    return ClubServiceEntity(
        clientId = clientId,
        content = content?.toContentEntity(),
        createdts = createdts,
        creator = creator,
        key = key,
        id = id,
        status = status
    )
}

/**
 * Keeps the list's order and size. An empty list gives an empty list.
 */
fun List<ClubsRemoteResponse>.toClubs(): List<ClubsEntity> {
    return map { it.toClubsEntity() }
}

/**
 * Of the response's fields, only serviceCode is carried into the entity.
 */
fun ClubsRemoteResponse.toClubsEntity(): ClubsEntity {
    return ClubsEntity(
        serviceCode = serviceCode
    )
}

/**
 * Reads nothing from the receiver. The result comes from CommentsEntity's no-argument constructor.
 */
fun CommentsRemoteResponse.toCommentsEntity(): CommentsEntity {
    return CommentsEntity()
}

/**
 * creatorInfo is converted with a plain call, not a safe call, so it has to be present on every
 * comment item. All other fields are copied by name.
 */
fun CommentsRemoteResponseItem.toCommentsEntityItem(): CommentsEntityItem {
    return CommentsEntityItem(
        clientId = clientId,
        content = content,
        contentType = contentType,
        createdts = createdts,
        creator = creator,
        creatorInfo = creatorInfo.toCreatorInfoEntity(),
        id = id,
        pollingId = pollingId,
        productId = productId,
        rate = rate,
        status = status
    )
}

/**
 * Each nullable list first has its null elements removed and is then mapped. For example, players
 * [p1, null, p2] becomes two PlayerEntity values, while a null list stays null. playGrid is copied
 * into a new ArrayList because toPlayGrids is declared only on ArrayList. Arguments are positional
 * and must follow ContentEntity's constructor order.
 */
fun ContentRemoteResponse.toContentEntity(): ContentEntity {
    return ContentEntity(
        clientId,
        extServices?.filterNotNull()?.toExtras(),
        intro?.filterNotNull()?.toIntros(),
        message?.toMessageEntity(),
        playGrid?.filterNotNullTo(ArrayList())?.toPlayGrids(),
        players?.filterNotNull()?.toPlayers()
    )
}

/**
 * Copies firstname, lastname and msisdn by position and does no validation.
 */
fun CreatorInfoRemoteResponse.toCreatorInfoEntity(): CreatorInfoEntity {
    return CreatorInfoEntity(firstname, lastname, msisdn)
}

fun DonationSumRemoteResponse.toDonationSumEntity(): DonationSumEntity {
    return DonationSumEntity(sum = sum)
}

/**
 * extraData is converted only when present and is otherwise left null. The other fields are copied
 * by name.
 */
fun ExtServiceRemoteResponse.toExtServiceEntity(): ExtServiceEntity {
    return ExtServiceEntity(
        action = action,
        actionType = actionType,
        extraData = extraData?.toExtraDataEntity(),
        imageUrl = imageUrl,
        title = title,
        type = type
    )
}

/**
 * gameTime and maxTimeForPrediction are passed by position in this order.
 */
fun ExtraDataRemoteResponse.toExtraDataEntity(): ExtraDataEntity {
    return ExtraDataEntity(gameTime, maxTimeForPrediction)
}

/**
 * Used by toContentEntity after nulls are removed, so every element here is non-null.
 */
fun List<ExtServiceRemoteResponse>.toExtras(): List<ExtServiceEntity> {
    return map { it.toExtServiceEntity() }
}

/**
 * Positional order is description, imageUrl, title.
 */
fun IntroRemoteResponse.toIntroEntity(): IntroEntity {
    return IntroEntity(description, imageUrl, title)
}

/**
 * Keeps the order of the intro items. An empty list gives an empty list.
 */
fun List<IntroRemoteResponse>.toIntros(): List<IntroEntity> {
    return map { it.toIntroEntity() }
}

fun MessageRemoteResponse.toMessageEntity(): MessageEntity {
    return MessageEntity(
        action = action,
        actionType = actionType,
        confirmationText = confirmationText,
        messageInfo = messageInfo,
        shouldShowMessage = shouldShowMessage
    )
}

/**
 * Positional order is goalsCount, point, teamTitle, winsCount, which must match PlayGridEntity.
 */
fun PlayGridRemoteResponse.toPlayGridEntity(): PlayGridEntity {
    return PlayGridEntity(goalsCount, point, teamTitle, winsCount)
}

/**
 * map returns a List, so the result is cast to ArrayList to fit the declared return type.
 */
fun ArrayList<PlayGridRemoteResponse>.toPlayGrids(): ArrayList<PlayGridEntity> {
    return map { it.toPlayGridEntity() } as ArrayList<PlayGridEntity>
}

/**
 * Positional order is id, imageUrl, role, name, rate. Note that role comes before name.
 */
fun PlayerRemoteResponse.toPlayerEntity(): PlayerEntity {
    return PlayerEntity(id, imageUrl, role, name, rate)
}

/**
 * Positional order is count, id, sum.
 */
fun PlayerRateRemoteResponse.toPlayerRateEntity(): PlayerRateEntity {
    return PlayerRateEntity(count, id, sum)
}

/**
 * Called from toAllPlayersRatingEntity only when playerRates is non-null.
 */
fun List<PlayerRateRemoteResponse>.toPlayerRates(): List<PlayerRateEntity> {
    return map {
        it.toPlayerRateEntity()
    }
}

/**
 * Receives the players list after toContentEntity has removed its null elements.
 */
fun List<PlayerRemoteResponse>.toPlayers(): List<PlayerEntity> {
    return map { it.toPlayerEntity() }
}

/**
 * Only the id is kept from the response.
 */
fun RatePlayerRemoteResponse.toRatePlayerEntity(): RatePlayerEntity {
    return RatePlayerEntity(id = id)
}

/**
 * clubs is converted with a plain call, so the response must always contain a clubs list. That
 * list may be empty.
 */
fun ReferClubsRemoteResponse.toReferClubsEntity(): ReferClubsEntity {
    return ReferClubsEntity(
        clubs = clubs.toClubs()
    )
}

/**
 * The entity keeps only the id of the submitted comment.
 */
fun SubmitCommentRemoteResponse.toSubmitCommentEntity(): SubmitCommentEntity {
    return SubmitCommentEntity(
        id = id
    )
}
