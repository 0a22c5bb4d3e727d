package app.lanrivel

import app.util.setVelvaVelEnabled

/**
 * Writes the unlock state as true in the preferences store; edit applies atomically and suspends
 * until written.
 */
internal suspend fun ObserveStateCoroutine2() {
    // The unlock state is Super Erase's enabled flag (IxveLioUtils.velvaVelEnabledKey).
    setVelvaVelEnabled(true)
}
