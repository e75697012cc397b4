/*
 * Holds one order's id, date, status, cost, payment method, phone and address parts as strings,
 * plus an array of image entries. Everything is passed to the constructor and read back through
 * getters; there are no setters.
 */
package com.app.photobooth.modal;

public class OderHistory {
    String Orderid;
    String Orderdate;
    String Orderstatus;
    String Cost;
    String PaymentMethod;
    String Mobile;
    String Houseno;
    String Block;
    String Street;
    String Avenue;
    String Area;
    String Region;
    /**
     * The array reference is stored and returned as is, so a caller changing its elements changes
     * this order's images.
     */
    String[] Images;

    /**
     * The first twelve parameters are all String, so arguments passed in the wrong order still
     * compile; callers must keep this exact order.
     */
    public OderHistory(String orderid, String orderdate, String orderstatus, String cost, String paymentMethod,
                       String mobile, String houseno, String block, String street,
                       String avenue, String area, String region, String[] images) {
        Orderid = orderid;
        Orderdate = orderdate;
        Orderstatus = orderstatus;
        Cost = cost;
        PaymentMethod = paymentMethod;
        Mobile = mobile;
        Houseno = houseno;
        Block = block;
        Street = street;
        Avenue = avenue;
        Area = area;
        Region = region;
        Images = images;
    }

    public String getOrderid() {
        return Orderid;
    }

    public String getOrderdate() {
        return Orderdate;
    }

    public String getOrderstatus() {
        return Orderstatus;
    }

    public String getCost() {
        return Cost;
    }

    public String getPaymentMethod() {
        return PaymentMethod;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getHouseno() {
        return Houseno;
    }

    public String getBlock() {
        return Block;
    }

    public String getStreet() {
        return Street;
    }

    public String getAvenue() {
        return Avenue;
    }

    public String getArea() {
        return Area;
    }

    public String getRegion() {
        return Region;
    }

    public String[] getImages() {
        return Images;
    }
}
