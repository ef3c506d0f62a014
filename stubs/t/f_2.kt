// Stands for androidx.compose.foundation.lazy.LazyItemScope.
package t

import androidx.compose.foundation.lazy.LazyItemScope

class f_2(scope: LazyItemScope) : LazyItemScope by scope
