/*
 * Assigns this install to a group in each of several A/B experiments and exposes the resources
 * that each group selects. Every Experiment subclass fixes its group once, in the base
 * constructor. Excluded installs get group 0; otherwise a stored id is reused, or a weighted
 * random group is drawn and saved through the subclass's own AppSettings property. Subclasses
 * supply the exclusion rule, based on firstInstallVersion, and the read/save pair, and some then
 * load sizes, weights or corner shapes from resources according to groupId. Live instances sit in
 * lateinit companion fields, and ExperimentAccessors forwards three of them.
 */
package analytics

import android.content.Context
import android.util.Log
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.RelativeCornerSize
import com.mivelor.calculator.R
import java.util.Random

class Experiments {

    /**
     * groupWeights holds one weight per group, and group i is chosen with probability
     * groupWeights[i] divided by the sum. Every subclass here passes (1, 1), which gives an even
     * split.
     */
    abstract class Experiment(val groupWeights: IntArray) {

        /**
         * Set once in init and fixed for the object's lifetime. The value 0 means both the first
         * group and an excluded install.
         */
        val groupId: Int

        /**
         * Runs inside the base constructor, so isExcluded, readGroupId and saveGroupId are called
         * before any subclass property or init block is initialized. The overrides here rely only
         * on AppSettings.
         */
        init {
            // The weights must sum to more than zero, because Random.nextInt throws for a bound
            // that is not positive.
            var totalWeight = 0
            for (weight in groupWeights) {
                totalWeight += weight
            }
            groupId =
                if (isExcluded()) {
                    Log.d(tag, "${this::class.simpleName} excludedFromExperiment")
                    0
                } else {
                    var groupId = readGroupId()
                    Log.d(tag, "${this::class.simpleName} loadGroupId: groupId=$groupId")
                    // A stored value of -1 is treated as "no assignment yet" and triggers a fresh
                    // draw.
                    if (groupId == -1) {
                        // Picks a group at random, weighted by groupWeights
                        val random = Random()
                        // groupIndex lies in [0, totalWeight), and the loop takes the first group
                        // whose running total exceeds it. With weights (3, 1), index 3 fails 3 < 3
                        // for group 0 and passes 3 < 4, so it yields group 1.
                        val groupIndex = random.nextInt(totalWeight)
                        Log.d(tag, "${this::class.simpleName} getGroupIndex groupIndex=$groupIndex")
                        var currentWeight = 0
                        groupId = 0
                        for (i in groupWeights.indices) {
                            currentWeight += groupWeights[i]
                            if (groupIndex < currentWeight) {
                                groupId = i
                                break
                            }
                        }
                        Log.d(tag, "${this::class.simpleName} getGroupId groupId=$groupId")
                        // Saving the drawn id makes later constructions reuse it through
                        // readGroupId instead of drawing again.
                        saveGroupId(groupId)
                    }
                    groupId
                }
        }

        abstract fun isExcluded(): Boolean

        abstract fun readGroupId(): Int

        abstract fun saveGroupId(groupId: Int)

    }

    abstract class KeyboardExperiment(groupWeights: IntArray) : Experiment(groupWeights) {

        /**
         * Only installs whose firstInstallVersion lies in [10009, 10101) take part; all others are
         * excluded.
         */
        override fun isExcluded(): Boolean {
            return AppSettings.SettingsProperties.firstInstallVersion < 10009
                    || AppSettings.SettingsProperties.firstInstallVersion >= 10101
        }
    }

    class KeyShapeExperiment(context: Context) : KeyboardExperiment(intArrayOf(1, 1)) {

        val cornerShape: CornerSize
        val horizontalMargin: Int
        val verticalMargin: Int

        override fun readGroupId(): Int {
            return AppSettings.keyShapeGroupId
        }

        override fun saveGroupId(groupId: Int) {
            AppSettings.keyShapeGroupId = groupId
        }

        /**
         * Group 1 gets a corner size relative to the key's bounds, read from a fraction resource
         * with bases of 1, along with the _round margins. Group 0, including excluded installs,
         * gets an absolute corner size in pixels and the plain margins.
         */
        init {
            val resources = context.resources
            cornerShape = if (groupId == 1) {
                RelativeCornerSize(resources.getFraction(R.fraction.key_corner_size_round, 1, 1))
            } else {
                AbsoluteCornerSize(resources.getDimension(R.dimen.key_corner_size))
            }
            horizontalMargin = context.resources.getDimensionPixelSize(
                if (groupId == 1) R.dimen.key_margin_horizontal_round else R.dimen.key_margin_horizontal
            )
            verticalMargin = context.resources.getDimensionPixelSize(
                if (groupId == 1) R.dimen.key_margin_vertical_round else R.dimen.key_margin_vertical
            )
        }
    }

    class KeyboardHeightExperiment(context: Context) : KeyboardExperiment(intArrayOf(1, 1)) {

        override fun readGroupId(): Int {
            return AppSettings.keyboardHeightGroupId
        }

        override fun saveGroupId(groupId: Int) {
            AppSettings.keyboardHeightGroupId = groupId
        }

        val editorWeightPrimary: Float
        val resultWeightPrimary: Float
        val editorWeightSecondary: Float
        val resultWeightSecondary: Float
        val keyboardWeight: Float

        /**
         * groupId is already set by the base constructor when this block runs. isRound has no
         * backing field, so it can be read here even though it is declared below. Group 1 selects
         * the _low weight resources.
         */
        init {
            editorWeightPrimary = androidx.fragment.app.l0_2.n(context, if (isRound) R.dimen.editor_weight_primary_low else R.dimen.editor_weight_primary)
            resultWeightPrimary = androidx.fragment.app.l0_2.n(context, if (isRound) R.dimen.result_weight_primary_low else R.dimen.result_weight_primary)
            editorWeightSecondary = androidx.fragment.app.l0_2.n(context, if (isRound) R.dimen.editor_weight_secondary_low else R.dimen.editor_weight_secondary)
            resultWeightSecondary = androidx.fragment.app.l0_2.n(context, if (isRound) R.dimen.result_weight_secondary_low else R.dimen.result_weight_secondary)
            keyboardWeight = androidx.fragment.app.l0_2.n(context, if (isRound) R.dimen.keyboard_weight_low else R.dimen.keyboard_weight)
        }

        val isRound: Boolean
            get() = groupId == 1
    }

    class ButtonExperiment : Experiment(intArrayOf(1, 1)) {

        /**
         * Only installs with firstInstallVersion of 10016 or later take part.
         */
        override fun isExcluded(): Boolean {
            return AppSettings.SettingsProperties.firstInstallVersion < 10016
        }

        override fun readGroupId(): Int {
            return AppSettings.ratingBarGroupId
        }

        override fun saveGroupId(groupId: Int) {
            AppSettings.ratingBarGroupId = groupId
        }
    }

    class KeyShapeVariantExperiment : Experiment(intArrayOf(1, 1)) {

        /**
         * Only installs with firstInstallVersion in [10101, 10103) take part.
         */
        override fun isExcluded(): Boolean {
            return AppSettings.SettingsProperties.firstInstallVersion < 10101
                    || AppSettings.SettingsProperties.firstInstallVersion >= 10103
        }

        override fun readGroupId(): Int {
            return AppSettings.editorAnimationGroupId
        }

        override fun saveGroupId(groupId: Int) {
            AppSettings.editorAnimationGroupId = groupId
        }

        /**
         * True both for excluded installs and for group 1. Through groupId alone, an excluded
         * install looks the same as group 0.
         */
        val isExcludedOrRound: Boolean
            get() = isExcluded() || groupId == 1

    }

    class KeyShapeStyleExperiment : Experiment(intArrayOf(1, 1)) {

        override fun isExcluded(): Boolean {
            // Takes part from 10103 onward, which is exactly where KeyShapeVariantExperiment's
            // range ends.
            return AppSettings.SettingsProperties.firstInstallVersion < 10103
        }

        override fun readGroupId(): Int {
            return AppSettings.menuGroupId
        }

        override fun saveGroupId(groupId: Int) {
            AppSettings.menuGroupId = groupId
        }
    }

    class DisplayExperiment : Experiment(intArrayOf(1, 1)) {

        override fun isExcluded(): Boolean {
            // Uses the same threshold as MainFontExperiment, but its group is stored separately in
            // adLoadGroupId, so the two draws are independent.
            return AppSettings.SettingsProperties.firstInstallVersion < 10104
        }

        override fun readGroupId(): Int {
            return AppSettings.adLoadGroupId
        }

        override fun saveGroupId(groupId: Int) {
            AppSettings.adLoadGroupId = groupId
        }

    }

    class MainFontExperiment(context: Context) : Experiment(intArrayOf(1, 1)) {

        override fun isExcluded(): Boolean {
            return AppSettings.SettingsProperties.firstInstallVersion < 10104
        }

        override fun readGroupId(): Int {
            return AppSettings.mainFontGroupId
        }

        override fun saveGroupId(groupId: Int) {
            AppSettings.mainFontGroupId = groupId
        }

        val isRound: Boolean
            get() = groupId == 1

        val editorResultWeight: Int
        val keyboardMainWeight: Int
        val keyboardElementaryWeight: Int

        val editorResultMaxSize: Int
        val editorResultMinSize: Int
        val resultDefaultSize: Int

        val keyboardSimpleMainSize: Int
        val keyboardSimpleElementarySize: Int
        val keyboardScientificMainSize: Int
        val keyboardScientificElementarySize: Int
        val keyboardScientificOperatorSize: Int

        /**
         * Each value takes its bold or large resource for group 1 and the regular one otherwise.
         * Font weights are plain integers, and text sizes are whole pixels from
         * getDimensionPixelSize.
         */
        init {
            editorResultWeight = context.resources.getInteger(
                if (isRound) R.integer.font_weight_editor_result_bold else R.integer.font_weight_editor_result_regular
            )
            keyboardMainWeight = context.resources.getInteger(
                if (isRound) R.integer.font_weight_keyboard_main_bold else R.integer.font_weight_keyboard_main_regular
            )
            keyboardElementaryWeight = context.resources.getInteger(
                if (isRound) R.integer.font_weight_keyboard_elementary_bold else R.integer.font_weight_keyboard_elementary_regular
            )
            editorResultMaxSize = context.resources.getDimensionPixelSize(
                if (isRound) R.dimen.text_size_editor_result_max_large else R.dimen.text_size_editor_result_max_regular
            )
            editorResultMinSize = context.resources.getDimensionPixelSize(
                if (isRound) R.dimen.text_size_editor_result_min_large else R.dimen.text_size_editor_result_min_regular
            )
            resultDefaultSize = context.resources.getDimensionPixelSize(
                if (isRound) R.dimen.text_size_result_default_large else R.dimen.text_size_result_default_regular
            )
            keyboardSimpleMainSize = context.resources.getDimensionPixelSize(
                if (isRound) R.dimen.text_size_keyboard_simple_main_large else R.dimen.text_size_keyboard_simple_main_regular
            )
            keyboardSimpleElementarySize = context.resources.getDimensionPixelSize(
                if (isRound) R.dimen.text_size_keyboard_simple_elementary_large else R.dimen.text_size_keyboard_simple_elementary_regular
            )
            keyboardScientificMainSize = context.resources.getDimensionPixelSize(
                if (isRound) R.dimen.text_size_keyboard_scientific_main_large else R.dimen.text_size_keyboard_scientific_main_regular
            )
            keyboardScientificElementarySize = context.resources.getDimensionPixelSize(
                if (isRound) R.dimen.text_size_keyboard_scientific_elementary_large else R.dimen.text_size_keyboard_scientific_elementary_regular
            )
            keyboardScientificOperatorSize = context.resources.getDimensionPixelSize(
                if (isRound) R.dimen.text_size_keyboard_scientific_operator_large else R.dimen.text_size_keyboard_scientific_operator_regular
            )
        }
    }

    /**
     * Reading any of these lateinit fields before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        val tag = Experiments::class.simpleName
        lateinit var keyShapeExperiment: KeyShapeExperiment
        lateinit var keyboardHeightExperiment: KeyboardHeightExperiment
        lateinit var buttonExperiment: ButtonExperiment
        lateinit var keyShapeVariantExperiment: KeyShapeVariantExperiment
        lateinit var keyShapeStyleExperiment: KeyShapeStyleExperiment
        lateinit var displayExperiment: DisplayExperiment
        lateinit var mainFontExperiment: MainFontExperiment
    }

    /**
     * Each getter reads the companion field on every access, so it returns whatever instance is
     * currently assigned, and the same assignment rule applies.
     */
    object ExperimentAccessors {
        val keyShapeExperiment: KeyShapeExperiment
            get() = Companion.keyShapeExperiment

        val keyboardHeightExperiment: KeyboardHeightExperiment
            get() = Companion.keyboardHeightExperiment

        val mainFontExperiment: MainFontExperiment
            get() = Companion.mainFontExperiment
    }

}
