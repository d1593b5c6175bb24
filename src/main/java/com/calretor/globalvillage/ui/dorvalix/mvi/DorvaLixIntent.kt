package com.calretor.globalvillage.ui.dorvalix.mvi

import com.calretor.globalvillage.base.mvi.MviIntent2

/** What the guest services screen asks GVGuestServiceController for. */
abstract class DorvaLixIntent : MviIntent2 {
    /** The screen opens: the list is on its way. */
    object Load : DorvaLixIntent()

    /** The services for this user: the guest's id, or empty for a signed-in user. */
    class SetUserId(val userId: String) : DorvaLixIntent()

    /** A service's page. */
    class Details(val nid: String?) : DorvaLixIntent()
}
