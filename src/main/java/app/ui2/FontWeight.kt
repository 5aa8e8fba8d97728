/*
 * Names five font weights: light, regular, medium, semibold and bold.
 */
package app.ui2

enum class FontWeight { LIGHT, REGULAR, MEDIUM, SEMIBOLD, BOLD }
