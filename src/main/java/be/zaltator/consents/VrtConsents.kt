/*
 * Process-wide, payload-free consent-change signal; default settings replay nothing to late
 * collectors.
 */
package be.zaltator.consents

import kotlinx.coroutines.flow.MutableSharedFlow

object VrtConsents {
    val consentsChangedEvents = MutableSharedFlow<Unit>()
}
