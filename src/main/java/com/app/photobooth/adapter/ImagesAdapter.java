/*
 * Shows each picked image, given as a content Uri string, as a centre-cropped square sized to the
 * screen width, with crop and add-text buttons whose taps go to a static listener. Each holder
 * appends its ImageView to the public imageView list once per list entry when created, and each
 * bind then puts the bound ImageView at its position, so outside code can reach the view that
 * shows a given image. Screen size is read when a holder is created and used by the later bind.
 */
package com.app.photobooth.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.photobooth.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.MyViewHolder> {

    Context context;
    ArrayList<String> imagelist;
    MyViewHolder myholder;
    ImageView imageview;
    /**
     * Overwritten by each new holder, so these refer to the most recently created row's buttons;
     * each holder wires its listeners right after setting them, before the next holder replaces
     * them.
     */
    Button crop, addtext;
    float ScreenWidth, ScreenHieght;
    TextView tv_msg;
    /**
     * Indexed by list position; it must already hold at least as many slots as imagelist before a
     * bind, which the holder constructor ensures.
     */
    public ArrayList<ImageView> imageView;

    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public static OnItemClickListener onItemClickListener;

    public static void setListner(OnItemClickListener listner) {
        onItemClickListener = listner;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageview;

        public MyViewHolder(View view) {
            super(view);

            // Each holder keeps its own row's ImageView, so a bound row draws into itself.
            imageview = (ImageView) view.findViewById(R.id.main_background);
            crop = (Button) view.findViewById(R.id.crop);
            addtext = (Button) view.findViewById(R.id.addtext);

            // With 3 images, the first holder grows the list to 3 entries and a second holder to
            // 6; only slots 0 to 2 are later replaced by bind.
            for (int i = 0; i < imagelist.size(); i++) {
                imageView.add(imageview);
            }

            crop.setOnClickListener(this);
            addtext.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Both buttons report through here, and the listener receives the clicked button
            // itself, so its id tells crop from add text while the position names the image.
            System.out.println(view.findViewById(R.id.main_background) + "check Image veiw....s");
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, getPosition());
            }
        }
    }

    public ImagesAdapter(Context context, ArrayList<String> imagelist, ImageView imageview) {
        this.context = context;
        this.imagelist = imagelist;
        this.imageview = imageview;
        imageView = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item, parent, false);
        myholder = new MyViewHolder(view);
        WindowManager mWinMgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Whole pixel sizes kept as floats and cast back to int when a row is sized in bind.
        ScreenWidth = mWinMgr.getDefaultDisplay().getWidth();
        ScreenHieght = mWinMgr.getDefaultDisplay().getHeight();

        return myholder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String path = imagelist.get(position);

        try {

            // Decodes the full image with no sampling, so large photos use full-resolution memory.
            // Any failure here, including a null bitmap, falls into the catch below, which clears
            // the row's picture.
            Bitmap bm = getBitmap(context.getContentResolver(), Uri.parse(path));

            // crop the image to a centred square
            if (bm.getHeight() > bm.getWidth()) {
                // For a 3000 by 4000 portrait photo, padding is 500, so the square runs from y 500
                // to 3500 at full width; a 4000 by 3000 landscape photo gets x 500 instead, and a
                // square photo gives padding 0 and keeps the whole image.
                int padding = (bm.getHeight() - bm.getWidth()) / 2;
                bm = Bitmap.createBitmap(bm, 0, padding, bm.getWidth(), bm.getWidth());


            } else {
                int padding = (bm.getWidth() - bm.getHeight()) / 2;
                bm = Bitmap.createBitmap(bm, padding, 0, bm.getHeight(), bm.getHeight());

            }

            if (bm != null) {
                // The row becomes a square whose side is the screen width, whatever the bitmap's
                // own size.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) ScreenWidth, (int) ScreenWidth);
                holder.imageview.setLayoutParams(layoutParams);
            }

            holder.imageview.setImageBitmap(bm);
            // Position is within the list's size here, because creating a holder has already
            // appended imagelist.size() slots.
            imageView.set(position, holder.imageview);

        } catch (Exception ex) {
            ex.printStackTrace();
            holder.imageview.setImageDrawable(null);
        }


    }

    /**
     * Same as the two-argument form but passes the options to the decoder, so a caller can set
     * sampling or bounds-only decoding; with bounds-only decoding the result is null and only the
     * options' sizes are filled in.
     */
    public static final Bitmap getBitmap(ContentResolver cr, Uri url, BitmapFactory.Options options)
            throws FileNotFoundException, IOException {

        // openInputStream throws FileNotFoundException when the Uri cannot be opened.
        InputStream input = cr.openInputStream(url);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
        input.close();
        return bitmap;
    }

    public static final Bitmap getBitmap(ContentResolver cr, Uri url)
            throws FileNotFoundException, IOException {
        InputStream input = cr.openInputStream(url);
        Bitmap bitmap = BitmapFactory.decodeStream(input);
        input.close();
        return bitmap;
    }

    @Override
    public int getItemCount() {
        return imagelist.size();
    }

}
