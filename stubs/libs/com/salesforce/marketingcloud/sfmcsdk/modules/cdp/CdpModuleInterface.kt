// Stand-in for the Marketing Cloud SDK's CDP module types (see SFMCSdk.kt). Called members only:
// the module and the listener that is handed it once it is ready.
package com.salesforce.marketingcloud.sfmcsdk.modules.cdp

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface

interface CdpModuleInterface : ModuleInterface

fun interface CdpModuleReadyListener {
    fun ready(module: CdpModuleInterface)
}
