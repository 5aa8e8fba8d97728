/*
 * Three font colour choices, declared as light, normal and dark.
 */
package style

enum class FontColor { LIGHT, NORMAL, DARK }
