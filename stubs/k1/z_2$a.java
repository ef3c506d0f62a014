// Stands for the type of androidx.compose.ui.node.ComposeUiNode.Constructor, () -> ComposeUiNode.
package k1;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

public interface z_2$a extends Function0<ComposeUiNode> {
}
