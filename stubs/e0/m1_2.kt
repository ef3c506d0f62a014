// Stands for androidx.compose.runtime.MutableState.
package e0

import androidx.compose.runtime.MutableState

class m1_2<T>(state: MutableState<T>) : MutableState<T> by state
