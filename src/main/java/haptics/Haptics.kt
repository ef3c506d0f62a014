package haptics

import android.os.VibrationEffect

/**
 * One short pulse at the device's default strength.
 */
fun vibrationEffect(): VibrationEffect =
    VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE)
