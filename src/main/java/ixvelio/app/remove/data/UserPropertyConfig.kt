/*
 * Holds a Gson-mapped list of key strings, which is null when the JSON omits keys.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UserPropertyConfig(
    @SerializedName("keys")
    val keys: List<String>?
)
