/*
 * Displays the article_three layout, giving its fourteen text views Roboto faces loaded from the
 * app's assets, and sets up a toolbar action bar plus a side navigation drawer. onCreate fills
 * mDrawerLayout, which the later menu icon handler and drawer item listener both rely on, so it
 * must complete before either runs. Choosing a drawer entry starts another activity and finishes
 * this one, except the article entry, which only closes the drawer.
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

public class Article_Three extends AppCompatActivity {

    /**
     * Assigned once in onCreate; the options-item handler and the drawer listener call it without
     * a null check, so a layout lacking drawer_layout would make them throw.
     */
    private DrawerLayout mDrawerLayout;
    private CoordinatorLayout main_content;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.article_three);
        // All fourteen ids must exist in article_three: findViewById returns null for any that do
        // not, and the matching setTypeface call below would throw NullPointerException.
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
        final TextView eleven = (TextView) findViewById(R.id.mTextEleven);
        final TextView twelve = (TextView) findViewById(R.id.mTextTwelve);
        final TextView thirteen = (TextView) findViewById(R.id.mTextThirteen);
        final TextView fourteen = (TextView) findViewById(R.id.mTextFourteen);

        // Both faces are read from the assets folder once and shared across every text view below.
        Typeface RobotoMedium = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium_0.ttf");
        Typeface RobotoRegular = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");

        // The first and third views take medium, and the remaining twelve, four through fourteen,
        // take regular.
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
        eleven.setTypeface(RobotoRegular);
        twelve.setTypeface(RobotoRegular);
        thirteen.setTypeface(RobotoRegular);
        fourteen.setTypeface(RobotoRegular);

        /**Setup Toolbar */
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // Swapping the up indicator for the menu icon and enabling it routes taps on that icon to
        // onOptionsItemSelected as android.R.id.home.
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
            // Taps on the menu icon arrive here and open the drawer from its start edge; other
            // items fall to the superclass.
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
        // The listener maps the home, why, how and what ids to their activities; for each it
        // checks the item, closes the drawer, starts the activity and finishes this one, removing
        // it from the back stack.
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        int id = menuItem.getItemId();
                        switch (id){
                            case R.id.home :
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
                            // Choosing the article entry keeps this screen: the item is checked
                            // and the drawer closed, with no activity started.
                            case R.id.article :
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                break;

                        }
                        // The return is true for every id, unmatched ones included, so
                        // NavigationView marks the tapped item as selected.
                        return true;
                    }
                });
    }


}
