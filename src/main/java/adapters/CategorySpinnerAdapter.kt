package adapters

import app.sydeza.GradeSpinnerAdapter
import com.calretor.globalvillage.network.response.sydeza.GVSydeZaDetailsResponse

/** The kids-festival categories as a spinner; a tap hands the category on (the grades' adapter, for categories). */
typealias CategorySpinnerAdapter = GradeSpinnerAdapter<GVSydeZaDetailsResponse.Category>
