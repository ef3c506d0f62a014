// Stands for androidx.compose.foundation.layout.RowScope.
package s

import androidx.compose.foundation.layout.RowScope

class c1_2(scope: RowScope) : RowScope by scope
