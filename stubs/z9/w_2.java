// Stands for SetsKt.build(Set) (s), kotlin.io.CloseableKt.closeFinally (E), stringResource (M0), Int.sp (k0) and Spacer (i).
package z9;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import java.io.Closeable;
import java.util.Collections;
import java.util.Set;

import kotlin.io.CloseableKt;

public final class w_2 {
    /**
     * Returns a read-only view, so later changes through the builder still show, unlike the
     * stdlib's build, which freezes the builder.
     */
    public static <E> Set<E> s(Set<E> builder) {
        return Collections.unmodifiableSet(builder);
    }

    public static void E(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static String M0(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static long k0(int value) {
        return TextUnitKt.getSp(value);
    }

    public static void i(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }
}
