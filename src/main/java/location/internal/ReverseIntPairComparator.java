/*
 * Sorts IntPair objects in descending order of getFirst, then in ascending order of getSecond when
 * the firsts are equal. For example, (5,2) comes before (3,0), and (5,1) before (5,2).
 */
package location.internal;

import java.util.Comparator;

public final class ReverseIntPairComparator
implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        IntPair intPair = (IntPair)object;
        IntPair intPair2 = (IntPair)object2;
        int comparison = Integer.valueOf(intPair2.getFirst()).compareTo(intPair.getFirst());
        if (comparison == 0) {
            return Integer.valueOf(intPair.getSecond()).compareTo(intPair2.getSecond());
        }
        return comparison;
    }
}
