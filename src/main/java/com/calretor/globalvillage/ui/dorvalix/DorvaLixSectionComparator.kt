package com.calretor.globalvillage.ui.dorvalix

import com.calretor.globalvillage.utils.DorvaLixSection

/** Orders the guest service sections by their title; untitled ones last. */
class DorvaLixSectionComparator : Comparator<DorvaLixSection> {
    override fun compare(a: DorvaLixSection, b: DorvaLixSection): Int =
        compareValues(a.sectionTitle ?: "\uFFFF", b.sectionTitle ?: "\uFFFF")
}
