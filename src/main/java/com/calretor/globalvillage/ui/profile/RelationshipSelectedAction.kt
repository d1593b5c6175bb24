package com.calretor.globalvillage.ui.profile

import com.calretor.globalvillage.model.GVRelationship

/**
 * Relationship dropdown – selection callback.
 *
 * Passes the selected relationship to the add family member fragment.
 */
class RelationshipSelectedAction(
    private val fragment: GVAddFamilyMemberFragment
) : (GVRelationship) -> Unit {

    override fun invoke(it: GVRelationship) {
        // Each selection is passed on unchanged. The fragment decides how to apply it.
        fragment.setRelationship(it)
    }
}
