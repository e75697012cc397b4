/*
 * Exercises the region, area, font and image preview adapters inside a plain Robolectric activity
 * with native graphics. Each adapter is shown in a fresh linear RecyclerView and the main looper
 * is idled so rows lay out. The tests then read row text, typefaces, decoded bitmap sizes and
 * pixels. Taps go through each adapter's listener, set on the class before the adapter is built,
 * into the taps list. Image tests write PNGs to the files folder and pass their FileProvider URIs.
 */
package com.app.photobooth.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.photobooth.R;
import com.app.photobooth.modal.Area;
import com.app.photobooth.modal.Region;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdaptersTest {

    /**
     * JUnit makes a new test instance for each method, so each test gets its own activity and an
     * empty taps list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ArrayList<String> taps = new ArrayList<>();

    /** FileProvider caches its roots statically, but every test has a new files folder. */
    @Before
    public void forgetProviderRoots() throws Exception {
        // getDeclaredField throws NoSuchFieldException if the support library has no private field
        // by this name, which fails every test in setup.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Setting the list as content attaches it to the window so it can measure and lay out.
        activity.setContentView(list);
        layout();
        return list;
    }

    private static void layout() {
        // Advancing 20 ms of simulated time runs the pending layout pass that creates the rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private void record(View view, int position) {
        // Records the tapped view's id name and position, for example "region 1".
        taps.add(activity.getResources().getResourceEntryName(view.getId()) + " " + position);
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void regionAndAreaListsShowNamesAndReportTappedRow() {
        RegionAdapter.setListner(new RegionAdapter.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                record(view, position);
            }
        });
        RecyclerView regions = show(new RegionAdapter(activity,
                new ArrayList<>(Arrays.asList(new Region("Hawalli", "1"), new Region("Capital", "2")))));
        assertEquals("Capital", text(regions, 1, R.id.region));
        regions.getChildAt(1).findViewById(R.id.region).performClick();

        AreaAdapter.setListner(new AreaAdapter.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                record(view, position);
            }
        });
        RecyclerView areas = show(new AreaAdapter(activity,
                new ArrayList<>(Arrays.asList(new Area("Salmiya", "7"), new Area("Jabriya", "8")))));
        assertEquals("Salmiya", text(areas, 0, R.id.area));
        areas.getChildAt(0).findViewById(R.id.area).performClick();

        // Taps are kept in order across both lists: row 1 of the regions first, then row 0 of the
        // areas.
        assertEquals(Arrays.asList("region 1", "area 0"), taps);
    }

    @Test
    public void fontRowsUseTheirAssetTypefaces() {
        FontAdapter.setListner(new FontAdapter.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                record(view, position);
            }
        });
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            names.add("Font " + i);
        }
        RecyclerView fonts = show(new FontAdapter(names, activity));
        // Only rows that were laid out are checked, which may be fewer than the nine names.
        for (int row = 0; row < fonts.getChildCount(); row++) {
            TextView name = (TextView) fonts.getChildAt(row).findViewById(R.id.fonttext);
            assertEquals("Font " + row, name.getText().toString());
            assertNotNull(name.getTypeface());
            // Each row must carry a typeface other than the default one.
            assertNotEquals(Typeface.DEFAULT, name.getTypeface());
        }
        fonts.getChildAt(2).findViewById(R.id.fonttext).performClick();
        assertEquals(Arrays.asList("fonttext 2"), taps);
    }

    /** Writes a w by h PNG, red with a centred square of the given colour, and shares it. */
    private Uri share(String name, int w, int h, int centre) throws IOException {
        Bitmap image = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        Paint paint = new Paint();
        paint.setColor(centre);
        // The square's side is the shorter edge. For 60 by 100 it is 60, drawn from (0, 20) to
        // (60, 80), so red shows only above and below.
        int side = Math.min(w, h);
        new Canvas(image).drawRect((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2, paint);
        File file = new File(activity.getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        image.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // The authority must match the provider declared for the app, and the file must lie under
        // one of that provider's configured roots.
        return FileProvider.getUriForFile(activity, "com.app.photobooth.provider", file);
    }

    private static Bitmap shown(View row) {
        ImageView image = (ImageView) row.findViewById(R.id.main_background);
        // Throws ClassCastException if the view holds any drawable other than a BitmapDrawable.
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void previewsAreCentredSquaresAtScreenWidthAndReportTaps() throws IOException {
        ImagesAdapter.setListner(new ImagesAdapter.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                record(view, position);
            }
        });
        // Both pictures hold a 60-pixel blue square, one picture tall and one wide, so both must
        // crop to the same result.
        ArrayList<String> uris = new ArrayList<>(Arrays.asList(
                share("portrait.png", 60, 100, Color.BLUE).toString(),
                share("landscape.png", 100, 60, Color.BLUE).toString()));
        RecyclerView previews = show(new ImagesAdapter(activity, uris, new ImageView(activity)));
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();

        for (int row = 0; row < 2; row++) {
            View image = previews.getChildAt(row).findViewById(R.id.main_background);
            // Each preview is sized as a square at the display width, whatever the picture's
            // shape.
            assertEquals(width, image.getLayoutParams().width);
            assertEquals(width, image.getLayoutParams().height);
            Bitmap square = shown(previews.getChildAt(row));
            assertEquals(60, square.getWidth());
            assertEquals(60, square.getHeight());
            // Blue at both corners of a 60 by 60 bitmap shows that the crop kept exactly the
            // centred square and no red.
            assertEquals(Color.BLUE, square.getPixel(0, 0));
            assertEquals(Color.BLUE, square.getPixel(59, 59));
        }
        previews.getChildAt(1).findViewById(R.id.crop).performClick();
        previews.getChildAt(0).findViewById(R.id.addtext).performClick();
        // Taps are recorded in order: crop on row 1, then addtext on row 0.
        assertEquals(Arrays.asList("crop 1", "addtext 0"), taps);
    }

    @Test
    public void scrolledPreviewsKeepTheirOwnPictures() throws IOException {
        ArrayList<String> uris = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            // A side of 20 makes the square fill the whole picture, so each picture has one
            // colour; photo 7 is rgb(0, 210, 45).
            uris.add(share("photo" + i + ".png", 20, 20, Color.rgb(0, 30 * i, 255 - 30 * i)).toString());
        }
        RecyclerView previews = show(new ImagesAdapter(activity, uris, new ImageView(activity)));
        // Forty scrolls of 100 pixels, 4000 in all, move the list to its end.
        for (int step = 0; step < 40; step++) {
            previews.scrollBy(0, 100);
            layout();
        }

        // The last visible row must be position 7, showing that the scroll reached the end.
        assertEquals(7, previews.getChildAdapterPosition(previews.getChildAt(previews.getChildCount() - 1)));
        for (int row = 0; row < previews.getChildCount(); row++) {
            View view = previews.getChildAt(row);
            int position = previews.getChildAdapterPosition(view);
            // The centre pixel must match the row's own position, which catches a reused row still
            // showing an earlier picture.
            assertEquals(Color.rgb(0, 30 * position, 255 - 30 * position), shown(view).getPixel(10, 10));
        }
    }

    @Test
    public void getBitmapDecodesProviderUri() throws IOException {
        Uri uri = share("decode.png", 40, 30, Color.GREEN);
        Bitmap whole = ImagesAdapter.getBitmap(activity.getContentResolver(), uri);
        assertEquals(40, whole.getWidth());
        // Width 40 shows the whole picture was decoded uncropped; the square spans x 5 to 35, so
        // (20, 15) is green.
        assertEquals(Color.GREEN, whole.getPixel(20, 15));

        BitmapFactory.Options half = new BitmapFactory.Options();
        half.inSampleSize = 2;
        // inSampleSize 2 halves each side, so a height of 30 decodes as 15.
        assertEquals(15, ImagesAdapter.getBitmap(activity.getContentResolver(), uri, half).getHeight());
    }
}
