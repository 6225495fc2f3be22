package com.telnorio.ewano.data.enums

/**
 * Direction of the last scroll gesture: up, down, or none.
 */
enum class ScrollState {
    UP,
    DOWN,
    IDLE
}
