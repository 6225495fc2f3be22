/*
 * Fixed set of donation destinations; valueOf matches these lowercase names exactly.
 */
package com.sky.apps.data.apiDataModel.club

enum class DonationDestination {
    perspolis,
    esteghlal,
    sepahan,
    traxtor
}
