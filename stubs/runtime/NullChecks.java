// Stand-in for kotlin.jvm.internal.Intrinsics under R8's renamed package, whose calls name the
// variable first: each forwards to the served Intrinsics.
package runtime;

import kotlin.jvm.internal.Intrinsics;

public class NullChecks {
    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
