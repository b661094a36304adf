/*
 * Flattens a ReadableMap into a String-valued HashMap; null values become the text "null".
 */
package com.reactnativevrtplayer

import com.facebook.react.bridge.ReadableMap

fun ReadableMap.toStringHashMap() = HashMap(toHashMap().mapValues { "${it.value}" })
