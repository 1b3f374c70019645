/*
 * Displays the article_four layout with its nine text views set in Roboto faces loaded from the
 * app's assets, makes the toolbar the action bar, and wires a side navigation drawer. onCreate
 * must run first, since it fills mDrawerLayout, which both the toolbar's menu icon handler and the
 * drawer item listener use. A drawer pick either opens another screen and finishes this one or,
 * for the article entry, only closes the drawer.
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

public class Article_Four extends AppCompatActivity {

    /**
     * Set in onCreate and read by the home-button and drawer-item handlers; if the layout had no
     * drawer_layout view it would stay null and those handlers would throw NullPointerException.
     */
    private DrawerLayout mDrawerLayout;
    private CoordinatorLayout main_content;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.article_four);
        // Each lookup expects the id to exist in article_four; findViewById returns null for a
        // missing id, and the setTypeface call below would then throw NullPointerException.
        final TextView one = (TextView) findViewById(R.id.mTextOne);
        final TextView two = (TextView) findViewById(R.id.mTextTwo);
        final TextView three = (TextView) findViewById(R.id.mTextThree);
        final TextView four = (TextView) findViewById(R.id.mTextFour);
        final TextView five = (TextView) findViewById(R.id.mTextFive);
        final TextView six = (TextView) findViewById(R.id.mTextSix);
        final TextView seven = (TextView) findViewById(R.id.mTextSeven);
        final TextView eight = (TextView) findViewById(R.id.mTextEight);
        final TextView nine = (TextView) findViewById(R.id.mTextNine);

        Typeface RobotoMedium = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium_0.ttf");
        Typeface RobotoRegular = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");

        // Only the first text view takes the medium face; the other eight take regular.
        one.setTypeface(RobotoMedium);
        two.setTypeface(RobotoRegular);
        three.setTypeface(RobotoRegular);
        four.setTypeface(RobotoRegular);
        five.setTypeface(RobotoRegular);
        six.setTypeface(RobotoRegular);
        seven.setTypeface(RobotoRegular);
        eight.setTypeface(RobotoRegular);
        nine.setTypeface(RobotoRegular);

        /**Setup Toolbar */
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // The up indicator is replaced with the menu icon, and enabling it makes taps on that icon
        // arrive in onOptionsItemSelected as android.R.id.home.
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
            // The menu icon set in onCreate reports this id; it slides the drawer in from the
            // start edge, the left in left-to-right layouts.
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
        // One listener handles every drawer entry; for each of the four navigating ids it checks
        // the item, closes the drawer, starts the target activity and then calls finish, so this
        // screen leaves the back stack and Back from the new screen does not return to it.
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
                            // The article entry does not navigate: it only checks the item and
                            // closes the drawer, leaving this screen in place.
                            case R.id.article :
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                break;
                        }
                        // True is returned for every id, including ones matched by no case, so
                        // NavigationView shows the tapped item as selected.
                        return true;
                    }
                });
    }


}
