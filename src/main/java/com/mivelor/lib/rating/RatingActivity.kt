/*
 * Shows a rating screen whose look and input mode come from intent extras, and reports what the
 * user does through RatingSettings.listener. onCreate reads the config, applies the light or dark
 * palette and picks star or smiley input, finishing at once with ERROR when no config arrives.
 * Each resume schedules the star intro animation and, later, the moment cancelling is allowed. A
 * selection goes through onStarSelected, which replays the stars, rewrites the message and binds
 * the action button; the exits shown here all go through finishWithResult, which calls onEvent
 * before finish.
 */
package com.mivelor.lib.rating

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.Toast
import prefs.LibraryPreferences as Analytics
import androidx.fragment.app.l0_2
import android.animation.ValueAnimator
import app.rating.*
import app.util2.CalcUtils
import app.ui2.ThemeVariant
import app.ui2.gone
import app.ui2.resetView
import app.ui.ViewUtils
import app.ui2.setBackgroundColorRes
import app.ui2.setOnClickAction
import app.ui2.setTextColorRes
import app.ui2.show
import app.ui2.tintImage
import app.ui2.setTopMargin
import app.sync.SmileyListener
import com.google.android.gms.internal.ads.k_2
import com.mivelor.calculator.R
import databinding.ActivityRatingBinding
import app.activity.BaseActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Full-screen rating prompt. The back key and close button stay inert for the first 2000 ms after
 * each resume, and the result goes to RatingSettings.listener before the activity finishes.
 */
class RatingActivity : BaseActivity() {

    lateinit var binding: ActivityRatingBinding
    private var config: RatingSettings.RatingConfig? = null
    var ratingOrdinal = 0
    private var isSmileyRating = false
    private var rating = -1

    lateinit var stars: List<View>
    lateinit var solidStars: List<View>
    private lateinit var ripples: List<View>

    /**
     * Gates onBackPressed; set only by the delayed task scheduled in onResume.
     */
    private var canCancel: Boolean = false

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { l0_2.g(it) })
    }

    /**
     * There is no super call, so back does nothing until canCancel is true. finish() does not stop
     * this method, so onRatingSelected still runs after onEvent(CANCEL).
     */
    override fun onBackPressed() {
        if (canCancel) {
            finishWithResult(RatingEvent.CANCEL)
            RatingSettings.listener?.onRatingSelected(ratingOrdinal)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityRatingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.binding = binding
        canCancel = false
        binding.ratingCloseButton.setOnClickAction(ScheduleCancel(this))

        stars = listOf(
            binding.includeStars.ratingEmpty1,
            binding.includeStars.ratingEmpty2,
            binding.includeStars.ratingEmpty3,
            binding.includeStars.ratingEmpty4,
            binding.includeStars.ratingEmpty5,
        )
        solidStars = listOf(
            binding.includeStars.ratingSolid1,
            binding.includeStars.ratingSolid2,
            binding.includeStars.ratingSolid3,
            binding.includeStars.ratingSolid4,
            binding.includeStars.ratingSolid5,
        )
        ripples = listOf(
            binding.includeStars.ratingRipple1,
            binding.includeStars.ratingRipple2,
            binding.includeStars.ratingRipple3,
            binding.includeStars.ratingRipple4,
            binding.includeStars.ratingRipple5,
        )

        // Only the outline stars are visible at first; animateStars restores this same state on
        // every run.
        binding.includeStars.ratingEmptyStars.show()
        binding.includeStars.ratingSolidStars.gone()
        binding.includeStars.ratingRipples.gone()

        ViewUtils.runOnceAfterLayout(binding.ratingDialogFg, AdjustCardPosition(this))

        // If the config extra is missing or of another type, the cast throws and apply stops
        // before reading the ordinal and smiley flag, so those keep their defaults; config stays
        // null and the check below ends the activity.
        try {
            intent?.apply {
                config =
                    getSerializableExtra("arg_rater_config") as RatingSettings.RatingConfig
                ratingOrdinal = getIntExtra("arg_ordinal", 0)
                isSmileyRating = getBooleanExtra("arg_is_smiley_rating", false)
            }
        } catch (ignored: Exception) {
        }

        // Copied to a local val so the null check smart-casts; the property is a var and cannot be
        // narrowed.
        val config = this.config
        if (config == null) {
            finishWithResult(RatingEvent.ERROR)
            // Returning here skips all theming and input setup, so no listeners are attached to a
            // finishing activity.
            return
        }

        config.message?.apply {
            binding.ratingMessage.text = this
        }
        binding.ratingButton.setEnabledTextColor(config.btTextColor)
        // Only LIGHT gets the light palette; any other theme value falls through to the dark
        // resources. Status bar, navigation bar and root share one mask color.
        if (config.theme == ThemeVariant.LIGHT) {
            val bgColor = CalcUtils.getThemeColor(this, R.color.lib_rating_mask_color_light)
            window.navigationBarColor = bgColor
            window.statusBarColor = bgColor
            binding.root.setBackgroundColor(bgColor)
            binding.ratingHead.setBackgroundColorRes(R.color.lib_rating_dialog_head_light)
            binding.ratingDialogCard.setCardBackgroundColor(
                CalcUtils.getThemeColor(
                    this,
                    R.color.lib_rating_dialog_body_light
                )
            )
            binding.ratingDialogFg.setBackgroundColorRes(R.color.lib_rating_dialog_body_light)
            binding.ratingDialogBg.setBackgroundColorRes(R.color.lib_rating_dialog_body_light)
            binding.ratingCloseButton.setBackgroundResource(R.drawable.lib_rating_button_ripple_light)
            binding.ratingCloseIcon.tintImage(
                R.color.lib_rating_dialog_close_light,
                PorterDuff.Mode.SRC_IN
            )
            binding.ratingMessage.setTextColorRes(R.color.lib_rating_dialog_text_light)
        } else {
            val bgColor = CalcUtils.getThemeColor(this, R.color.lib_rating_mask_color_dark)
            window.navigationBarColor = bgColor
            window.statusBarColor = bgColor
            binding.root.setBackgroundColor(bgColor)
            binding.ratingHead.setBackgroundColorRes(R.color.lib_rating_dialog_head_dark)
            binding.ratingDialogCard.setCardBackgroundColor(
                CalcUtils.getThemeColor(
                    this,
                    R.color.lib_rating_dialog_body_dark
                )
            )
            binding.ratingDialogFg.setBackgroundColorRes(R.color.lib_rating_dialog_body_dark)
            binding.ratingDialogBg.setBackgroundColorRes(R.color.lib_rating_dialog_body_dark)
            binding.ratingCloseButton.setBackgroundResource(R.drawable.lib_rating_button_ripple_dark)
            binding.ratingCloseIcon.tintImage(
                R.color.lib_rating_dialog_close_dark,
                PorterDuff.Mode.SRC_IN
            )
            binding.ratingMessage.setTextColorRes(R.color.lib_rating_dialog_text_dark)
        }

        if (isSmileyRating) {
            binding.defaultRating.visibility = View.GONE
            val smileyRating = binding.smileyRating
            smileyRating.setSelectedSmileyShadowEnabled(false)
            // Only DARK recolors the smiley placeholders and text; other themes leave these colors
            // unset here.
            if (this.config?.theme == ThemeVariant.DARK) {
                smileyRating.setPlaceholderColor(CalcUtils.getThemeColor(this, R.color.smiley_rating_place_holder_dark))
                smileyRating.setPlaceholderBackgroundColor(CalcUtils.getThemeColor(this, R.color.smiley_rating_place_holder_background_dark))
                smileyRating.setTextNonSelectedColor(CalcUtils.getThemeColor(this, R.color.smiley_rating_text_non_selected_dark))
                smileyRating.setTextSelectedColor(CalcUtils.getThemeColor(this, R.color.smiley_rating_text_selected_dark))
            }
            smileyRating.visibility = View.VISIBLE
            smileyRating.setSmileySelectedListener(SmileyListener(6, this))
        }
    }

    override fun onResume() {
        super.onResume()
        // Scheduled again on every resume, counted from that resume.
        CalcUtils.runDelayed(2000L) {
            canCancel = true
        }
        CalcUtils.runDelayed(320L) {
            // A 320 ms pause, then a full five-star pass at 160 ms steps with reveal, which also
            // schedules the star clicks.
            animateStars(duration = 160L, count = stars.size, reveal = true)
        }
    }

    fun animateStars(duration: Long, count: Int, reveal: Boolean) {
        // Resetting all three lists first lets a new call start cleanly over a run that is still
        // in progress.
        stars.forEach { it.resetView() }
        solidStars.forEach { it.resetView() }
        ripples.forEach { it.resetView() }

        binding.apply {
            includeStars.ratingEmptyStars.show()
            includeStars.ratingSolidStars.gone()
            includeStars.ratingRipples.gone()
        }

        // Star i starts fading in at (i + 2) * duration and runs 4 * duration, so the last one (i
        // = count - 1) ends at (count + 5) * duration. With 160 ms and 5 stars that is 1600 ms;
        // with 80 ms and 3 stars it is 640 ms.
        val totalDuration = duration * (count - 1 + 4 + 2)
        for (i in 0 until count) {
            val starAnimDuration = 4L * duration
            val starAnimDelay = i * duration
            stars[i].apply {
                // Clearing and zeroing rotation first makes each run spin a full turn; a star left
                // at 360 would otherwise animate to the value it already has and stay still.
                clearAnimation()
                rotation = 0f
                animate()
                    .rotation(360f)
                    .setDuration(starAnimDuration)
                    .setStartDelay(starAnimDelay)
                    .start()
            }
            k_2.j(stars[i], 1f, 0f, starAnimDuration, starAnimDelay, false)
            k_2.b(ripples[i], 0.5f, starAnimDuration, (i + 2) * duration)
            // Ripple and solid star share this delay, two steps after the outline star begins, so
            // the solid star appears while the outline is still turning.
            val alphaDelay = (i + 2) * duration
            k_2.j(ripples[i], 0f, 1f, starAnimDuration, alphaDelay, false)
            k_2.j(solidStars[i], 0f, 1f, starAnimDuration, alphaDelay, true)

            if (reveal) {
                // Every star's reveal task fires at the same moment, once the whole sequence has
                // finished.
                CalcUtils.runDelayed(totalDuration, AnimateStarReveal(this, i, duration))
            }
        }

        // With reveal, clicks wait two more steps after the sequence: 1600 + 320 = 1920 ms for the
        // intro, about 2240 ms after resume. Replays after a selection rebind at the end of the
        // sequence.
        val delay = if (reveal) totalDuration + 2 * duration else totalDuration
        CalcUtils.runDelayed(delay, SetupStarClicks(this))
    }

    /** Keeps a third of the free screen height above the card while its content height animates. */
    fun updateCardTop(animator: ValueAnimator) {
        binding.ratingDialogCard.setTopMargin((CalcUtils.getScreenHeight() - animator.animatedValue as Int) / 3)
    }

    /**
     * All results pass through here; only IAR_CANDIDATE also shows a toast and stores analytics,
     * and onEvent always runs before finish.
     */
    fun finishWithResult(event: RatingEvent) {
        if (event == RatingEvent.IAR_CANDIDATE) {
            Toast.makeText(this, R.string.lib_rating_toast_thank_you, Toast.LENGTH_LONG).show()
            Analytics.mark("lib_rating_is_candidate")
            val date = Date()
            // Locale.ENGLISH keeps the stored value as eight ASCII digits, year then month then
            // day, whatever the device locale.
            val dateStr = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(date)
            Analytics.putString("lib_rating_candidate_date", dateStr)
        }

        RatingSettings.listener?.onEvent(event)
        finish()
    }

    /**
     * w is a zero-based star index, so count = w + 1 replays the stars up to and including the
     * chosen one; smiley mode skips the stars and the icon but still updates message and button.
     */
    fun onStarSelected(w: Int) {
        if (!isSmileyRating) animateStars(duration = 80L, count = w + 1, reveal = false)
        // Indices 0 to 3 take the low message; only index 4, the fifth star, takes the high one.
        if (w < 4) {
            if (!isSmileyRating) binding.ratingIcon.setImageResource(R.drawable.ic_rating_sad)
            binding.ratingMessage.text = getString(R.string.rating_message_low)
        } else {
            if (!isSmileyRating) binding.ratingIcon.setImageResource(R.drawable.ic_rating_happy)
            binding.ratingMessage.text = getString(R.string.rating_message_high)
        }

        // The background panel is shown on the first selection, then AnimateRatingLayout is queued
        // after its next layout.
        if (binding.ratingDialogBg.visibility == View.GONE) {
            binding.ratingDialogBg.show()
        }
        ViewUtils.runOnceAfterLayout(binding.ratingDialogBg, AnimateRatingLayout(this))

        // The last star leads to the candidate path; every lower rating leads to feedback. Button
        // text falls back to button_ok when config or its btTextRes is null.
        if (w == stars.size - 1) {
            binding.ratingButton.text = getString(config?.btTextRes ?: R.string.button_ok)
            // A new click action is installed on each selection, so the latest chosen w is
            // reported.
            binding.ratingButton.setOnClickAction {
                finishWithResult(RatingEvent.IAR_CANDIDATE)
                RatingSettings.listener?.onSizeChanged(w, ratingOrdinal)
            }
        } else {
            binding.ratingButton.text = getString(R.string.lib_rating_button_feedback)
            binding.ratingButton.setOnClickAction {
                // The feedback path records never_ask before finishing, and onSizeChanged runs
                // after finish() has been called.
                Analytics.mark("lib_rating_never_ask")
                finishWithResult(RatingEvent.FEEDBACK)
                RatingSettings.listener?.onSizeChanged(w, ratingOrdinal)
            }
        }
    }

    companion object {
        val TAG = RatingActivity::class.simpleName
    }
}
