/*
 * Maps a destination card to a wallet response using only its number and title.
 */
@file:JvmName("DestinationCardModelKt")

package com.sky.apps.data.localDataModel

import com.sky.apps.data.apiDataModel.wallet.DestinationCardsRes

fun DestinationCardModel.toDestinationCardsRes(): DestinationCardsRes{
    return DestinationCardsRes(cardNumber, cardTitle)
}
