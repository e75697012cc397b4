/*
 * Shows a user's past orders in a RecyclerView, one card per OderHistory item with date, status,
 * cost, payment method and delivery address, and reports taps on a card's images label to a static
 * listener shared by all instances. The order status arrives as a numeric string and is turned
 * into readable text while binding, and the cost is shown with the KWD currency suffix. Each new
 * holder also reloads the stored user id from the MyPref preferences.
 */
package com.app.photobooth.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.photobooth.R;
import com.app.photobooth.modal.OderHistory;

import java.util.ArrayList;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.MyViewHolder> {
    private ArrayList<OderHistory> orderlist = null;
    public Context context;
    MyViewHolder myholder;
    /**
     * Status is an adapter field, not a local; each bind clears it, so a status code outside 2 to 7
     * shows no status text.
     */
    String Status;
    /**
     * Written on every bind, so it holds only the code of the row bound last.
     */
    String sts;
    String Userid;
    /**
     * These and Userid are filled in onCreateViewHolder, so they are null until the first holder
     * is created.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    public OrderHistoryAdapter(ArrayList<OderHistory> orderlist, Context context) {
        this.orderlist = orderlist;
        this.context = context;

    }

    public static interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public static OnItemClickListener onItemClickListener;

    public static void setListner(OnItemClickListener listner) {
        onItemClickListener = listner;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView orderdate, orderstatus, cost, Mobile, Houseno, Area, Region, Block, Street, Avenue, orderid, PaymentMethod;
        /**
         * Arrow icons are looked up here, but this class sets no listener or visibility on them.
         */
        ImageView addup, adddown, orderup, orderdown;

        public TextView tvimages;

        public MyViewHolder(View view) {
            super(view);

            orderdate = (TextView) view.findViewById(R.id.orderdate);
            orderstatus = (TextView) view.findViewById(R.id.orderstatus);
            cost = (TextView) view.findViewById(R.id.ordercost);
            orderid = (TextView) view.findViewById(R.id.orderid);
            PaymentMethod = (TextView) view.findViewById(R.id.paymethod);
            Mobile = (TextView) view.findViewById(R.id.mobile);
            Houseno = (TextView) view.findViewById(R.id.houseno);
            Block = (TextView) view.findViewById(R.id.block);
            Street = (TextView) view.findViewById(R.id.street);
            Avenue = (TextView) view.findViewById(R.id.avenue);
            Area = (TextView) view.findViewById(R.id.area);
            Region = (TextView) view.findViewById(R.id.region);
            addup = (ImageView) view.findViewById(R.id.addup);
            adddown = (ImageView) view.findViewById(R.id.adddown);
            orderup = (ImageView) view.findViewById(R.id.orderup);
            orderdown = (ImageView) view.findViewById(R.id.orderdown);
            tvimages = (TextView) view.findViewById(R.id.tvimages);
            // Only the images label is clickable; the listener receives that TextView and the row
            // position, which indexes the list passed to the constructor.
            tvimages.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, getPosition());
            }
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.orderhistory_item, parent, false);
        // Read on every holder creation, so a user id saved after the list opened reaches holders
        // created later; a missing key gives null.
        pref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = pref.edit();
        Userid = pref.getString("Userid", null);
        myholder = new MyViewHolder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        OderHistory order = orderlist.get(position);
        sts = order.getOrderstatus();
        Status = "";

        // Codes are matched as exact strings, so "4" maps to Order dispatched but " 4" or "04"
        // match nothing; code 6, order just placed, marks the earliest stage even though it
        // follows 5.
        if (sts.equals("2")) {

            Status = "Order in process";

        } else if (sts.equals("3")) {
            Status = "Ready to ship";

        } else if (sts.equals("4")) {
            Status = "Order dispatched";

        } else if (sts.equals("5")) {
            Status = "Delivered";
        } else if (sts.equals("6")) {
            Status = "Order just placed";
        } else if (sts.equals("7")) {
            Status = "Payment Pending (COD)";

        }
        // Every field is set on each bind, so a recycled card never keeps the previous order's
        // text.
        holder.orderdate.setText(order.getOrderdate());
        holder.orderstatus.setText(Status);
        // The cost is shown as given with " KWD" appended, so a cost of 12.5 reads "12.5 KWD",
        // with no rounding or formatting.
        holder.cost.setText(order.getCost() + " KWD");
        holder.orderid.setText(order.getOrderid());
        holder.PaymentMethod.setText(order.getPaymentMethod());
        holder.Mobile.setText(order.getMobile());
        holder.Houseno.setText(order.getHouseno());
        holder.Block.setText(order.getBlock());
        holder.Street.setText(order.getStreet());
        holder.Avenue.setText(order.getAvenue());
        holder.Area.setText(order.getArea());
        holder.Region.setText(order.getRegion());
    }

    @Override
    public int getItemCount() {
        return orderlist.size();
    }
}
