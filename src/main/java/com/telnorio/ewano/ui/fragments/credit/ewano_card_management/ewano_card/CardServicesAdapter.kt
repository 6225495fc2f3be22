package com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card

import app.dispatch.ItemAdapter

/** The card services list's adapter: a tapped row's position goes to [onServiceClick] (app.dispatch.ItemClickLambda kind 0). */
fun ItemAdapter(onServiceClick: (Int) -> Unit) = app.dispatch.ItemAdapter {}.apply { callback = onServiceClick }
