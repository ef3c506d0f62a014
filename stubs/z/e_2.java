// Stands for the cached vector of androidx.compose.material.icons.Filled.TextFields (a: null until built).
package z;

public final class e_2 {
    public static z0.c_2 a;
}
