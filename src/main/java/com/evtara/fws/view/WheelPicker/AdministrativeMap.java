/*
 * Holds the province, city and district tree read from JSON, and each level returns its name from
 * toString so pickers can show the objects directly.
 */
package com.evtara.fws.view.WheelPicker;

import java.util.List;

/**
 * 省、市、区三级行政区划数据
 */
public class AdministrativeMap {

    public List<Province> provinces;

    public static class Province {
        public String name;
        public List<City> cities;

        @Override
        public String toString() {
            return name;
        }
    }

    public static class City {
        public String name;
        public List<String> districts;

        @Override
        public String toString() {
            return name;
        }
    }
}
