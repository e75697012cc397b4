/*
 * Shows the stored user's past orders, fetched from a web API, as a list with a popup of each
 * order's photo links. onCreate reads the saved user id first, because the request that initviews
 * starts through getOrderData sends that id. The response body is read as text and parsed as JSON.
 * Each entry in "details" becomes an OderHistory appended to orderlist, and only after the loop
 * does setList build the adapter and attach the row click listener. The back view returns to
 * HomeActivity.
 */
package com.app.photobooth.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.app.photobooth.R;
import com.app.photobooth.adapter.HistoryImages;
import com.app.photobooth.adapter.OrderHistoryAdapter;
import com.app.photobooth.modal.InternetNetwork;
import com.app.photobooth.modal.OderHistory;
import com.app.photobooth.webservices.Api;
import com.app.photobooth.webservices.ApiFactory;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistoryActivity extends InternetNetwork {
    ImageView back;
    RecyclerView recyclerView;
    ArrayList<OderHistory> orderlist;
    OrderHistoryAdapter adapter;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    String Userid;
    /**
     * These fields are overwritten for each entry in the parsing loop, so after it they hold only
     * the last order's values.
     */
    String Orderid,Orderdate,Orderstatus,Cost,PaymentMethod,Mobile,Houseno,Block,Street,Avenue,Area,Region;
    /**
     * getOrderData allocates a new array for each order, so filling one order's photos does not
     * overwrite an earlier order's array.
     */
    String[] images=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        // This must run before initviews, since the request built there uses Userid.
        getSharedPref();
        initviews();
    }

    private void initviews() {

        back=(ImageView)findViewById(R.id.back);

        recyclerView=(RecyclerView)findViewById(R.id.recyclerView);
        orderlist=new ArrayList<>();


        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        getOrderData();

        clickEvents();

    }

    private void clickEvents() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This explicitly starts HomeActivity and finishes this screen, instead of only
                // popping back.
                Intent intent= new Intent(OrderHistoryActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }


    private void getSharedPref() {
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();

        // When no Userid is stored, the default string given here is what getOrderData sends as
        // the id.
        Userid=pref.getString("Userid","byee");
    }


    private void setList() {

        // This is called once the whole list is parsed, so the adapter gets every order at once.
        adapter = new OrderHistoryAdapter(orderlist, getApplicationContext());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The listener receives the clicked child view and the row position. Only the tvimages id
        // is handled, and clicks on any other view do nothing.
        adapter.setListner(new OrderHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int Pos) {

                switch (v.getId()){

                    case R.id.tvimages:

                        // Pos indexes the same orderlist given to the adapter, so row n opens
                        // order n's photos.
                        final String []orderImages=orderlist.get(Pos).getImages();

                        Toast.makeText(OrderHistoryActivity.this, "SIZE -"+orderImages.length, Toast.LENGTH_SHORT).show();

                        // Arrays.asList gives a fixed-size view, so it is copied into an ArrayList
                        // to match displayImages' parameter.
                        ArrayList<String> imagearrayList = new ArrayList<String>(Arrays.asList(orderImages));
                        displayImages(imagearrayList);
                        break;

                }

            }
        });

    }

    private void displayImages(ArrayList<String> urls) {
        Dialog dialog = new Dialog(OrderHistoryActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The transparent window background leaves only the image_popup layout visible, without
        // the dialog's default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.image_popup);

        // The view is looked up in the dialog, not the activity, because image_popup is the
        // dialog's content. This local also hides the recyclerView field.
        RecyclerView recyclerView = (RecyclerView)dialog.findViewById(R.id.imagepopup);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager1);
        HistoryImages historyImages = new HistoryImages(this, urls);
        recyclerView.setAdapter(historyImages);
        historyImages.notifyDataSetChanged();

        dialog.show();

    }

    private void getOrderData()
    {
        Api api = ApiFactory.getClient().create(Api.class);

        Call<ResponseBody> call = api.getOrderHistory(Userid);
        Log.e("url   .......","getOrderHistory: "+call.request().url());
        // enqueue returns at once. On Android, Retrofit delivers these callbacks on the main
        // thread, so the toasts and setList can touch views.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {

                    StringBuilder sb = new StringBuilder();

                    // The body is read line by line, and the newline added back keeps line breaks,
                    // which the JSON parser treats as whitespace.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream()));


                    String line;

                    while ((line = reader.readLine()) != null) {
                        sb.append(line+"\n");
                    }
                    reader.close();


                    String finallyJson = sb.toString();
                    Log.e("new api==>>>>>>", "onResponse: getOrderHistory"+finallyJson );

                    JSONObject object = new JSONObject(finallyJson);
                    String status = object.getString("status");
                    // Status is compared ignoring case: "true" parses details, "false" shows the
                    // server's msg, and any other value does nothing.
                    if (status.equalsIgnoreCase("true")) {

                        JSONArray array = object.getJSONArray("details");

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject=array.getJSONObject(i);

                            // Any missing key makes getJSONArray or getString throw, which jumps
                            // to the catch. Orders already added stay in orderlist, but setList is
                            // never reached, so nothing is shown.
                            JSONArray imagearray=jsonObject.getJSONArray("photo_link");

                            images = new String[imagearray.length()];

                            for(int j = 0; j < imagearray.length(); j++){
                               images[j] = imagearray.getString(j);

                            }

                            // The keys must match the response exactly as written, including the
                            // space in "order id"; "city" and "state" fill Area and Region.
                            Orderid=jsonObject.getString("order id");
                            Orderdate=jsonObject.getString("Order_date");
                            Orderstatus=jsonObject.getString("order_status");
                            Cost=jsonObject.getString("amount");
                            PaymentMethod=jsonObject.getString("payment_method");
                            Mobile=jsonObject.getString("mobile");
                            Houseno=jsonObject.getString("houseno");
                            Block=jsonObject.getString("block");
                            Street=jsonObject.getString("street");
                            Avenue=jsonObject.getString("avenue");
                            Area=jsonObject.getString("city");
                            Region=jsonObject.getString("state");


                            OderHistory order=new OderHistory(Orderid,Orderdate,Orderstatus,Cost,PaymentMethod,Mobile,Houseno,Block,Street,Avenue,Area,Region,images);
                            orderlist.add(order);
                        }
                        // When details is an empty array, setList still runs and the adapter gets
                        // an empty list.
                        setList();
                    }
                    else if (status.equalsIgnoreCase("false"))
                    {
                        String msg = object.getString("msg");
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any parse or read error leaves the screen empty, with a message.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), R.string.order_history_error, Toast.LENGTH_SHORT).show();

                }
            }

            // On a network failure the list stays empty, with a message.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(getApplicationContext(), R.string.order_history_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
