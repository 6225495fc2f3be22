/*
 * Three display states of a list: still loading, empty, or showing items.
 */
package com.sky.apps.data.enam

enum class ListLoadingStates {
    loading,
    noData,
    showData
}
