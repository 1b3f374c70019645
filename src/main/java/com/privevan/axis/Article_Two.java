/*
 * Displays the article_two layout, styling its ten text views with Roboto faces from the app's
 * assets, installing the toolbar as the action bar and attaching a side navigation drawer. The
 * toolbar's menu icon opens the drawer; a drawer pick starts another screen and finishes this one,
 * or for the article entry only closes the drawer. mDrawerLayout, set in onCreate, is shared by
 * both handlers, so onCreate must run before either.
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

public class Article_Two extends AppCompatActivity {

    /**
     * Found in onCreate and used by both the menu icon handler and the drawer listener; a layout
     * without drawer_layout would leave it null and make those calls throw.
     */
    private DrawerLayout mDrawerLayout;
    private CoordinatorLayout main_content;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.article_two);
        // Every id here must exist in article_two, since findViewById returns null for a missing
        // one and the setTypeface call below would then throw NullPointerException.
        final TextView one = (TextView) findViewById(R.id.mTextOne);
        final TextView two = (TextView) findViewById(R.id.mTextTwo);
        final TextView three = (TextView) findViewById(R.id.mTextThree);
        final TextView four = (TextView) findViewById(R.id.mTextFour);
        final TextView five = (TextView) findViewById(R.id.mTextFive);
        final TextView six = (TextView) findViewById(R.id.mTextSix);
        final TextView seven = (TextView) findViewById(R.id.mTextSeven);
        final TextView eight = (TextView) findViewById(R.id.mTextEight);
        final TextView nine = (TextView) findViewById(R.id.mTextNine);
        final TextView ten = (TextView) findViewById(R.id.mTextTen);

        // createFromAsset reads these files from the assets folder; the two faces are created once
        // and reused for all ten views.
        Typeface RobotoMedium = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium_0.ttf");
        Typeface RobotoRegular = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");

        // The first and third views take the medium face; the other eight take regular.
        one.setTypeface(RobotoMedium);
        two.setTypeface(RobotoRegular);
        three.setTypeface(RobotoMedium);
        four.setTypeface(RobotoRegular);
        five.setTypeface(RobotoRegular);
        six.setTypeface(RobotoRegular);
        seven.setTypeface(RobotoRegular);
        eight.setTypeface(RobotoRegular);
        nine.setTypeface(RobotoRegular);
        ten.setTypeface(RobotoRegular);


        /**Setup Toolbar */
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // The toolbar was just made the action bar, so this returns the bar backed by it; it is
        // used with no null check.
        ab.setHomeAsUpIndicator(R.drawable.ic_menu);
        ab.setDisplayHomeAsUpEnabled(true);

        /** Initialize Views */
        main_content = (CoordinatorLayout)findViewById(R.id.main_content);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        /**Navigation Drawer */
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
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
            // The menu icon set in onCreate reports this id; it opens the drawer from the start
            // edge, the left in left-to-right layouts.
            case android.R.id.home:
                mDrawerLayout.openDrawer(GravityCompat.START);
                returnValue = true;
                break;

            default:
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
                                // Order for each navigating entry: check the item, close the
                                // drawer, start the target activity, then finish this one so Back
                                // from the new screen does not return to this article.
                                Intent home = new Intent(getApplicationContext(), MainActivity.class);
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
                            // The article entry starts no activity; it checks the item and closes
                            // the drawer, so this screen stays.
                            case R.id.article :
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                break;
                        }
                        // True is returned for every id, even one no case matches, which makes
                        // NavigationView show the tapped item as selected.
                        return true;
                    }
                });
    }



}
