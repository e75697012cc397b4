/*
 * Mutable holder for an area name and its identifier, both kept as strings. The constructor sets
 * both, and each has a getter and a setter.
 */
package com.app.photobooth.modal;

public class Area {
    String Area;
    String Area_id;

    public Area(String area, String area_id) {
        Area = area;
        Area_id = area_id;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getArea_id() {
        return Area_id;
    }

    public void setArea_id(String area_id) {
        Area_id = area_id;
    }
}
