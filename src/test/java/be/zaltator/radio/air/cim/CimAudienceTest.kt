/*
 * Robolectric tests for the CimAudience module obtained through CimAudiencePackage. One test
 * checks that the module subscribes to VrtConsents on creation and unsubscribes on invalidate. The
 * other checks the hit text that the stubbed Gemius AudienceEvent records.
 */
package be.zaltator.radio.air.cim

import be.zaltator.consents.VrtConsents
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.JavaOnlyMap
import com.gemius.sdk.audience.AudienceEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CimAudienceTest {
    private val context = BridgeReactContext(RuntimeEnvironment.getApplication())
    private val listeners = VrtConsents.consentsChangedEvents.subscriptionCount
    /**
     * This snapshot is taken before the module field below is initialised, because VrtConsents is
     * a global object and may already have collectors.
     */
    private val listenersBefore = listeners.value
    private val module = CimAudiencePackage().createNativeModules(context)
            .single { it.name == "RNCimAudience" } as CimAudience

    @Test
    fun listensForConsentChanges() {
        // Queued main-looper work runs first so that the module's subscription exists before
        // counting.
        ShadowLooper.idleMainLooper()
        assertEquals(listenersBefore + 1, listeners.value)
        module.invalidate()
        ShadowLooper.idleMainLooper()
        assertEquals(listenersBefore, listeners.value)
    }

    @Test
    fun trackEventSendsFullPageView() {
        module.trackEvent("Home", JavaOnlyMap.of("genre", "rock", "live", true))
        // The expected text follows the stub's format: host, script id, app info, then the event
        // type and parameters in insertion order, with appname and screenname ahead of the map
        // entries.
        assertEquals("https://gabe.hit.gemius.pl placeholder-identifier be.zaltator.radioplus.stubru/2024.12.1 " +
                "FULL_PAGEVIEW [(appname, placeholder-app), (screenname, Home), (genre, rock), (live, true)]",
                AudienceEvent.lastHit)
    }
}
