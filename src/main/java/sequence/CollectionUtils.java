package sequence;

import androidx.fragment.app.l0_2;
import app.sequence.BaseSequence;
import app.sequence.ElementSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CollectionUtils extends BaseSequence {

    /** Creates a new list containing all elements from the specified element source. */
    public static final List toList(ElementSource elements) {
        // Elements are copied in the source's iteration order, including duplicates and nulls; an
        // empty source gives an empty list.
        List list = new ArrayList();
        Iterator it = elements.iterator();

        while (it.hasNext())
            list.add(it.next());

        return l0_2.u(list);
    }
}
