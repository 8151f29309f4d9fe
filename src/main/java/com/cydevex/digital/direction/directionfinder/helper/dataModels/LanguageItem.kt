package com.cydevex.digital.direction.directionfinder.helper.dataModels

/**
 * One language of the language lists: its name, its locale code and its flag. isSelected marks
 * the row drawn as chosen.
 */
data class LanguageItem(
    val languageName: String,
    val languageCode: String,
    val countryFlag: Int?,
    var isSelected: Boolean = false,
)
