package app.util

import ixvelio.app.remove.data.SaveCounter
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The DataStore writes of IxveLioUtils are Java methods that take the Continuation themselves;
// these let Kotlin callers suspend on them.

suspend fun setTooltipShown(shown: Boolean): Unit =
    suspendCoroutineUninterceptedOrReturn { IxveLioUtils.setTooltipShown(shown, it) }

suspend fun setVelvaVelEnabled(enabled: Boolean): Unit =
    suspendCoroutineUninterceptedOrReturn { IxveLioUtils.setVelvaVelEnabled(enabled, it) }

suspend fun persistSavingCounter(saveCounter: SaveCounter): Unit =
    suspendCoroutineUninterceptedOrReturn { IxveLioUtils.persistSavingCounter(saveCounter, it) }
