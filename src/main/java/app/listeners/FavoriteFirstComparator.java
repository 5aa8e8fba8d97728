/*
 * Orders currencies with favorites first and then, within each group, by name in ascending String
 * order, which is case-sensitive. For example, a favorite named Zloty sorts before a non-favorite
 * named Dollar.
 */
package app.listeners;

import com.mivelor.calculator.common.bean.Currency;

import java.util.Comparator;

public final class FavoriteFirstComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Currency firstCurrency = (Currency) first;
        Currency secondCurrency = (Currency) second;
        return (firstCurrency.getFavorite() && !secondCurrency.getFavorite()) ? -1 :
                (!firstCurrency.getFavorite() && secondCurrency.getFavorite()) ? 1 :
                        firstCurrency.getName().compareTo(secondCurrency.getName());
    }
}
