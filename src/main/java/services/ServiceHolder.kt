package services

import android.app.Application

/** The app-wide holder that ApplicationServiceProvider builds lazily around the running Application. */
class ServiceHolder(val application: Application)
