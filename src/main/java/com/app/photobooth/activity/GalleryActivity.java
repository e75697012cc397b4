/*
 * Lets the user pick images from the device's shared image store and hands their file paths back
 * to the calling screen. onCreate runs its steps in a fixed order: it finds the views and sets up
 * a two-column grid, reads every image path newest first into gallerylist, gives that list to the
 * adapter, and then attaches the button listener. The adapter must exist before clickEvents or
 * showSelectButton read its checked items. On Continue, the selected paths go back as one string
 * extra with RESULT_OK.
 */
package com.app.photobooth.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.app.photobooth.R;
import com.app.photobooth.adapter.GalleryAdapter;

import java.util.ArrayList;

public class GalleryActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ArrayList<String> gallerylist;
    GalleryAdapter adapter;
    Button selectImages;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        initviews();
        fetchGalleryImages();
        setUpGridView();
        clickEvents();

    }



    private void initviews() {

        selectImages = (Button) findViewById(R.id.selectImagesBtnfrmgall);
        gallerylist = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void fetchGalleryImages() {

        final String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
        final String orderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";

        // managedQuery ties the cursor to this activity's lifecycle, so it is not closed here.
        Cursor imagecursor = managedQuery(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null,
                null, orderBy);
        // This replaces the list made in initviews, and the adapter is created only afterwards, so
        // the adapter receives this filled list.
        gallerylist = new ArrayList<String>();

        for (int x = 0; x < imagecursor.getCount(); x++) {
            imagecursor.moveToPosition(x);


            // The DATA column holds the file path; columns is fixed, so this index is the same on
            // every row.
            int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
            gallerylist.add(imagecursor.getString(dataColumnIndex));


        }


    }

    private void setUpGridView() {
        adapter = new GalleryAdapter(this, gallerylist);
        recyclerView.setAdapter(adapter);
    }

    private void clickEvents() {
        selectImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<String> selectedItems = adapter.getCheckedItems();
                if (selectedItems.size() > 0) {
                    Intent intent = new Intent();
                    // ArrayList.toString joins the paths as one string such as "[a, b]", so the
                    // receiver gets a single string rather than an array.
                    intent.putExtra("ImageArray",selectedItems.toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(GalleryActivity.this, "Please select image", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    public void showSelectButton() {
        ArrayList<String> selectedItems = adapter.getCheckedItems();
        // With one or more items checked, the button shows as Continue; with none it is hidden and
        // takes no layout space.
        if (selectedItems.size() >= 1) {
            selectImages.setText("Continue");
            selectImages.setVisibility(View.VISIBLE);
        } else {
            selectImages.setVisibility(View.GONE);
        }

    }


}
