/*
 * Bundles the configuration values into one data class. Every field is read-only except
 * maintenanceMode and paymentPriorityList, which can be reassigned after construction.
 */
package com.telnorio.ewano.core.data.source.entity.config

import com.telnorio.ewano.core.data.source.entity.payments.PaymentTypeEntity

/**
 * Four fields are nullable, so readers must handle a missing cardExpiryTime, hampaCities,
 * minAmountIpg or minAmountMPG. Equality and copy cover every field.
 */
data class BasicEntity(
    val baseUrl: String,
    val clientId: String,
    val showLogout: Boolean,
    val cardManagement: String,
    val walletIncreaseType: String,
    val vat: Int,
    var maintenanceMode: MaintenanceModeEntity,
    val appUpdateVersion: AppUpdateVersionEntity,
    val support: SupportEntity,
    val webViewTimeOut:Long,
    val cardExpiryTime: Int?,
    val rulUrl: String,
    val hampaCities: String?,
    val walletTags:WalletTags,
    val minAmountIpg:Long?,
    val minAmountMPG:Long?,
    var paymentPriorityList: List<PaymentTypeEntity>,
    val transactionFiltersEntity: TransactionFiltersEntity
)
