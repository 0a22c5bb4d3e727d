/*
 * Bound service that returns a ServiceBinder to clients, asks not to be restarted if killed, and
 * logs an error when the task is removed.
 */
package ixvelio.app.remove.util

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.util.ServiceBinder
import timber.log.Timber

class AliveMonitorService : Service() {

    val binder = ServiceBinder()

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        val logger = Timber
        // Timber.tag applies only to the next log call, so it must come directly before the log
        // call below.
        logger.tag("LogService")
        logger.e(null as Throwable?, "onTaskRemoved")
        super.onTaskRemoved(rootIntent)
    }
}
