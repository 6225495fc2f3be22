/*
 * Declares an empty class that holds no state or behavior.
 */
package com.sky.apps.data.localDataModel

class GamesTable
