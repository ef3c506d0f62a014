// Stands for Modifier.padding(all) (F), ComposablesKt.invalidApplier (A) and Updater.set (K).
@file:JvmName("i_2")

package z6

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun F(modifier: Modifier, all: Float): q0.f_2 = q0.f_2(modifier.padding(all.dp))

// invalidApplier is internal to the runtime: this is its body.
fun A(): Unit = error("Invalid applier")

@Suppress("UNCHECKED_CAST")
fun K(composer: Composer, value: Any?, block: Function2<*, *, *>) {
    // Unlike Updater.set, unwraps c2.c_2, c2.l_2 and i1.c0_2 before storing.
    val real = when (value) {
        is c2.c_2 -> value.density
        is c2.l_2 -> value.layoutDirection
        is i1.c0_2 -> value.policy
        else -> value
    }
    Updater<Any?>(composer).set(real, block as Any?.(Any?) -> Unit)
}
