/*
 * Binds a list of image file paths to grid cells, each loading its file as a thumbnail next to a
 * check box. The checked paths live in one list owned by the adapter. A holder's click adds or
 * removes its path there and then calls back into the gallery screen. Binding reads the same list,
 * so a recycled cell shows the state of the path it now holds.
 */
package com.app.photobooth.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.app.photobooth.R;
import com.app.photobooth.activity.GalleryActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows device image paths in a grid, each with a check box; every check or uncheck updates the
 * checked paths and asks the gallery screen to show or hide its select button.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {
    private ArrayList<String> gallerylist = null;
    /**
     * This live list is what getCheckedItems hands out, in the order the boxes were checked;
     * remove(Object) drops the first equal path.
     */
    private ArrayList<String> checkedItems = new ArrayList<>();
    GalleryActivity context;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image;
        CheckBox check;

        public MyViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.galleryimage);
            check = (CheckBox) view.findViewById(R.id.check);
            check.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, because a holder is reused for other rows as the
            // grid scrolls.
            String path = gallerylist.get(getAdapterPosition());
            if (check.isChecked()) {
                checkedItems.add(path);
            } else {
                checkedItems.remove(path);
            }
            context.showSelectButton();
        }
    }

    public GalleryAdapter(GalleryActivity context, ArrayList<String> gallerylist) {
        this.context = context;
        this.gallerylist = gallerylist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String path = gallerylist.get(position);
        // Set on every bind, because a reused cell would otherwise keep the previous row's tick.
        holder.check.setChecked(checkedItems.contains(path));
        // The same drawable shows while loading and on error; fit plus centerCrop fills the cell
        // and trims whatever overflows it.
        Picasso.with(context)
                .load(new File(path))
                .placeholder(R.drawable.photo)
                .error(R.drawable.photo)
                .fit()
                .centerCrop()
                .into(holder.image);
    }

    public ArrayList<String> getCheckedItems() {
        return checkedItems;
    }

    @Override
    public int getItemCount() {
        return gallerylist.size();
    }
}
