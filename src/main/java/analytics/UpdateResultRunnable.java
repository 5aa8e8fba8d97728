/*
 * Runnable that picks one of two update callbacks from a Play update availability code: the
 * available callback with the boxed version code, or the unavailable callback.
 */
package analytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateResultRunnable implements Runnable {

    public final int updateAvailability;

    public final Function1 onAvailableCallback;

    public final int availableVersionCode;

    public final Function0 onUnavailableCallback;

    public UpdateResultRunnable(int updateAvailability, Function1 function1, int availableVersionCode, Function0 function0) {
        this.updateAvailability = updateAvailability;
        this.onAvailableCallback = function1;
        this.availableVersionCode = availableVersionCode;
        this.onUnavailableCallback = function0;
    }

    @Override
    public final void run() {
        Function1 onAvailableCallback = this.onAvailableCallback;
        Intrinsics.checkNotNullParameter(onAvailableCallback, "$onAvailableCallback");
        Function0 onUnavailableCallback = this.onUnavailableCallback;
        Intrinsics.checkNotNullParameter(onUnavailableCallback, "$onUnavailableCallback");
        // 2 is UpdateAvailability.UPDATE_AVAILABLE in Play Core; every other status goes to the
        // unavailable callback. For example availability 2 with version code 57 calls
        // onAvailableCallback(57), while availability 1 calls onUnavailableCallback().
        if (this.updateAvailability == 2) {
            onAvailableCallback.invoke(Integer.valueOf(this.availableVersionCode));
        } else {
            onUnavailableCallback.invoke();
        }
    }
}
