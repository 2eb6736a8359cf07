// Stand-in for the maker's app framework (stark.common): random picks from a list.
package stark.common.basic.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RandomUtil {

    /**
     * @param sample any element; it only fixes the element type
     * @return up to count distinct elements of list, in random order
     */
    public static <T> List<T> randomGetItems(List<T> list, T sample, int count) {
        List<T> copy = new ArrayList<>(list);
        Collections.shuffle(copy);
        return new ArrayList<>(copy.subList(0, Math.min(count, copy.size())));
    }
}
