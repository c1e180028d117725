package unnamed

import com.zp.z_file.content.ZFileBean

import java.util.Comparator

/**
 * 根据图片张数排序
 */
class ImageCountComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        // Both sides are cast to ZFileBean, so other element types throw ClassCastException. rhs
        // is passed first.
        return ny0.oooOOo((rhs as ZFileBean).imageCount, (lhs as ZFileBean).imageCount)
    }
}
