/*
 * Opens the app's private preferences file, which every caller shares through its fixed name.
 */
package app.velrero

import android.content.Context
import android.content.SharedPreferences

fun prefs(context: Context): SharedPreferences =
    context.getSharedPreferences("velrero_prefs", Context.MODE_PRIVATE)
