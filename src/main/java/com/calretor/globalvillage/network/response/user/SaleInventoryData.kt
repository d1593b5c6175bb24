package com.calretor.globalvillage.network.response.user

import java.io.Serializable

/**
 * The data of GVSaleInventoryResponse.
 */
class SaleInventoryData : Serializable
