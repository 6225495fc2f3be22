/*
 * Named list subclass lets Gson read a top-level JSON array of transaction lines.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

class GiftTransactionItemRemoteResponse : ArrayList<GiftTransactionItemItemRemoteResponse>()
