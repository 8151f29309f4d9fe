/*
 * Parses one entry of a ZIP extra field, selected by the `flags` value that each public
 * constructor fixes. Passing the reader first gives flags 0, which reads the extended timestamp
 * field. Passing `modifiedTime` first gives flags 1, which reads the NTFS attribute tag. `invoke`
 * is called with a tag and a size. Tags other than the target return Unit without reading
 * anything. For the target tag, timestamps are read through `reader` and written into the three
 * `ObjectRef` holders the caller supplied. Bad sizes, and a repeated NTFS tag, are reported
 * through `ZipExceptionThrower`.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ZipTimeExtraParser private constructor(
    @JvmField val reader: ZipReader,
    @JvmField val modifiedTime: Ref.ObjectRef<Any?>,
    @JvmField val accessTime: Ref.ObjectRef<Any?>,
    @JvmField val createTime: Ref.ObjectRef<Any?>,
    @JvmField val flags: Int
) : BitCodec {

    /**
     * Swapping the first two arguments selects the NTFS variant, because it produces flags 1.
     */
    constructor(
        modifiedTime: Ref.ObjectRef<Any?>,
        reader: ZipReader,
        accessTime: Ref.ObjectRef<Any?>,
        createTime: Ref.ObjectRef<Any?>
    ) : this(reader, modifiedTime, accessTime, createTime, 1)

    /**
     * Passing the reader first selects the extended timestamp variant, because it produces flags
     * 0.
     */
    constructor(
        reader: ZipReader,
        modifiedTime: Ref.ObjectRef<Any?>,
        accessTime: Ref.ObjectRef<Any?>,
        createTime: Ref.ObjectRef<Any?>
    ) : this(reader, modifiedTime, accessTime, createTime, 0)

    override fun invoke(tag: Any?, size: Any?): Any? {
        return when (flags) {
            0 -> {
                val tagInt = tag as Int
                val sizeLong = size as Long

                // 0x5455: extended timestamp extra field
                val isExtendedTimeExtraTag = tagInt == 21589

                if (!isExtendedTimeExtraTag) {
                    Unit
                } else if (sizeLong < 1L) {
                    ZipExceptionThrower.throwMalformed("bad zip: extended timestamp extra too short")
                    null
                } else {
                    val flag = reader.readByte().toInt()
                    // Bits 0, 1 and 2 of the flag byte mark modified, access and create times, in
                    // that order.
                    val hasModifiedTime = (flag and 0x1) == 0x1
                    val hasAccessTime = (flag and 0x2) == 0x2
                    val hasCreateTime = (flag and 0x4) == 0x4

                    // Example: flag 0x3 gives min 1 + 4 + 4 = 9, so a size of 5 is rejected and a
                    // size of 9 or more is read.
                    var min = 1L
                    if (hasModifiedTime) {
                        min += 4L
                    }
                    if (hasAccessTime) {
                        min += 4L
                    }
                    if (hasCreateTime) {
                        min += 4L
                    }

                    if (sizeLong >= min) {
                        // The reads follow the bit order, so the values are stored in the order
                        // they appear in the field.
                        if (hasModifiedTime) {
                            modifiedTime.element = reader.readIntLe()
                        }
                        if (hasAccessTime) {
                            accessTime.element = reader.readIntLe()
                        }
                        if (hasCreateTime) {
                            createTime.element = reader.readIntLe()
                        }
                        Unit
                    } else {
                        ZipExceptionThrower.throwMalformed("bad zip: extended timestamp extra too short")
                        null
                    }
                }
            }
            else -> {
                val tagInt2 = tag as Int
                val sizeLong2 = size as Long

                val isNtfsAttrTag = tagInt2 == 1

                if (!isNtfsAttrTag) {
                    Unit
                } else if (modifiedTime.element != null) {
                    ZipExceptionThrower.throwMalformed("bad zip: NTFS extra attribute tag 0x0001 repeated")
                    null
                } else if (sizeLong2 != 24L) {
                    ZipExceptionThrower.throwMalformed("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                    null
                } else {
                    // The three little-endian longs are read in modified, access, create order.
                    modifiedTime.element = reader.readLongLe()
                    accessTime.element = reader.readLongLe()
                    createTime.element = reader.readLongLe()
                    Unit
                }
            }
        }
    }
}
