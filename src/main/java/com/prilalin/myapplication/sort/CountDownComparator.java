/*
 * Orders DemandModel items by countdown, largest first: with countdowns 5 and 3, the item with 5
 * sorts first, and equal countdowns compare as 0.
 */
package com.prilalin.myapplication.sort;

import com.prilalin.myapplication.model.DemandModel;

import java.util.Comparator;

/**
 * 排序，从大到小
 */
public class CountDownComparator implements Comparator<DemandModel> {
    @Override
    public int compare(DemandModel o1, DemandModel o2) {

        if (o1.getCountdown() > o2.getCountdown()) {
            // 如果 o1大于o2
            return -1;
        } else {
            if (o1.getCountdown() < o2.getCountdown())
                return 1;
        }

        return 0;
    }
}
