// Stand-in for Guava's ListenableFuture under the renamed name that
// com/google/android/gms/internal/ads/oo0.java returns (the served interface, under this name).
package p7;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncValue<V> extends ListenableFuture<V> {
}
