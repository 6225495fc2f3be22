/*
 * Two enum constants telling a juggle game apart from a web game.
 */
package com.sky.apps.application

enum class GameType {
    JUGGLE,
    WEB_GAME
}
