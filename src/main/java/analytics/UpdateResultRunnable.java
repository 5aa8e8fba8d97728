package analytics;

import functions.Function0;
import functions.Function1;
import internal.Checks;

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
        Checks.checkParameter("$onAvailableCallback", onAvailableCallback);
        Function0 onUnavailableCallback = this.onUnavailableCallback;
        Checks.checkParameter("$onUnavailableCallback", onUnavailableCallback);
        // Only availability value 2 calls onAvailableCallback, with the version code boxed as an
        // Integer. Every other value, including unrecognised ones, calls onUnavailableCallback.
        if (this.updateAvailability == 2) {
            onAvailableCallback.invoke(Integer.valueOf(this.availableVersionCode));
        } else {
            onUnavailableCallback.invoke();
        }
    }
}
