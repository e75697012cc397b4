/*
 * Shows images in a RecyclerView, one per path string, loading each with Picasso into the row's
 * ImageView and forwarding a tap on an image to a static listener shared by all instances. An
 * empty path shows the bundled fallback drawable instead of loading anything, and the same
 * drawable stands in while a real path loads or if loading fails.
 */
package com.app.photobooth.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.photobooth.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HistoryImages extends RecyclerView.Adapter<HistoryImages.MyViewHolder> {


    private ArrayList<String> imagelist = null;
    Context context;
    MyViewHolder myholder;
    private View view;

    public static interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Static, so all instances share it and each setListner call replaces the one before.
     */
    public static OnItemClickListener onItemClickListener;

    public static void setListner(OnItemClickListener listner) {
        onItemClickListener = listner;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView image;

        /**
         * A tap on the image reports its row to the registered listener.
         */
        public MyViewHolder(View view) {
            super(view);

            image = (ImageView) view.findViewById(R.id.image);
            image.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, getPosition());
            }
        }
    }

    public HistoryImages(Context context, ArrayList<String> imagelist) {
        this.context = context;
        this.imagelist = imagelist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewphoto,
                parent, false);
        myholder = new MyViewHolder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        String path = imagelist.get(position);


        // An empty string means no image for this row; loading the drawable resource directly
        // means Picasso is never given an empty path, and fit() waits until the ImageView has been
        // measured before scaling.
        if (path.equals("")) {
            Picasso.with(context)
                    .load(R.drawable.paypal)
                    .error(R.drawable.paypal)
                    .fit()
                    .into(holder.image);
        } else {
            // Picasso cancels any earlier request into the same ImageView, so a recycled row does
            // not later show the image of the row it used to be.
            Picasso.with(context)
                    .load(path)
                    .placeholder(R.drawable.paypal)
                    .error(R.drawable.paypal)
                    .fit()
                    .into(holder.image);
        }


    }

    @Override
    public int getItemCount() {
        return imagelist.size();
    }
}
