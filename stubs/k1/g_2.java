// Stands for androidx.compose.ui.node.ComposeUiNode.Companion: b_4 Constructor, e_3 SetMeasurePolicy, d_4 SetDensity, f SetLayoutDirection, g SetViewConfiguration.
package k1;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class g_2 {
    public static final class a_2 {
        /**
         * A method reference adapts the library's Constructor function to z_2$a; invoking it still
         * calls that constructor.
         */
        public static final z_2$a b_4 = ComposeUiNode.Companion.getConstructor()::invoke;
        public static final Function2<ComposeUiNode, MeasurePolicy, Unit> e_3 = ComposeUiNode.Companion.getSetMeasurePolicy();
        public static final Function2<ComposeUiNode, Density, Unit> d_4 = ComposeUiNode.Companion.getSetDensity();
        public static final Function2<ComposeUiNode, LayoutDirection, Unit> f = ComposeUiNode.Companion.getSetLayoutDirection();
        public static final Function2<ComposeUiNode, ViewConfiguration, Unit> g = ComposeUiNode.Companion.getSetViewConfiguration();
    }
}
