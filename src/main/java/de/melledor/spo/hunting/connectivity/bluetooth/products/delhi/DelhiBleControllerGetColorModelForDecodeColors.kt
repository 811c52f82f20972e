package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import android.graphics.Color

import de.melledor.spo.hunting.connectivity.models.delhi.CPDelhiColorModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.defaultCustomColorSchemes

/*
Every color takes four bytes: green, blue, red and order.
When all four bytes are zero, the color at the same index of the first default custom scheme is used.
 */
internal object DelhiBleControllerGetColorModelForDecodeColors : (ByteArray) -> List<CPDelhiColorModel> {

    override fun invoke(value: ByteArray): List<CPDelhiColorModel> {
        // For example, the bytes 10 20 30 02 (hex) give rgb(0x30, 0x10, 0x20) with order 2.
        return value.copyOf().asUByteArray().chunked(4).mapIndexed { index, data ->
            val red = data[2].toInt() and 0xFF
            val green = data[0].toInt() and 0xFF
            val blue = data[1].toInt() and 0xFF
            val order = data[3].toInt() and 0xFF

            // An all-zero slot falls back by position, so its index must exist in the colors of
            // the first default scheme.
            if (red == 0 && green == 0 && blue == 0 && order == 0) {
                val customCsDefaultColorScheme = defaultCustomColorSchemes[0]
                CPDelhiColorModel(
                    Color.rgb(
                        customCsDefaultColorScheme.colors[index].red,
                        customCsDefaultColorScheme.colors[index].green,
                        customCsDefaultColorScheme.colors[index].blue,
                    ),
                    customCsDefaultColorScheme.colors[index].order,
                )
            } else {
                CPDelhiColorModel(Color.rgb(red, green, blue), order)
            }
        }
    }
}
