// Stands for androidx.compose.ui.Alignment's vertical alignments: w = Alignment.Top.
package s;

import androidx.compose.ui.Alignment;

public final class c_2 {
    public static final Alignment.Vertical w = Alignment.Companion.getTop();
}
