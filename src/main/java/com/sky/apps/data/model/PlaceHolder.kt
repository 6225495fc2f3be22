/*
 * Declares an empty class with no members, fields or behavior.
 */
package com.sky.apps.data.model

class PlaceHolder
