// Stands for androidx.compose.runtime.SkippableUpdater.
package e0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

class l2_2<T>(composer: Composer) {
    @JvmField val updater: Any = SkippableUpdater<T>(composer)
}
