package com.calretor.globalvillage.views

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseBottomSheetDialogFragment
import com.calretor.globalvillage.utils.GVUtils
import com.google.zxing.WriterException
import q.QrCodeEncoder

/**
 * A code shown large to scan: the QR code of BARCODE, drawn in QRCODECOLOR (black when not
 * given), with the code written under it.
 */
class QrCodeBottomSheet : GVBaseBottomSheetDialogFragment() {

    override fun getLayoutResId(): Int = R.layout.dialog_qr_code

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        val code = arguments?.getString("BARCODE") ?: return
        GVUtils.setTextSafely(view.findViewById(R.id.tvQrCode), code)
        view.findViewById<View>(R.id.closeQrCode).setOnClickListener { dismiss() }
        try {
            val encoder = QrCodeEncoder(code, null, "TEXT_TYPE", 600)
            encoder.setForegroundColor(Color.parseColor(arguments?.getString("QRCODECOLOR") ?: "#000000"))
            encoder.setBackgroundColor(Color.WHITE)
            view.findViewById<ImageView>(R.id.ivQrCode).setImageBitmap(encoder.getBitmap())
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }
}
