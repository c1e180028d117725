/*
 * Sorts garbage entries by size, largest first, because the arguments are swapped into
 * Long.compare, so 300 comes before 100. Equal sizes compare as 0.
 */
package unnamed;

import com.solberel.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.solberel.base_clean.newclean.utils.QueryFileUtil;

import java.util.Comparator;

/**
 * Orders app caches from the largest down.
 */
public class CacheSizeComparator implements Comparator<SecondLevelGarbageInfo> {
    public final QueryFileUtil owner;

    public CacheSizeComparator(QueryFileUtil owner) {
        this.owner = owner;
    }

    @Override
    public int compare(SecondLevelGarbageInfo a, SecondLevelGarbageInfo b) {
        return Long.compare(b.getGarbageSize(), a.getGarbageSize());
    }
}
