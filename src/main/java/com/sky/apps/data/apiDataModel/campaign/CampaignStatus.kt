/*
 * Campaign lifecycle states; the status fields in these models stay plain strings rather than this
 * enum.
 */
package com.sky.apps.data.apiDataModel.campaign

enum class CampaignStatus {
    ACTIVE, INACTIVE, DELETED
}
