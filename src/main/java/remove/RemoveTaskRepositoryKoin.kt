package remove

import app.billing.BitmapUtils

/**
 * Koin single of the remove tasks (ServiceDefinitions #25). No class of the app reads it under this
 * name; it holds the bitmap repository the remove tasks share.
 */
class RemoveTaskRepositoryKoin(val bitmapUtils: BitmapUtils)
