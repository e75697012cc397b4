/*
 * Drives the gallery screen against a content provider registered under the MediaStore authority,
 * which answers with three fixed paths. Each test taps check boxes in the laid-out grid. It then
 * checks the select button's visibility and label, and either the finished result or the toast
 * shown when nothing is checked.
 */
package com.app.photobooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.app.photobooth.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    /** Answers the gallery's MediaStore query with three image paths. */
    public static class ImagesProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : new String[]{"/sdcard/p1.jpg", "/sdcard/p2.jpg", "/sdcard/p3.jpg"}) {
                // Columns come from the caller's projection and each row supplies exactly two
                // values, the path and its hash, so the query must ask for two columns or addRow
                // throws.
                cursor.addRow(new Object[]{path, path.hashCode()});
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private GalleryActivity gallery;
    private RecyclerView grid;
    private Button select;

    @Before
    public void start() {
        // Registered before the activity is built, so the query the activity makes during setup
        // reaches this provider.
        Robolectric.setupContentProvider(ImagesProvider.class, MediaStore.AUTHORITY);
        gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // Runs posted work on the main thread, so the grid has laid out its three cells before the
        // lookups.
        shadowOf(Looper.getMainLooper()).idle();
        grid = (RecyclerView) gallery.findViewById(R.id.recyclerView);
        select = (Button) gallery.findViewById(R.id.selectImagesBtnfrmgall);
    }

    private void tapCheck(int cell) {
        // performClick toggles the box before the adapter's listener reads isChecked.
        grid.getChildAt(cell).findViewById(R.id.check).performClick();
    }

    @Test
    public void checkedImagesAreReturnedAsImageArray() {
        assertEquals(3, grid.getChildCount());

        tapCheck(0);
        tapCheck(1);
        assertEquals(View.VISIBLE, select.getVisibility());
        assertEquals("Continue", select.getText().toString());

        select.performClick();
        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        // Paths appear in the order they were checked, in a list's toString format.
        assertEquals("[/sdcard/p1.jpg, /sdcard/p2.jpg]",
                shadowOf(gallery).getResultIntent().getStringExtra("ImageArray"));
    }

    @Test
    public void nothingCheckedAsksForAnImageAndHidesTheButton() {
        select.performClick();
        assertEquals("Please select image", ShadowToast.getTextOfLatestToast());
        assertFalse(gallery.isFinishing());

        // Checking and then unchecking the same cell leaves the checked list empty again, which
        // must hide the button.
        tapCheck(2);
        tapCheck(2);
        assertEquals(View.GONE, select.getVisibility());
    }
}
