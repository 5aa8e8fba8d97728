// Stand-in for AndroidX's ViewModel under the R8 name that app/security/AppSecurityUtils.java
// (viewModelScope) uses: the served class, with the tag map (a) and setTagIfAbsent (c) that the
// served one keeps package-private.
package app.ui.listeners;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public class v1_2 extends ViewModel {
    public final HashMap<String, Object> a = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T c(String key, T value) {
        synchronized (a) {
            Object previous = a.get(key);
            if (previous == null) {
                a.put(key, value);
            }
            return previous == null ? value : (T) previous;
        }
    }
}
