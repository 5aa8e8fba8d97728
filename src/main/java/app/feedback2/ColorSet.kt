/*
 * Bundles the color resource IDs that paint the feedback screen: status bar, title bar, divider,
 * body, system messages, timestamps, input bar, icons and notification background. Each field
 * defaults to an app color resource, so a caller overrides only the ones it changes, by named
 * arguments or copy().
 */
package app.feedback2

import androidx.annotation.ColorRes
import com.mivelor.calculator.R

data class ColorSet(
    @ColorRes val bgStatusBar: Int = R.color.status_bar,
    @ColorRes val bgTitlebar: Int = R.color.primary,
    @ColorRes val fgTitlebar: Int = R.color.content_title,
    @ColorRes val bgDivider: Int = R.color.border,
    @ColorRes val bgBody: Int = R.color.window_background,
    @ColorRes val bgSystemMessage: Int = R.color.fb_bg_system_message,
    @ColorRes val fgSystemMessage: Int = R.color.fb_fg_system_message,
    @ColorRes val bgTime: Int = R.color.fb_bg_time,
    @ColorRes val fgTime: Int = R.color.fb_fg_time,
    @ColorRes val bgBottomBar: Int = R.color.window_background,
    @ColorRes val bgInput: Int = R.color.fb_bg_input,
    @ColorRes val fgInputHint: Int = R.color.fb_fg_input_hint,
    @ColorRes val fgInputText: Int = R.color.fb_fg_input_text,
    @ColorRes val fgSubmitIcon: Int = R.color.fb_icon_tint,
    @ColorRes val fgWarningIcon: Int = R.color.error,
    @ColorRes val bgNotification: Int = R.color.kb_bg_dark_gray,
)
