/*
 * Hands a generic module to a CDP ready listener after casting it to CdpModuleInterface.
 */
package cdp

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.cdp.CdpModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.cdp.CdpModuleReadyListener

/** Invokes the CDP module ready callback. */
object CdpReadyDispatch {

    @JvmStatic
    fun dispatchReady(listener: CdpModuleReadyListener, module: ModuleInterface) {
        // Throws ClassCastException for any other module type.
        listener.ready(module as CdpModuleInterface)
    }
}
