/*
 * Runs the order history screen against a local MockWebServer. Each test points the api.url system
 * property, which ApiFactory reads, at the server and stores user id 42 in the MyPref preferences.
 * It then queues a JSON reply, builds the activity and polls until the answer reaches the UI. The
 * tests check row text, the back button, the photo popup, the no-orders and offline toasts, and
 * that login sends the password in a form body.
 */
package com.app.photobooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.photobooth.R;
import com.app.photobooth.webservices.Api;
import com.app.photobooth.webservices.ApiFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/**
 * The tall h1000dp screen lets both rows lay out without scrolling, and native graphics mode
 * decodes real bitmaps so their pixels can be read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderHistoryActivityTest {

    private static final int PAYPAL_BLUE = 0xFF003087;

    private MockWebServer server;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        // Set before any activity is built; getClient reads the property each time it runs.
        System.setProperty("api.url", server.url("/").toString());
        // commit writes synchronously, so the id is stored before the screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0)
                .edit().putString("Userid", "42").commit();
    }

    @After
    public void stopServer() throws Exception {
        // Cleared so that later tests fall back to the default base URL.
        System.clearProperty("api.url");
        server.shutdown();
    }

    /**
     * Builds one order object whose id also sets the amount: id 1 gives amount 11, shown as 11
     * KWD. The links text is pasted raw inside the photo_link array, so callers pass strings that
     * are already quoted JSON.
     */
    private static String order(String id, String status, String links) {
        return "{\"order id\":\"" + id + "\",\"Order_date\":\"2026-01-0" + id + "\",\"order_status\":\"" + status
                + "\",\"amount\":\"1" + id + "\",\"payment_method\":\"COD\",\"mobile\":\"555\",\"houseno\":\"3\","
                + "\"block\":\"4\",\"street\":\"Main\",\"avenue\":\"1\",\"city\":\"Salmiya\",\"state\":\"Hawalli\","
                + "\"photo_link\":[" + links + "]}";
    }

    /**
     * Polls up to 500 times, each round advancing the main looper by 20 ms of simulated time and
     * sleeping 10 ms so the server thread can answer; the final assert fails the test if the
     * condition never held.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private OrderHistoryActivity showOrders() throws Exception {
        // Queued before the activity is built, because the request goes out during setup. Order 1
        // has status 2 and one empty link; order 2 has status 7 and two links.
        server.enqueue(new MockResponse().setBody("{\"status\":\"true\",\"details\":["
                + order("1", "2", "\"\"") + "," + order("2", "7", "\"/missing/photo.jpg\",\"\"") + "]}"));
        final OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) history.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getChildCount() == 2;
            }
        });
        return history;
    }

    @Test
    public void ordersShowAsRowsAndBackReturnsHome() throws Exception {
        OrderHistoryActivity history = showOrders();
        // takeRequest returns the first recorded request, the history fetch, whose userid
        // parameter must carry the stored id.
        assertEquals("42", server.takeRequest().getRequestUrl().queryParameter("userid"));

        RecyclerView list = (RecyclerView) history.findViewById(R.id.recyclerView);
        View first = list.getChildAt(0), second = list.getChildAt(1);
        assertEquals("1", text(first, R.id.orderid));
        assertEquals("Order in process", text(first, R.id.orderstatus));
        assertEquals("11 KWD", text(first, R.id.ordercost));
        assertEquals("Salmiya", text(first, R.id.area));
        assertEquals("Hawalli", text(first, R.id.region));
        // Status 7 on a COD order is shown as a pending-payment label, not as the raw code.
        assertEquals("Payment Pending (COD)", text(second, R.id.orderstatus));
        assertEquals("12 KWD", text(second, R.id.ordercost));

        history.findViewById(R.id.back).performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        // Back both starts the home screen and finishes this one.
        assertTrue(history.isFinishing());
    }

    @Test
    public void imagesLabelOpensThatOrdersPhotos() throws Exception {
        OrderHistoryActivity history = showOrders();
        RecyclerView list = (RecyclerView) history.findViewById(R.id.recyclerView);
        list.getChildAt(1).findViewById(R.id.tvimages).performClick();

        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        final RecyclerView photos = (RecyclerView) popup.findViewById(R.id.imagepopup);
        // There is one adapter item per photo_link entry, the empty string included.
        assertEquals(2, photos.getAdapter().getItemCount());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                View row = photos.getChildAt(1);
                // Rows may not exist yet while the popup lays out, so a missing row counts as not
                // done.
                Drawable shown = row == null ? null : ((ImageView) row.findViewById(R.id.image)).getDrawable();
                // Done only once the second entry, the empty link, shows a decoded bitmap whose
                // top-left pixel equals PAYPAL_BLUE.
                return shown instanceof BitmapDrawable
                        && ((BitmapDrawable) shown).getBitmap().getPixel(0, 0) == PAYPAL_BLUE;
            }
        });
    }

    @Test
    public void userWithNoOrdersSeesServerMessage() throws Exception {
        // A false status carries its text in msg, which the screen must show as a toast.
        server.enqueue(new MockResponse().setBody("{\"status\":\"false\",\"msg\":\"No order found\"}"));
        Robolectric.buildActivity(OrderHistoryActivity.class).setup();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "No order found".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void offlineScreenWarnsOfNoConnection() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, the check on resume shows the no-connection toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // A reply is still queued, so any request the screen makes gets an answer.
        server.enqueue(new MockResponse().setBody("{\"status\":\"false\",\"msg\":\"none\"}"));
        Robolectric.buildActivity(OrderHistoryActivity.class).setup();
        assertTrue(ShadowToast.showedToast(app.getString(R.string.no_internet)));
    }

    @Test
    public void loginPasswordGoesInTheBodyNotTheUrl() throws Exception {
        // The call is built but never executed; request() exposes the URL and body that Retrofit
        // would send.
        Request login = ApiFactory.getClient().create(Api.class).getLogin("555", "secret").request();
        assertNull(login.url().queryParameter("pass"));
        Buffer body = new Buffer();
        login.body().writeTo(body);
        // The body must equal exactly this, so the phone argument is not in it either.
        assertEquals("pass=secret", body.readUtf8());
    }
}
