/*
 * Downloads the file at url through the host's API channel and streams it into a .mp4 file named
 * by the current millisecond under files/videos. It returns that path, or null when the response
 * has no body.
 */
package app.billing

import java.io.File
import java.io.FileOutputStream

class VideoDownloader(private val host: ImageStorage, private val url: String) {
    suspend fun run(): String? {
        val body = host.apiCallChannel.download(url).body() ?: return null
        val localDir = host.context.filesDir.absolutePath + "/videos"
        val dir = File(localDir)
        if (!dir.exists()) {
            // Only the videos folder itself is created here.
            dir.mkdir()
        }
        val path = localDir + "/" + System.currentTimeMillis().toString() + ".mp4"
        val input = body.byteStream()
        try {
            FileOutputStream(path).use { output ->
                val buffer = ByteArray(4096)
                // Copies in chunks of up to 4096 bytes until read returns -1 at end of stream.
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
        } finally {
            // The input stream is closed even if writing throws, while use closes the output.
            input.close()
        }
        return path
    }
}
