/*
 * Holds one forecast day's average Celsius temperature, icon string and date string; @Keep stops
 * code shrinking from removing or renaming the class.
 */
package com.cydevex.digital.direction.directionfinder.helper.dataModels.WeatherModels.ModelRecDays

import androidx.annotation.Keep

@Keep
data class ModelRecDays(
    val avgtemp_c: Double,
    val icon: String,
    val date: String
)
