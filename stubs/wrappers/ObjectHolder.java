// Stand-in for Google Play services' ObjectWrapper (com.google.android.gms.dynamic) under the
// renamed name ads/RewardedAdFactory.java uses, with the public constructor it calls.
package wrappers;

public final class ObjectHolder<T> {
    public final T value;

    public ObjectHolder(T value) {
        this.value = value;
    }
}
