package app.ui2

/**
 * Light or dark look handed to the feedback and rating screens (also called ThemeMode).
 */
enum class ThemeVariant { LIGHT, DARK }
