// Stands for the cached vector of androidx.compose.material.icons.Outlined.Delete (a: null until built).
package a0;

public final class a_2 {
    public static z0.c_2 a;
}
