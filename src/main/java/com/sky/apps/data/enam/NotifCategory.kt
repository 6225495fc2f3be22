/*
 * Categories a notification can carry, from plain campaigns to web-view and page actions.
 */
package com.sky.apps.data.enam

enum class NotifCategory {
    Campaign,
    Clickable_Campaign,
    Action
    ,Web_View,
    Page
}
