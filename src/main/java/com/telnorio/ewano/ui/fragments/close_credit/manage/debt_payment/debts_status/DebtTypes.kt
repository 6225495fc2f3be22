package com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_status

/** Debt types (DebtEntity.type) the debt-status tab tells apart. */
const val EQUITY = "EQUITY"
const val INSTALLMENT = "INSTALLMENT"
const val AVALE_KOSOORAT = "AVALE_KOSOORAT"
const val CREDIT = "CREDIT"
const val PENALTY = "PENALTY"
const val HOTBILL = "HOTBILL"
