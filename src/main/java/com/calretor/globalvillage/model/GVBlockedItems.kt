package com.calretor.globalvillage.model

import java.io.Serializable

/**
 * An item of GVAttractionData's restriction and blockedItems lists. No caller reads a field of it.
 */
class GVBlockedItems : Serializable
