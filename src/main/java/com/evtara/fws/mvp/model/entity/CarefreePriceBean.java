/*
 * Carries a list of price range strings. getPriceRangeList returns null if the list was never set.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

public class CarefreePriceBean {

    public List<String> priceRangeList;

    public List<String> getPriceRangeList() {
        return priceRangeList;
    }
}
