/*
 * Shows a list of Area items as rows of text in a RecyclerView, one row per list entry, and
 * forwards a tap on a row's text to a single listener. The listener is held in a static field, so
 * every instance of this adapter shares it and the last call to setListner replaces any earlier
 * one; with none set, taps do nothing.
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
import com.app.photobooth.modal.Area;

import java.util.ArrayList;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.MyViewHolder> {
    private ArrayList<Area> AreaList = null;
    Context context;
    MyViewHolder myholder;
    private View view;

    public static interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Static, so it stays set across adapter instances until replaced, and setting it to null
     * makes taps do nothing.
     */
    public static OnItemClickListener onItemClickListener;

    public static void setListner(OnItemClickListener listner) {
        onItemClickListener = listner;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView area;
        LinearLayout linear;

        public MyViewHolder(View view) {
            super(view);
            area = (TextView) view.findViewById(R.id.area);
            linear = (LinearLayout) view.findViewById(R.id.linear);
            // Only the text view is wired, so a tap elsewhere in the row is not reported.
            area.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, getPosition());
            }
        }
    }

    public AreaAdapter(Context context, ArrayList<Area> areaList) {
        this.context = context;
        this.AreaList = areaList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.arealist,
                parent, false);
        myholder = new MyViewHolder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The caller's list is read by position on every bind, so a change to it shows only when
        // the adapter is told about it.
        Area area = AreaList.get(position);
        holder.area.setText(area.getArea());
    }

    @Override
    public int getItemCount() {
        return AreaList.size();
    }
}
