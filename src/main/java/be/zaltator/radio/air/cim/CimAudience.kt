/*
 * Configures the Gemius audience SDK once, when the module is built, then sends one full page-view
 * event for each trackEvent call from JavaScript. The init block sets app info and the shared
 * AudienceConfig singleton, sets initialized, and opens a consent subscription on a main-thread
 * scope that invalidate later cancels. Every exception during setup or sending is caught and
 * dropped, so a failed setup turns tracking off without any error.
 */
package be.zaltator.radio.air.cim

import be.zaltator.consents.VrtConsents
import be.zaltator.radio.air.BuildConfig
import be.zaltator.radio.air.R

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.gemius.sdk.Config
import com.gemius.sdk.audience.AudienceConfig
import com.gemius.sdk.audience.AudienceEvent
import com.gemius.sdk.audience.BaseEvent
import com.reactnativevrtplayer.toStringHashMap

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * React Native module that reports screen views to the CIM audience measurement (Gemius).
 */
class CimAudience(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(
        reactContext
) {

    companion object {
        const val SERVER_HOST = "https://gabe.hit.gemius.pl"
    }

    private val appName: String = reactContext.getString(R.string.cim_appname)
    private val cimIdentifier: String = reactContext.getString(R.string.cim_identifier)
    private val lifecycleScope = MainScope()
    /**
     * Becomes true only if every config call before it succeeded; while false, trackEvent returns
     * without sending anything.
     */
    private var initialized = false

    init {
        try {
            Config.setAppInfo(BuildConfig.APPLICATION_ID, BuildConfig.VERSION_NAME)

            // AudienceConfig is a process-wide singleton, so these settings also apply to any
            // other audience events sent in the app.
            val config = AudienceConfig.getSingleton()
            config.setHitCollectorHost(SERVER_HOST)
            config.setScriptIdentifier(cimIdentifier)
            initialized = true

            // Listen for consent changes for as long as the module lives
            lifecycleScope.launch {
                // The collected values are discarded; this only keeps a subscription open on the
                // main-thread scope, until invalidate cancels it.
                VrtConsents.consentsChangedEvents.collect { }
            }
        } catch (ignored: Exception) {
        }
    }

    @ReactMethod
    fun trackEvent(screenName: String, data: ReadableMap) {
        if (!initialized) {
            return
        }

        try {
            val event = AudienceEvent(reactContext)
            event.eventType = BaseEvent.EventType.FULL_PAGEVIEW

            event.addExtraParameter("appname", appName)

            event.addExtraParameter("screenname", screenName)

            // Each entry of the JS map, converted to strings, becomes one more extra parameter
            // after appname and screenname.
            for (entry in data.toStringHashMap()) {
                event.addExtraParameter(entry.key, entry.value)
            }

            event.sendEvent()
        } catch (ignored: Exception) {
        }
    }

    override fun invalidate() {
        // Stops the consent collection started in init; nothing restarts it afterwards.
        lifecycleScope.cancel()
    }

    override fun getName(): String {
        // React Native exposes this module to JavaScript under this name.
        return "RNCimAudience"
    }
}
