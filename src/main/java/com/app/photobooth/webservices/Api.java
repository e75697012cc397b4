/*
 * Retrofit service interface for the app's backend. Each method maps to a POST path that is
 * resolved against the base URL of whichever Retrofit instance creates it. Each method returns an
 * unexecuted Call carrying a raw ResponseBody, which the caller must run and parse itself. Most
 * arguments go into the URL query string. Password values go into a form-encoded body, and photo
 * uploads are sent as multipart parts.
 */
package com.app.photobooth.webservices;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface Api {


    @FormUrlEncoded
    @POST("login?")
    Call<ResponseBody> getLogin(
            @Query("mobile") String mobile,
            @Field("pass") String password);

    /**
     * Only the password travels in the form body. The other fourteen values, including playerid,
     * are query parameters, and a null query value is left out of the URL.
     */
    @FormUrlEncoded
    @POST("register?")
    Call<ResponseBody> getRegistration(
            @Query("first_name") String first_name,
            @Query("last_name") String last_name,
            @Query("gender") String gender,
            @Query("dob") String dob,
            @Query("email") String email,
            @Query("mobile") String mobile,
            @Field("password") String password,
            @Query("country") String country,
            @Query("state") String state,
            @Query("city") String city,
            @Query("block") String block,
            @Query("street") String street,
            @Query("avenue") String avenue,
            @Query("houseno") String houseno,
            @Query("playerid") String playerid);

    @POST("register_view?")
    Call<ResponseBody> viewProfile(
            @Query("userid") String userid);

    /**
     * Takes the same profile fields as registration, keyed by userid but without a password or
     * playerid, so every value is a query parameter.
     */
    @POST("update?")
    Call<ResponseBody> updateProfile(
            @Query("userid") String userid,
            @Query("first_name") String first_name,
            @Query("last_name") String last_name,
            @Query("gender") String gender,
            @Query("dob") String dob,
            @Query("email") String email,
            @Query("mobile") String mobile,
            @Query("country") String country,
            @Query("state") String state,
            @Query("city") String city,
            @Query("block") String block,
            @Query("street") String street,
            @Query("avenue") String avenue,
            @Query("houseno") String houseno);

    /**
     * Covers only the seven address fields plus userid.
     */
    @POST("changeaddress?")
    Call<ResponseBody> changeAddress(
            @Query("userid") String userid,
            @Query("country") String country,
            @Query("state") String state,
            @Query("city") String city,
            @Query("block") String block,
            @Query("street") String street,
            @Query("avenue") String avenue,
            @Query("houseno") String houseno);

    /**
     * Filters by stateid, whereas getRegionList sends no parameters.
     */
    @POST("arealist?")
    Call<ResponseBody> getAreaList(
            @Query("stateid") String stateid
    );

    @POST("regionlist?")
    Call<ResponseBody> getRegionList(
    );

    /**
     * Identifies the user by both userid and email in the query, with the old and new passwords in
     * the form body.
     */
    @FormUrlEncoded
    @POST("resetpassword?")
    Call<ResponseBody> changePassword(
            @Query("userid") String userid,
            @Query("email") String email,
            @Field("oldpass") String oldpass,
            @Field("newpass") String newpass
    );

    @POST("order_history?")
    Call<ResponseBody> getOrderHistory(
            @Query("userid") String userid
    );

    @POST("order_details?")
    Call<ResponseBody> getOrderDetail(
            @Query("userid") String userid,
            @Query("order_id") String order_id
    );

    /**
     * userId and order_id arrive as prebuilt RequestBody parts. Each params entry becomes one more
     * part named by its map key, so the caller picks the part names and media types.
     */
    @Multipart
    @POST("insert_photo?")
    Call<ResponseBody> getUploadImage(@Part("userid") RequestBody userId,
                                      @Part("order_id") RequestBody order_id,
                                      @PartMap Map<String,RequestBody> params);

    /**
     * Takes the same three query parameters as setcoupon but targets a different path. The order
     * parameter is named order_id here, while the payment calls name it orderid.
     */
    @POST("coupon_count?")
    Call<ResponseBody> couponCount(
            @Query("userid") String userid,
            @Query("order_id") String order_id,
            @Query("couponcode") String coupon
    );

    @POST("coupon?")
    Call<ResponseBody> setcoupon(
            @Query("userid") String userid,
            @Query("order_id") String order_id,
            @Query("couponcode") String coupon
    );

    /**
     * The Java names differ from the names sent: balance goes out as paymentamt and the method
     * label as paymthod.
     */
    @POST("COD?")
    Call<ResponseBody> setcod(
            @Query("userid") String userid,
            @Query("orderid") String order_id,
            @Query("paymentamt") String balance,
            @Query("paymthod") String paymthod
    );

    /**
     * Shares the transaction path with setStatus, and only this variant also sends a paymentid.
     */
    @POST("transaction?")
    Call<ResponseBody> setPayPal(
            @Query("userid") String userid,
            @Query("orderid") String order_id,
            @Query("paymentid") String paymentId,
            @Query("paymentstatus") String paymentStatus,
            @Query("paymentamt") String balance,
            @Query("paymthod") String paymthod
    );

    @POST("transaction?")
    Call<ResponseBody> setStatus(
            @Query("userid") String userid,
            @Query("orderid") String order_id,
            @Query("paymentstatus") String paymentStatus,
            @Query("paymentamt") String balance,
            @Query("paymthod") String paymthod
    );

    /**
     * count is sent as a string, so callers convert any number before calling.
     */
    @POST("new_order?")
    Call<ResponseBody> setListSize(
            @Query("userid") String userid,
            @Query("count") String count
    );

    /**
     * Email and token go in the query and the new password in the form body.
     */
    @FormUrlEncoded
    @POST("setnewpassword?")
    Call<ResponseBody> forgetPassword(
            @Query("email") String email,
            @Field("pass") String pass,
            @Query("token") String token
    );

    @POST("forget_password?")
    Call<ResponseBody> sendMail(
            @Query("email") String email
    );

    /**
     * Sends no parameters at all.
     */
    @POST("flashpage?")
    Call<ResponseBody> getAdv();
}
