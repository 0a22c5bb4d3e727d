@file:JvmName("BuildersKt")

package tasks

import java.io.File

/** The cache file of a cached thumbnail name, which is already a full path. */
fun cacheFile(name: String): File = File(name)
