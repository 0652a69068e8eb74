/*
 * Holds a point-of-interest search result with public fields: status, info, a count held as a
 * String, and a list of PoiInfo.
 */
package com.caldebex.photon.model.bean;

import java.util.List;

public class PoiSearchResult {

    public String status;
    public String info;
    public String count;
    public List<PoiInfo> pois;

    /**
     * One place; location is a single string and cityname the city label.
     */
    public static class PoiInfo {

        public String id;
        public String name;
        public String type;
        public String location;
        public String address;
        public String cityname;

    }
}
