/*
 * Gson wrapper that reads the JSON "clubs" array into a list of Clubs.
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

data class ReferClubs(
 @SerializedName("clubs")
 val clubs: List<Clubs>,

    )
