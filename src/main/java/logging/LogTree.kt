package logging

import timber.log.Timber

/** The Timber tree that the Application plants: logs to Logcat, tagged with the calling class. */
class LogTree : Timber.DebugTree()
