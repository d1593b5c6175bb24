package com.calretor.globalvillage.views

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseBottomSheetDialogFragment
import com.calretor.globalvillage.utils.GVUtils
import qrcode.QrCodeEncoder

/**
 * Shows a card's or a ticket's code (argument BARCODE) as a large QR code with the code under it,
 * to be scanned at the gate.
 */
class QrCodeBottomSheet : GVBaseBottomSheetDialogFragment() {

    override fun getLayoutRes(): Int = R.layout.bottom_sheet_qr_code

    override fun setUpViews(view: View, savedInstanceState: Bundle?) {
        val code = arguments?.getString("BARCODE")
        GVUtils.setTextSafely(view.findViewById<TextView>(R.id.tvQrCode), code)
        val encoder = QrCodeEncoder(code, null, "TEXT_TYPE", 600)
        encoder.setForegroundColor(Color.BLACK)
        encoder.setBackgroundColor(Color.WHITE)
        view.findViewById<ImageView>(R.id.ivQrCode).setImageBitmap(encoder.getBitmap())
        view.findViewById<View>(R.id.closeSheet).setOnClickListener { dismiss() }
    }
}
