/*
 * Five notification categories in mixed case with underscores; valueOf needs the exact spelling.
 */
package com.telnorio.ewano.data.enums

enum class NotificationCategoryType {
    Campaign,

    Clickable_Campaign,

    Action,

    Web_View,

    Page
}
