/*
 * Reads a zip64 extra field with id 1. Any of the uncompressed size, compressed size and local
 * header offset that holds 0xFFFFFFFF is replaced by the next 64-bit little-endian value from the
 * field. The refs are shared with the caller, which reads the results afterward. seenFlag makes a
 * second zip64 field on one entry an error.
 */
package zip.extra

import java.io.IOException
import kotlin.jvm.internal.Ref
import po.h_2
import po.z_2

class Zip64ExtraParser(
    val seenFlag: Ref.BooleanRef,
    val extraSize: Long,
    val uncompressedSize: Ref.LongRef,
    source: z_2,
    val compressedSize: Ref.LongRef,
    val localHeaderOffset: Ref.LongRef,
) : (Int, Long) -> Unit {

    val source: h_2 = source

    override fun invoke(headerId: Int, dataSize: Long) {

        if (headerId != 1) return

        if (seenFlag.element) {
            throw IOException("bad zip: zip64 extra repeated")
        }
        // This is set before the size check, so the flag stays set even if that check throws.
        seenFlag.element = true

        if (dataSize < extraSize) {
            throw IOException("bad zip: zip64 extra too short")
        }

        // 0xFFFFFFFF marks a value that is stored in this extra field instead
        uncompressedSize.element = when (uncompressedSize.element) {
            0xFFFFFFFFL -> source.readLongLe()
            else -> uncompressedSize.element
        }

        // Reads follow a fixed order: uncompressed size, compressed size, then offset. Only marked
        // values use up eight bytes each, so this order must match the field layout.
        compressedSize.element = when (compressedSize.element) {
            0xFFFFFFFFL -> source.readLongLe()
            else -> compressedSize.element
        }

        localHeaderOffset.element = when (localHeaderOffset.element) {
            0xFFFFFFFFL -> source.readLongLe()
            else -> localHeaderOffset.element
        }
    }
}
