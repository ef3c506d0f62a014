// Stands for androidx.compose.ui.layout.LayoutKt: a = materializerOf.
package i1;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

public final class s_2 {
    public static l0.a_2 a(Modifier modifier) {
        // Returns the materializer wrapped in l0.a_2, not the bare function that materializerOf
        // gives.
        return new l0.a_2(LayoutKt.materializerOf(modifier));
    }
}
