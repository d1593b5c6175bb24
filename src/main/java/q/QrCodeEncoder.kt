package q

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws [data] as a square QR code of [dimension] pixels, in the foreground and background colours
 * set (black on white unless set). [bundle] and [type] name the kind of data; text is drawn as it
 * is.
 */
class QrCodeEncoder(
    private val data: String,
    @Suppress("unused") private val bundle: Bundle?,
    @Suppress("unused") private val type: String,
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

    @Throws(WriterException::class)
    fun getBitmap(): Bitmap {
        val matrix = QRCodeWriter().encode(
            data, BarcodeFormat.QR_CODE, dimension, dimension,
            mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        )
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) foreground else background
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
