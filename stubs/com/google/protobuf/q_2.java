// Stand-in for protobuf-lite's GeneratedMessageLite builder under its obfuscated name (as the
// Firebase Performance internals in app/metrics use it): r = copyOnWrite, v = instance, p = build.
package com.google.protobuf;

public class q_2 {
    public static class a_2 {
        public final Object v;

        public a_2(Object instance) {
            this.v = instance;
        }

        public void r() {
        }

        public Object p() {
            return v;
        }
    }
}
