/*
 * Common base for the app's screens. A subclass calls setContentView and then setupScreen, which
 * installs the toolbar with a menu icon, looks up the drawer and main content, loads the two
 * Roboto typefaces and wires the navigation drawer. A tap on the menu icon reaches
 * onOptionsItemSelected as android.R.id.home and opens the drawer. A drawer item is mapped by
 * screenOf to an activity class. The fields are filled only in setupScreen, so subclasses may use
 * them only after that call.
 */
package com.privevan.axis;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Toolbar and navigation drawer of the pages and calculator steps that the other screens open:
 * the menu icon opens the drawer, the item of the screen's own section only closes it, and every
 * other item starts its screen and finishes this one.
 */
public abstract class DrawerScreen extends AppCompatActivity {

    /**
     * This field is null until setupScreen runs; both the item listener and the home button use
     * it.
     */
    protected DrawerLayout mDrawerLayout;
    /**
     * Subclasses anchor their Snackbars to this view, as CalcTwo does.
     */
    protected CoordinatorLayout main_content;
    protected Typeface RobotoMedium, RobotoRegular;

    /** Runs after setContentView; ownItem is the drawer item of this screen's section. */
    protected void setupScreen(final int ownItem) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // The menu icon replaces the up arrow; with setDisplayHomeAsUpEnabled, its tap arrives as
        // android.R.id.home.
        ab.setHomeAsUpIndicator(R.drawable.ic_menu);
        ab.setDisplayHomeAsUpEnabled(true);

        main_content = (CoordinatorLayout) findViewById(R.id.main_content);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // The typefaces are loaded again from the app's assets each time a screen calls
        // setupScreen.
        RobotoMedium = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium_0.ttf");
        RobotoRegular = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        int id = menuItem.getItemId();
                        // The item is checked and the drawer closed in every case, before any new
                        // screen starts.
                        menuItem.setChecked(true);
                        mDrawerLayout.closeDrawers();
                        // For the screen's own section nothing starts, so choosing it again does
                        // not stack a copy. Any other item starts its screen and finishes this
                        // one.
                        if (id != ownItem) {
                            startActivity(new Intent(getApplicationContext(), screenOf(id)));
                            finish();
                        }
                        return true;
                    }
                });
    }

    /**
     * Maps a drawer item id to its screen. Any id not listed, such as R.id.article, falls through
     * to Articles.
     */
    private static Class<?> screenOf(int item) {
        switch (item) {
            case R.id.home:
                return MainActivity.class;
            case R.id.why:
                return WhyPage.class;
            case R.id.how:
                return CalcOne.class;
            case R.id.what:
                return WhatPage_Main.class;
            default:
                return Articles.class;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The action menu comes from R.menu.sample_actions; returning true shows it.
        getMenuInflater().inflate(R.menu.sample_actions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the menu icon is handled here; every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                mDrawerLayout.openDrawer(GravityCompat.START);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
