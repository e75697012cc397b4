/*
 * Clicks each home button and reads the component of the intent it started, checking that one
 * opens the order history and the other the gallery.
 */
package com.app.photobooth.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.app.photobooth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void buttonsOpenOrderHistoryAndGallery() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        home.findViewById(R.id.orderHistoryBtn).performClick();
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // gallery intent.
        assertEquals(OrderHistoryActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.choosePhotosBtn).performClick();
        assertEquals(GalleryActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
