/*
 * Orders DemandModel items by trade, largest first, but only when at least one trade is 3 or more:
 * trades 4 and 2 give -1, while trades 1 and 2 compare as equal.
 */
package com.prilalin.myapplication.sort;

import com.prilalin.myapplication.model.DemandModel;

import java.util.Comparator;

public class TradeComparator implements Comparator<DemandModel> {
    @Override
    public int compare(DemandModel o1, DemandModel o2) {
        //按从大到小排
        if (o1.getTrade() >= 3 || o2.getTrade() >= 3) {
            if (o1.getTrade() > o2.getTrade()) {
                // 如果 o1大于o2
                return -1;
            } else {
                if (o1.getTrade() < o2.getTrade())
                    return 1;
            }
        }
        return 0;
    }
}
