/*
 * Campaign list as a named ArrayList of CampaignResponseItem; every override only delegates to
 * ArrayList, so list behaviour is unchanged.
 */
package com.sky.apps.data.apiDataModel.campaign

import java.util.ArrayList

class CampaignResponse : ArrayList<CampaignResponseItem>() {
    override fun contains(element: CampaignResponseItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: CampaignResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: CampaignResponseItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Equality comes from the data class, so this removes the first item equal in all six fields.
     */
    override fun remove(element: CampaignResponseItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): CampaignResponseItem {
        return super.removeAt(index)
    }

}
