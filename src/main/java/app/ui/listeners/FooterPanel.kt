package app.ui.listeners

import com.mivelor.calculator.main.MainActivity

/**
 * State of one questionnaire prompt on MainActivity: value turns true once the user chose to open
 * the questionnaire, so the dismiss does not show the tip.
 */
class FooterPanel(val activity: MainActivity) {
    @JvmField
    var value = false
}
