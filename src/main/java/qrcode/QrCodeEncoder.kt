package qrcode

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws [data] as a square QR code bitmap of [dimension] pixels, in the foreground colour on the
 * background colour. [bundle] and [type] name what the data is (plain text here); ZXing encodes it.
 */
class QrCodeEncoder(
    private val data: String?,
    private val bundle: Bundle?,
    private val type: String?,
    private val dimension: Int
) {
    private var foreground = Color.BLACK
    private var background = Color.WHITE

    fun setForegroundColor(color: Int) {
        foreground = color
    }

    fun setBackgroundColor(color: Int) {
        background = color
    }

    /** Throws WriterException when the data can't be encoded. */
    fun getBitmap(): Bitmap {
        val matrix = QRCodeWriter().encode(
            data ?: "", BarcodeFormat.QR_CODE, dimension, dimension, mapOf(EncodeHintType.MARGIN to 1)
        )
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) foreground else background
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
