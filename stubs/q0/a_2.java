// Stands for androidx.compose.ui.Alignment: a_3.i = Alignment.Start.
package q0;

import androidx.compose.ui.Alignment;

public final class a_2 {
    public static final class a_3 {
        public static final Alignment.Horizontal i = Alignment.Companion.getStart();
    }
}
