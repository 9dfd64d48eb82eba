/*
 * Covers the promoted-apps feed from download to display. It runs the launcher against a local
 * HTTP server and against no server. It also checks the main screen's list, the exit screen's grid
 * and buttons, and home's share and rate actions. Splash.arrayList is static and shared by all
 * these screens. It is reset before each test and filled directly by feed() when a test needs a
 * list without the network.
 */
package com.obbevex.cctvfinder.spycameradetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PromotedAppsTest {
    @Before
    public void noFeed() {
        // A list left by one test would otherwise carry into the next, since static state outlives
        // a test.
        Splash.arrayList = null;
    }

    private static Intent next() {
        // Takes and removes the next start recorded on the application's shadow.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void feed() {
        // Two apps, so grid position 1 exists and holds Beta.
        Splash.arrayList = new ArrayList<>(Arrays.asList(
                new ModelMoreApp("Alpha", "http://127.0.0.1:1/a.png", "com.example.alpha"),
                new ModelMoreApp("Beta", "http://127.0.0.1:1/b.png", "com.example.beta")));
    }

    @Test
    public void launcherReadsTheFeedAndMainActivityListsIt() throws Exception {
        // The server must listen on the port and path of the app's own feed URL, because Splash
        // reads that resource, not a test value.
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.more_apps_url));
        // Served from the working directory. The assertions below expect its second row to be
        // Notes, with package com.example.notes.
        byte[] body = Files.readAllBytes(Paths.get("stubs/more-apps/apps.json"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            // The declared length equals the body size, so the client reads exactly these bytes
            // and then sees the end of the stream.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Intent main;
        try {
            // awaitNext advances the main looper in 20 ms steps while the feed thread runs in real
            // time, for up to 10 s.
            main = Launch.awaitNext(Robolectric.buildActivity(Splash.class).setup().get(), 10000);
        } finally {
            // Stopped in finally, so a timeout or failure does not leave the port bound for later
            // tests.
            server.stop(0);
        }
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        ListView list = Robolectric.buildActivity(MainActivity.class, main).setup().get().findViewById(R.id.rvApplist);
        // The adapter built from the served feed is expected to report three rows.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Notes", ((TextView) row.findViewById(R.id.tv_appname)).getText().toString());

        // Clicking row 1 is expected to open that app's store page through the market scheme.
        list.performItemClick(row, 1, 1);
        assertEquals("market://details?id=com.example.notes", next().getDataString());
    }

    @Test
    public void unreachableFeedLeavesTheListNullAndMainActivityOpens() throws Exception {
        // No server runs here, so the connection fails and Splash is still expected to move on.
        Intent main = Launch.awaitNext(Robolectric.buildActivity(Splash.class).setup().get(), 10000);
        assertNull(Splash.arrayList);
        ListView list = Robolectric.buildActivity(MainActivity.class, main).setup().get().findViewById(R.id.rvApplist);
        // With a null list, the main screen is expected to leave the list without an adapter.
        assertNull(list.getAdapter());
    }

    /**
     * Records whether finishAffinity ran, so a test can tell leaving the whole task apart from
     * finishing only this screen.
     */
    public static class Exit extends adsshowfull {
        boolean wholeTask;

        @Override
        public void finishAffinity() {
            wholeTask = true;
            super.finishAffinity();
        }
    }

    @Test
    public void exitScreenGridOpensTheStoreAndYesLeavesTheTask() {
        feed();
        Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
        RecyclerView grid = exit.findViewById(R.id.DataBind);
        // The grid's first child is a container whose second child is expected to be the Beta
        // cell.
        View second = ((ViewGroup) grid.getChildAt(0)).getChildAt(1);
        assertEquals("Beta", ((TextView) second.findViewById(R.id.txtName)).getText().toString());
        second.performClick();
        assertEquals("market://details?id=com.example.beta", next().getDataString());

        exit.onBackPressed();
        // Back is expected to keep the exit screen open, leaving the choice to its buttons.
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.tv_yes).performClick();
        // Yes is expected to end the whole task through finishAffinity.
        assertTrue(exit.wholeTask);
    }

    @Test
    public void exitScreenNoClosesOnlyItAndHidesTheGridWithoutAList() {
        Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
        // With no feed, the grid's layout is hidden.
        assertEquals(View.GONE, exit.findViewById(R.id.layout).getVisibility());
        exit.findViewById(R.id.tv_exit).performClick();
        // No finishes only this screen: isFinishing is true but finishAffinity was not called.
        assertTrue(exit.isFinishing());
        assertFalse(exit.wholeTask);
    }

    @Test
    public void homeSharesAndRatesTheApp() {
        feed();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The two-app feed is expected to give one child in home's promoted-apps recycler.
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rv_splash_apps)).getChildCount());
        String pkg = home.getPackageName();

        home.findViewById(R.id.share).performClick();
        // The started intent is the chooser, so the share intent is taken out of its EXTRA_INTENT.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // Only the ending is checked, which pins the package name but not the rest of the link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + pkg));

        home.findViewById(R.id.rate).performClick();
        // Rating is expected to open the market page of the app's own package, the same URI that
        // GetServices.GoToApp builds.
        assertEquals("market://details?id=" + pkg, next().getDataString());
    }
}
