package com.cydevex.digital.direction.directionfinder.helper.dataModels

/**
 * One feature button of the home screen: its icon, its card colour (a colour resource) and its
 * label.
 */
data class MainFragmentFeatureModel(
    val btnLogo: Int,
    val btnColor: Int,
    val btnText: String,
)
