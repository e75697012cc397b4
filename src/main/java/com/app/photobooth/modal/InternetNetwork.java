package com.app.photobooth.modal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.app.photobooth.R;

/**
 * Base screen that tells the user, each time it resumes, when there is no active network
 * connection.
 */
public class InternetNetwork extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network means there is no connection at all. A network that exists but is
        // not connected also counts as offline.
        if (info == null || !info.isConnected()) {
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
    }
}
