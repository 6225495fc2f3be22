/*
 * Names three states: successful, failed, and still loading.
 */
package com.telnorio.ewano.core.data.source.entity.car

enum class AddPlateStatus {
    SUCCESSFUL, FAILURE, LOADING
}
