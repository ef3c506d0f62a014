// Stands for androidx.compose.foundation.layout.ColumnKt: a = columnMeasurePolicy.
package s;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class h_2 {
    public static i1.c0_2 a(b_2.h_2 verticalArrangement, Alignment.Horizontal horizontalAlignment, Composer composer) {
        // Always passes 0 as the changed flags.
        return new i1.c0_2(ColumnKt.columnMeasurePolicy(verticalArrangement.arrangement, horizontalAlignment, composer, 0));
    }
}
