package com.veltezo.android.bean;

import java.util.List;

/**
 * One province of assets/area.json: its name and cities, each city with its districts.
 */
public class AreaBean {
    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
