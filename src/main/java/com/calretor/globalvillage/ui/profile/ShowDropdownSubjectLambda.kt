/*
 * Acts as a one-argument callback that passes each ContactSubjects value it receives to the held
 * GVContactUsFragment.
 */
package com.calretor.globalvillage.ui.profile

import com.calretor.globalvillage.network.response.more.GVContaSubjectsResponse
import com.calretor.globalvillage.ui.more.GVContactUsFragment

class ShowDropdownSubjectLambda(val gvContactUsFragment: GVContactUsFragment) : Function1<GVContaSubjectsResponse.ContactSubjects, Unit> {
    override fun invoke(it: GVContaSubjectsResponse.ContactSubjects) {
        // Returns nothing itself; all handling of the subject happens in onSubjectSelected.
        gvContactUsFragment.onSubjectSelected(it)
    }
}
