package util

import android.content.Context
import analytics.Experiments

object ExperimentUtils {
    /**
     * Builds every experiment once per process; each keeps the group it stored on first draw.
     */
    fun init(context: Context) {
        Experiments.keyShapeExperiment = Experiments.KeyShapeExperiment(context)
        Experiments.keyboardHeightExperiment = Experiments.KeyboardHeightExperiment(context)
        Experiments.buttonExperiment = Experiments.ButtonExperiment()
        Experiments.keyShapeVariantExperiment = Experiments.KeyShapeVariantExperiment()
        Experiments.keyShapeStyleExperiment = Experiments.KeyShapeStyleExperiment()
        Experiments.displayExperiment = Experiments.DisplayExperiment()
        Experiments.mainFontExperiment = Experiments.MainFontExperiment(context)
    }
}
