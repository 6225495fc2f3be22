package adapter

import app.shop.ui.MultiItemAdapter

/** The used-balance rows of the payment confirm sheet: app.shop.ui.MultiItemAdapter of [type] over [rawEntity] (kept by reference). */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun CardRefundStartedBlock(rawEntity: ArrayList<out Any>, type: Int) = MultiItemAdapter(type, rawEntity as ArrayList<Any>)
