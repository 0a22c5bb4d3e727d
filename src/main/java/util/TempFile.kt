package util

import java.io.File

/** The file at [path] (the thumbnail cache names are already full paths). */
fun tempFile(path: String): File = File(path)
