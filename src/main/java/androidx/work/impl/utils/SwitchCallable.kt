/*
 * Runs one of four tasks on a single target, chosen by an integer kind, and returns the result as
 * Any. Kind 0 reads the next alarm manager id from the work database, and kind 1 wraps a GATT
 * connection's services. Kind 2 recolours a preview image by mapping each pixel's brightness onto
 * the five-colour gradient chosen in the fragment. Any other kind emits the hub's current user id
 * in a Single.
 */
package androidx.work.impl.utils

import android.bluetooth.BluetoothGatt
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color

import com.polidea.rxandroidble2.RxBleDeviceServices

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.colors.CPDelhiColorSchemeFragment
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.colors.CPDelhiColorSchemeViewModel
import de.melledor.spo.hunting.databinding.FragmentColorSchemeBinding
import de.melledor.spo.hunting.shared.hub.Hub

import io.reactivex.Single

import java.util.concurrent.Callable

/**
 * Runs one of several tasks on [target], chosen by [kind].
 */
class SwitchCallable(val kind: Int, val target: Any) : Callable<Any> {
  override fun call(): Any {
    // The target must have the type its branch casts to, or call throws ClassCastException.
    when (kind) {
      0 -> {
        val generator = target as IdGenerator
        return nextId(generator.workDatabase, "next_alarm_manager_id")
      }
      1 -> {
        val gatt = target as BluetoothGatt
        return RxBleDeviceServices(gatt.getServices())
      }
      2 -> {
        val fragment = target as CPDelhiColorSchemeFragment
        val companion = CPDelhiColorSchemeFragment.Companion
        val viewModel = fragment.getViewModel()
        val originalBitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.preview_image)
        val selectedColorScheme = (fragment.binding as FragmentColorSchemeBinding).gradientView.getSelectedColorScheme()
        // The output matches the source's width, height and config, so pixel coordinates line up
        // one to one.
        val bitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig())
        // Maps each pixel's brightness onto the gradient between the scheme's five colors.
        loop@ for (i in 0 until bitmap.getWidth()) {
          // A bitmap of height 0 gives lastRow -1, so the else branch exits the whole column loop
          // at once.
          val lastRow = bitmap.getHeight() - 0 - 1
          var row = 0
          while (true) {
            if (row <= lastRow) {
              val pixel = originalBitmap.getPixel(i, 0 + row)
              val red = Color.red(pixel)
              val green = Color.green(pixel)
              val blue = Color.blue(pixel)
              // Integer average of the channels: (100, 110, 120) gives 110, in the second band,
              // blending colors[1] and colors[2] at (110 - 64) / 64 = 0.71875.
              val gray = (red + green + blue) / 3
              val color: Int
              // The bands share edges and the first match wins, so gray 64 falls here with
              // fraction 1.0 and yields exactly colors[1]. The scheme must have at least five
              // colours.
              if (0 <= gray && gray < 65) {
                color = CPDelhiColorSchemeViewModel.blendColors(gray / 64.0f, selectedColorScheme.getColors()[0].toInt(), selectedColorScheme.getColors()[1].toInt())
              } else if (64 <= gray && gray < 129) {
                color = CPDelhiColorSchemeViewModel.blendColors((gray - 64.0f) / 64.0f, selectedColorScheme.getColors()[1].toInt(), selectedColorScheme.getColors()[2].toInt())
              } else if (128 <= gray && gray < 193) {
                color = CPDelhiColorSchemeViewModel.blendColors((gray - 128.0f) / 64.0f, selectedColorScheme.getColors()[2].toInt(), selectedColorScheme.getColors()[3].toInt())
              } else if (192 <= gray && gray < 257) {
                color = CPDelhiColorSchemeViewModel.blendColors((gray - 192.0f) / 64.0f, selectedColorScheme.getColors()[3].toInt(), selectedColorScheme.getColors()[4].toInt())
              } else {
                color = Color.argb(255, red, green, blue)
              }
              bitmap.setPixel(i, 0 + row, color)
              // Stopping at lastRow before the increment ends each column after its last row.
              if (row == lastRow) {
                break
              }
              row++
            } else {
              break@loop
            }
          }
        }
        return bitmap
      }
      else -> {
        val hub = target as Hub
        val userId = hub.userProvider.currentUserId()
        // A null id becomes an empty string, because Single.just rejects null.
        return Single.just(userId ?: "")
      }
    }
  }
}
