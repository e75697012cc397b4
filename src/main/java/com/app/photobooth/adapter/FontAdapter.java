/*
 * Lists font names in a RecyclerView, drawing each name in its own typeface loaded from the app's
 * assets, and reports a tap on a name to a static listener shared by all instances. Names come
 * from the caller's list, but the font file for row N is the Nth entry of the built-in fontsarr,
 * so the two must be in the same order.
 */
package com.app.photobooth.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.photobooth.R;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.MyViewHolder> {
    private ArrayList<String> fontlist = null;
    public Context context;
    MyViewHolder myholder;

    /**
     * Asset file names matched to rows by index, from 0 to 8, so the list passed in should hold at
     * most nine names in this order.
     */
    String[] fontsarr = {"BArabics.ttf", "BArshia.ttf", "BFerdosi.ttf", "Diwanltr.ttf", "Canterbury.ttf",
            "Chelsea.ttf", "Yorktown.ttf", "Typolino.ttf", "andlso.ttf"};

    public FontAdapter(ArrayList<String> fontlist, Context context) {
        this.fontlist = fontlist;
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

        TextView fontText;
        LinearLayout linearfont;

        public MyViewHolder(View view) {
            super(view);


            fontText = (TextView) view.findViewById(R.id.fonttext);
            linearfont = (LinearLayout) view.findViewById(R.id.linearfont);
            fontText.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItemClickListener != null) {
                // The clicked view is the name's TextView, and the position is also the index of
                // the chosen file in fontsarr.
                onItemClickListener.onItemClick(view, getPosition());
            }
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_item, parent, false);
        myholder = new MyViewHolder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.fontText.setText(fontlist.get(position));

        // A new Typeface is created from the asset on every bind, including when a recycled row
        // scrolls back into view.
        holder.fontText.setTypeface(Typeface.createFromAsset(context.getAssets(), fontsarr[position]));

    }

    @Override
    public int getItemCount() {
        return fontlist.size();
    }
}
