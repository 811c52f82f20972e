/*
 * Builds a single vibration of 250 milliseconds at the device's default amplitude, for short
 * haptic feedback.
 */
package de.melledor.spo.hunting.shared.extensions;

import android.os.VibrationEffect;

public final class VibrationEffectExtensions {

    public static VibrationEffect createShortVibration() {
        return VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
