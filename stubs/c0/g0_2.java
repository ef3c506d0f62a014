// Stands for androidx.compose.material3's LocalColorScheme (a_5).
package c0;

import androidx.compose.material3.ColorSchemeKt;

public final class g0_2 {
    public static final e0.x2_2 a_5 = new e0.x2_2(ColorSchemeKt.getLocalColorScheme());
}
