// Stands for kotlin.jvm.internal.Intrinsics: f = checkNotNullParameter, e = checkNotNullExpressionValue, a = areEqual.
package wa;

import kotlin.jvm.internal.Intrinsics;

public final class k_2 {
    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
