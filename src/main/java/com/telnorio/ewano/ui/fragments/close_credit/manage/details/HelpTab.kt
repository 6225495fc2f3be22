package com.telnorio.ewano.ui.fragments.close_credit.manage.details

/**
 * Which help the close-credit detail items screen shows, named by its status argument:
 * a credit error, the payment plan (PP) or general support. prilera.HelpTab is the rules screen's
 * tab set (TERMS, RULES, SUPPORT), another enum.
 */
enum class HelpTab {
    ERROR,
    PP,
    SUPPORT
}
