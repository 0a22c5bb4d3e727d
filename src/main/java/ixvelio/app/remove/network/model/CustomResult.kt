package ixvelio.app.remove.network.model

/**
 * What an API call gives back: the response data, or the error code of the failure (1400 for a
 * failed request, 1500 when the server is down, 1600 without a network connection).
 */
sealed class CustomResult<out T> {
    data class Success<out T>(val data: T) : CustomResult<T>()

    data class Error(val errorCode: Int, val exception: Exception? = null) : CustomResult<Nothing>()
}
