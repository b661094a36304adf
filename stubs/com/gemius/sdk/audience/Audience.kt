// Stand-in for the Gemius SDK, which no registry serves.
package com.gemius.sdk.audience

import android.content.Context
import com.gemius.sdk.Config

object AudienceConfig {
    var host = ""
    var scriptId = ""

    fun getSingleton() = this

    fun setHitCollectorHost(host: String) { this.host = host }

    fun setScriptIdentifier(id: String) { scriptId = id }
}

open class BaseEvent {
    enum class EventType { FULL_PAGEVIEW }

    var eventType: EventType? = null
    val extraParameters = mutableListOf<Pair<String, String>>()

    fun addExtraParameter(key: String, value: String) { extraParameters += key to value }
}

class AudienceEvent(context: Context) : BaseEvent() {
    companion object {
        var lastHit = ""
    }

    fun sendEvent() {
        // The stub records and prints the hit; the Gemius SDK sends it to the collector.
        lastHit = "${AudienceConfig.host} ${AudienceConfig.scriptId} ${Config.appInfo} $eventType $extraParameters"
        println("Gemius hit: $lastHit")
    }
}
