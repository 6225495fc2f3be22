/*
 * Donation status values, where COMPLETED is the only one defined.
 */
package com.sky.apps.data.apiDataModel.club

enum class DonationStatus{
    COMPLETED
}
