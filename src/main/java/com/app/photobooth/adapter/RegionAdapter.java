/*
 * Shows a list of Region items as text rows in a RecyclerView and forwards a tap on a row's text
 * to one static listener, shared by every instance and replaced by each setListner call. It works
 * the same way as the area list, so with no listener set, taps are ignored.
 */
package com.app.photobooth.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.photobooth.R;
import com.app.photobooth.modal.Region;

import java.util.ArrayList;

public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.MyViewHolder> {
    private ArrayList<Region> RegionList = null;
    Context context;
    MyViewHolder myholder;
    /**
     * Overwritten on each inflation, so it refers to the most recently created row only.
     */
    private View view;


    public static interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public static OnItemClickListener onItemClickListener;

    public static void setListner(OnItemClickListener listner) {
        onItemClickListener = listner;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView region;
        LinearLayout linear;

        public MyViewHolder(View view) {
            super(view);
            region = (TextView) view.findViewById(R.id.region);
            linear = (LinearLayout) view.findViewById(R.id.linear);

            // The listener gets the region TextView and the row position, which indexes the list
            // passed to the constructor.
            region.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, getPosition());
            }
        }
    }

    public RegionAdapter(Context context, ArrayList<Region> regionList) {
        this.context = context;
        this.RegionList = regionList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.regionlist,
                parent, false);
        myholder = new MyViewHolder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Region region = RegionList.get(position);
        // Rows read the caller's list directly, so the list must not change size without the
        // adapter being told, or getItemCount and binding disagree.
        holder.region.setText(region.getRegion());
    }

    @Override
    public int getItemCount() {
        return RegionList.size();
    }
}
