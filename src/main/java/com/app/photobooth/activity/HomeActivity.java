/*
 * Inflates its layout, then gives each of two buttons a click listener that starts another
 * activity by explicit intent; neither listener calls finish, so this screen stays underneath.
 */
package com.app.photobooth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.app.photobooth.R;

/**
 * Launcher screen that opens the order history and the gallery picker.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, or both findViewById lookups below return null.
        setContentView(R.layout.activity_home);

        findViewById(R.id.orderHistoryBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, OrderHistoryActivity.class));
            }
        });
        findViewById(R.id.choosePhotosBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, GalleryActivity.class));
            }
        });
    }
}
