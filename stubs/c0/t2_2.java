// Stands for androidx.compose.material3's LocalTypography (a_5).
package c0;

import androidx.compose.material3.TypographyKt;

public final class t2_2 {
    public static final e0.x2_2 a_5 = new e0.x2_2(TypographyKt.getLocalTypography());
}
