package app.ui.cancel

// Cancels the request once the observed work completes; every kind does the same.
class CancelOnCompletion(
  private val job: ClothRequest,
  private val kind: Int
) : (Throwable?) -> Unit {

  /**
   * The cause is ignored, so success, failure and cancellation all cancel the job.
   */
  override fun invoke(cause: Throwable?) {
    when (kind) {
      0 -> job.cancel()
      1 -> job.cancel()
      else -> job.cancel()
    }
  }
}
