package tj.somon.somontj.model.system

/**
 * These strings act as stored keys; changing one stops matching values saved earlier.
 */
val APPLICATION_SETTINGS = "net.syverix.jacars.application_settings"

val KEY_LOCATION_AREA = "net.syverix.jacars.key_location_area"

val KEY_DRAW_AREA = "net.syverix.jacars.key_draw_area"
