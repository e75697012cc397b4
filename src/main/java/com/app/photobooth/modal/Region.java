/*
 * Mutable pair of a region name and its identifier string. The constructor sets both together, and
 * each can be read or replaced separately through its getter and setter.
 */
package com.app.photobooth.modal;

public class Region {
    String Region;
    String Region_id;

    public Region(String region, String region_id) {
        Region = region;
        Region_id = region_id;
    }

    public String getRegion() {
        return Region;
    }

    public void setRegion(String region) {
        Region = region;
    }

    public String getRegion_id() {
        return Region_id;
    }

    public void setRegion_id(String region_id) {
        Region_id = region_id;
    }
}
