/*
 * Sorts StatusResult objects in ascending order of getFirst, then of getSecond when the firsts are
 * equal. For example, (3,9) sorts before (4,0), and (4,1) before (4,2). Any other element type
 * throws ClassCastException at the casts.
 */
package location.internal;

import java.util.Comparator;

public final class IntPairComparator
implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        StatusResult statusResult = (StatusResult)object;
        StatusResult statusResult2 = (StatusResult)object2;
        int result = statusResult.getFirst();
        int otherFirst = statusResult2.getFirst();
        if (result != otherFirst) {
            result = result < otherFirst ? -1 : 1;
        } else {
            int second = statusResult.getSecond();
            int otherSecond = statusResult2.getSecond();
            result = second == otherSecond ? 0 : (second < otherSecond ? -1 : 1);
        }
        return result;
    }
}
