/*
 * Helpers that let tests drive the app under Robolectric. start builds an activity and runs it
 * through setup. Clicks and typing run the main looper so that posted work completes. started and
 * follow read the intent a screen fired, so the next screen can be built from it with its extras.
 * prefs and answers reach the same "MyPrefs" file as the app. openDrawer, drawerItem and shows
 * operate the toolbar, the drawer and Snackbar text.
 */
package com.privevan.axis;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts screens and acts on them as a user would, under Robolectric. */
final class Screens {

    /**
     * This class holds only static helpers and is never instantiated.
     */
    private Screens() {
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup runs the activity through create, start and resume and makes it visible, so the
        // listeners set in onCreate are in place.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that the last click asked for, with its extras. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Reading the intent takes it off the queue, so a later follow or startedName sees the
        // next intent or null.
        Intent intent = started(from);
        // A null intent or a different target class fails the test, with both names in the
        // message.
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", started " + intent);
        }
        return start(screen, intent);
    }

    static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    static String startedName(Activity from) {
        Intent intent = started(from);
        // The short class name comes back as ".CalcOne" for a class in the app's package, so the
        // leading dot is dropped.
        return intent == null ? null : intent.getComponent().getShortClassName().replaceFirst("^\\.", "");
    }

    static void idle() {
        // Runs the tasks waiting on the main looper, such as work posted by a click or a text
        // change.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    static void clickTimes(Activity screen, int id, int times) {
        for (int i = 0; i < times; i++) {
            click(screen, id);
        }
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
        // setText notifies text watchers at once; idle then lets any task they posted run.
        idle();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    /** Puts the answers into "MyPrefs" as the input steps save them. */
    static void answers(int age, int startAge, String course, String type, String country) {
        // commit writes synchronously, so a screen started next reads these values.
        prefs().edit().putInt("AgeKey", age).putInt("maturedageKey", startAge).putString("courseKey", course)
                .putString("gradKey", type).putString("countryKey", country).commit();
    }

    /** Taps the toolbar's menu icon and lets the drawer settle; returns whether it is open. */
    static boolean openDrawer(Activity screen) {
        Toolbar toolbar = (Toolbar) screen.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The navigation icon is the toolbar's ImageButton child; clicking it reaches
            // onOptionsItemSelected as android.R.id.home.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        DrawerLayout drawer = (DrawerLayout) screen.findViewById(R.id.drawer_layout);
        // The drawer slides in by animation. Up to 40 rounds of 20 ms, 800 ms in all, move it
        // along until it is open.
        for (int i = 0; i < 40 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    static void drawerItem(Activity screen, int item) {
        NavigationView nav = (NavigationView) screen.findViewById(R.id.nav_view);
        // Runs the menu action for the item id, which reaches the selection listener installed by
        // setupScreen.
        nav.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /** Whether a view under the screen's content shows this text, as a Snackbar does. */
    static boolean shows(Activity screen, String text) {
        // The search starts at main_content, because the Snackbar is attached under it.
        return shows(screen.findViewById(R.id.main_content), text);
    }

    /**
     * The search is depth-first: the view itself, then each child in order, stopping at the first
     * exact text match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
