/*
 * Registers one React Native native module, CimAudience, and no view managers with the bridge.
 */
package be.zaltator.radio.air.cim

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class CimAudiencePackage : ReactPackage {
    /**
     * Each call builds a new CimAudience bound to the supplied context rather than reusing one.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext) = listOf(CimAudience(reactContext))

    override fun createViewManagers(reactContext: ReactApplicationContext) = emptyList<ViewManager<*, *>>()
}
