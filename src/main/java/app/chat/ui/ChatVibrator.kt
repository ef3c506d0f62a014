/*
 * Vibrates the device once for a given Context. On API 31 and later it plays vibrationEffect() on
 * every vibrator through VibratorManager; older versions fall back to the single deprecated
 * Vibrator for 200 milliseconds.
 */
package app.chat.ui

import android.content.Context
import android.os.Build
import android.os.CombinedVibration
import android.os.Vibrator
import android.os.VibratorManager
import haptics.vibrationEffect

/**
 * Being a plain (Context) -> Unit, this object serves as ChatList's default vibrator argument and
 * can be swapped for another lambda.
 */
object ChatVibrator : (Context) -> Unit {

    override fun invoke(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.vibrate(CombinedVibration.createParallel(vibrationEffect()))
        } else {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            @Suppress("DEPRECATION")
            vibrator.vibrate(200L)
        }
    }
}
