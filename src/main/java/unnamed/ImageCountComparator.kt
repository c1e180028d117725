/*
 * Orders ZFileBean items by imageCount, largest first; any other element type fails the cast.
 */
package unnamed

import com.zp.z_file.content.ZFileBean

import java.util.Comparator

import kotlin.jvm.internal.Intrinsics

/**
 * 根据图片张数排序
 */
class ImageCountComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        return Intrinsics.compare((rhs as ZFileBean).imageCount, (lhs as ZFileBean).imageCount)
    }
}
