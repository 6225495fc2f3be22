/*
 * Names an ArrayList of GiftTransactionItemItem as its own type, adding nothing.
 */
package com.sky.apps.data.apiDataModel.wallet

import java.util.ArrayList

class GiftTransactionItem : ArrayList<GiftTransactionItemItem>()
