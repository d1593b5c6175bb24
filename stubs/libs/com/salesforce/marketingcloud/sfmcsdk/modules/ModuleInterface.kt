// Stand-in for the Marketing Cloud SDK's module types (see SFMCSdk.kt).
package com.salesforce.marketingcloud.sfmcsdk.modules

interface ModuleInterface

interface ModuleReadyListener {
    fun ready(module: ModuleInterface)
}
