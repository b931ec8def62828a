/*
 * Serializable container for a list of ListBean entries, each made only of four public string
 * fields.
 */
package com.health.yanhe.countryselect.model;

import java.io.Serializable;
import java.util.List;

public class CountryBean implements Serializable {

    public List<ListBean> list;

    public static class ListBean implements Serializable {
        public String prefix;
        public String countryCn;
        public String countryEn;
        public String alphName;
    }
}
