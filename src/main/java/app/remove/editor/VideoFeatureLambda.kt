/*
 * Zero-argument function whose kind picks the result: 0 returns Unit, and any other kind passes
 * the restoration config's video flag to b_2.e0.
 */
package app.remove.editor

import app.billing.RemoteConfigManager

class VideoFeatureLambda(private val kind: Int) : Function0<Any?> {

    companion object {
        val unitProvider = VideoFeatureLambda(0)
        val videoFlagProvider = VideoFeatureLambda(1)
    }

    override fun invoke(): Any? = when (kind) {
        0 -> Unit
        else -> com.android.billingclient.api.b_2.e0(RemoteConfigManager.restorationConfig.isVideoEnabled())
    }
}
