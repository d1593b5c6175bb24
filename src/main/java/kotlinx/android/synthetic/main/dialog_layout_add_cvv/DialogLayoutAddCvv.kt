package kotlinx.android.synthetic.main.dialog_layout_add_cvv

import android.widget.EditText
import androidx.fragment.app.Fragment
import com.calretor.globalvillage.R

// Stands in for what the retired kotlin-android-extensions plugin generated for
// layout/dialog_layout_add_cvv: the view GVAddCvvDialogFragment uses.
val Fragment.cardCvv: EditText get() = view!!.findViewById(R.id.cardCvv)
