// Stands for androidx.compose.runtime.Composer: every member handed on to the real composer, plus its shrunk names.
@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")

package e0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class i_2(composer: Composer) : Composer by composer {
    fun x(): Boolean = skipping

    fun e() = skipToGroupEnd()

    fun f(key: Int) = startReplaceableGroup(key)

    fun B() = endReplaceableGroup()

    // The value comes back in the stub type that the Java casts it to.
    @OptIn(InternalComposeApi::class)
    fun I(local: Any): Any? =
        when (val value = consume((if (local is x2_2) local.local else local) as CompositionLocal<*>)) {
            is Density -> c2.c_2(value)
            is LayoutDirection -> c2.l_2(value)
            is ColorScheme -> c0.f0_2(value)
            is Typography -> c0.s2_2(value)
            else -> value
        }

    /**
     * Gives a d_2 holding the applier, where Composer's applier gives the Applier itself.
     */
    fun F(): Any = d_2(applier)

    fun w() = startReusableNode()

    fun o(): Boolean = inserting

    fun <T> p(factory: () -> T) = createNode(factory)

    fun q() = useNode()

    fun E() = disableReusing()

    fun i() = enableReusing()

    fun D() = endNode()

    fun G(value: Any?): Boolean = changed(value)

    fun j(value: Int): Boolean = changed(value)
}
