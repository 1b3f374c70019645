/*
 * Displays the article_one layout, setting its nine text views in medium or regular Roboto faces
 * from the app's assets, then installs the toolbar as the action bar and attaches a navigation
 * drawer. The toolbar's menu icon opens the drawer, and the drawer listener either replaces this
 * screen with another activity or, for the article entry, just closes the drawer. Both handlers
 * depend on mDrawerLayout, which only onCreate assigns.
 */
package com.privevan.axis;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class Article_One extends AppCompatActivity {

    /**
     * Holds the drawer found in onCreate; the menu icon handler and the drawer listener both call
     * it, so neither may fire before onCreate has set it.
     */
    private DrawerLayout mDrawerLayout;
    private CoordinatorLayout main_content;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.article_one);
        final TextView one = (TextView) findViewById(R.id.mTextOne);
        final TextView two = (TextView) findViewById(R.id.mTextTwo);
        final TextView three = (TextView) findViewById(R.id.mTextThree);
        final TextView four = (TextView) findViewById(R.id.mTextFour);
        final TextView five = (TextView) findViewById(R.id.mTextFive);
        final TextView six = (TextView) findViewById(R.id.mTextSix);
        final TextView seven = (TextView) findViewById(R.id.mTextSeven);
        final TextView eight = (TextView) findViewById(R.id.mTextEight);
        final TextView nine = (TextView) findViewById(R.id.mTextNine);

        // createFromAsset resolves these paths against the assets folder; each face is built once
        // here and shared by the text views below.
        Typeface RobotoMedium = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium_0.ttf");
        Typeface RobotoRegular = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");

        // The first and third text views take the medium face and the remaining seven take
        // regular; a view id missing from article_one would make findViewById return null and its
        // setTypeface call throw.
        one.setTypeface(RobotoMedium);
        two.setTypeface(RobotoRegular);
        three.setTypeface(RobotoMedium);
        four.setTypeface(RobotoRegular);
        five.setTypeface(RobotoRegular);
        six.setTypeface(RobotoRegular);
        seven.setTypeface(RobotoRegular);
        eight.setTypeface(RobotoRegular);
        nine.setTypeface(RobotoRegular);

        /**Setup Toolbar */
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Because the toolbar was installed on the line above, getSupportActionBar returns the bar
        // backed by it; the result is used without a null check.
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_menu);
        ab.setDisplayHomeAsUpEnabled(true);

        /** Initialize Views */
        main_content = (CoordinatorLayout)findViewById(R.id.main_content);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        /**Navigation Drawer */
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Without a nav_view in the layout no item listener is set, though the menu icon can still
        // open the drawer.
        if (navigationView != null) {
            setupDrawerContent(navigationView);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sample_actions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue;
        switch (item.getItemId()) {
            // The menu icon configured in onCreate arrives under this id and opens the drawer from
            // the start edge.
            case android.R.id.home:
                mDrawerLayout.openDrawer(GravityCompat.START);
                returnValue = true;
                break;

            default:
                // Any other action bar item is left to the superclass, whose result is returned as
                // is.
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;

    }

    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        int id = menuItem.getItemId();
                        switch (id){
                            case R.id.home :
                                Intent home = new Intent(getApplicationContext(), MainActivity.class);
                                // Order for each navigating entry: mark the item checked, close
                                // the drawer, start the target screen, then finish this activity
                                // so Back from the new screen skips this article.
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                startActivity(home);
                                finish();
                                break;
                            case R.id.why :
                                Intent strategy = new Intent(getApplicationContext(), WhyPage.class);
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                startActivity(strategy);
                                finish();
                                break;
                            case R.id.how :
                                Intent in = new Intent(getApplicationContext(), CalcOne.class);
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                startActivity(in);
                                finish();
                                break;
                            case R.id.what :
                                Intent what = new Intent(getApplicationContext(), WhatPage_Main.class);
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                startActivity(what);
                                finish();
                                break;
                            // The article entry starts nothing; it only checks the item and closes
                            // the drawer, so the current screen stays.
                            case R.id.article :
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                break;

                        }
                        // Every id returns true, even one matched by no case, which tells
                        // NavigationView to show the tapped item as selected.
                        return true;
                    }
                });
    }

}
