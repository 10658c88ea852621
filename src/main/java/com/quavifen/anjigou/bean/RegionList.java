/*
 * A three-level region tree. Each province holds its cities and each city its districts, with an
 * int id and a name at every level.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

/**
 * 省市区三级地区:省 - citylist 市 - districtlist 区
 */
public class RegionList {

    private int id;
    private String name;
    /**
     * Null for a province whose city list is absent, so walk the tree with a null check at each
     * level.
     */
    private List<CityList> citylist;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityList> getCitylist() {
        return citylist;
    }

    public static class CityList {
        private int id;
        private String name;
        /**
         * Null if the city has no district list in the response.
         */
        private List<DistrictList> districtlist;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<DistrictList> getDistrictlist() {
            return districtlist;
        }

        /**
         * The leaf level, with no child list.
         */
        public static class DistrictList {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
