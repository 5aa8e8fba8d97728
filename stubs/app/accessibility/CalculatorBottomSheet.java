// Stand-in for AndroidX's AccessibilityManagerCompat.TouchExplorationStateChangeListener under the
// name app/accessibility gives it: the served interface itself.
package app.accessibility;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

public interface CalculatorBottomSheet extends AccessibilityManagerCompat.TouchExplorationStateChangeListener {
}
