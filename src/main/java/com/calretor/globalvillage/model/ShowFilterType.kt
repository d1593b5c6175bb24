/*
 * Two modes held by GVShowsFilterModel.showFilterType: SeeAll or ChooseDate.
 */
package com.calretor.globalvillage.model

enum class ShowFilterType {
    SeeAll,
    ChooseDate
}
