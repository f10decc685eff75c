package ads.bidding;

import lists.ListUtils;

import java.util.List;

public final class ListFactory {

    /**
     * Wraps exactly the two arguments, in this order, as a list.
     */
    public static List listOf(Object first, Object second) {
        return ListUtils.listOf(new Object[]{first, second});
    }
}
