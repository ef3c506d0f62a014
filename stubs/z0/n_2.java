// Stands for androidx.compose.ui.graphics.PathFillType.NonZero (a, as VectorKt.DefaultFillType).
package z0;

import androidx.compose.ui.graphics.vector.VectorKt;

public final class n_2 {
    public static final int a = VectorKt.getDefaultFillType();
}
