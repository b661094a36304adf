// Stand-in for the Gemius SDK, which no registry serves.
package com.gemius.sdk

object Config {
    var appInfo = ""

    fun setAppInfo(name: String, version: String) {
        appInfo = "$name/$version"
    }
}
