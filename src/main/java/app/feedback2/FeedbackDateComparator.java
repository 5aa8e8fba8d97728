/*
 * Orders Feedback items by ascending date, using the natural ordering of their dates.
 */
package app.feedback2;

import com.mivelor.lib.feedback.data.Feedback;

import java.util.Comparator;

public final class FeedbackDateComparator implements Comparator {

    @Override
    public final int compare(Object newObj, Object oldObj) {
        // Non-Feedback arguments throw ClassCastException at these casts.
        Feedback f1 = (Feedback) newObj;

        Feedback f2 = (Feedback) oldObj;

        return f1.getDate().compareTo(f2.getDate());
    }
}
