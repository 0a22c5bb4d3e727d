/*
 * Reads the extended timestamp extra field of a zip entry and is called once per extra field with
 * its header id and size. Only id 21589 is handled, and other ids return at once. A flags byte
 * says which of the modification, access and creation times follow. Each time that is present is
 * read as a little-endian 32-bit count of seconds, converted to milliseconds and written into a
 * shared ref for the caller.
 */
package zip.extra

import java.io.IOException
import kotlin.jvm.internal.Ref
import po.h_2
import po.z_2

class ExtendedTimestampParser(
    source: z_2,
    val modifiedTime: Ref.ObjectRef<Long?>,
    val accessTime: Ref.ObjectRef<Long?>,
    val changeTime: Ref.ObjectRef<Long?>,
) : (Int, Long) -> Unit {

    val source: h_2 = source

    override fun invoke(headerId: Int, dataSize: Long) {

        if (headerId != 21589) {
            return
        }

        if (dataSize < 1L) {
            throw IOException("bad zip: extended timestamp extra too short")
        }

        val flags = source.readByte().toInt()

        // Only bits 0, 1 and 2 are checked; higher bits are ignored.
        val haveModificationTime = flags and 1 == 1
        val haveAccessTime = flags and 2 == 2
        val haveCreationTime = flags and 4 == 4

        // One flags byte plus four bytes for each timestamp that is present
        val expectedSize = 1L + (if (haveModificationTime) 4L else 0L) +
                (if (haveAccessTime) 4L else 0L) +
                (if (haveCreationTime) 4L else 0L)

        // For example, flags 0b011 need 1 + 4 + 4 = 9 bytes, so a dataSize of 5 throws.
        if (dataSize < expectedSize) {
            throw IOException("bad zip: extended timestamp extra too short")
        }

        if (haveModificationTime) {
            // Converting to Long before multiplying avoids Int overflow; for example, 2,000,000
            // seconds becomes 2,000,000,000 ms.
            modifiedTime.element = source.readIntLe().toLong() * 1000L
        }

        if (haveAccessTime) {
            accessTime.element = source.readIntLe().toLong() * 1000L
        }

        if (haveCreationTime) {
            // The creation time flag is written into changeTime.
            changeTime.element = source.readIntLe().toLong() * 1000L
        }
    }
}
