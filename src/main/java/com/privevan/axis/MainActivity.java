/*
 * Home screen that links to the app's other pages. It sets up a toolbar whose home button opens a
 * navigation drawer. Three tappable layouts and one image start WhyPage, WhatPage_Main or CalcOne.
 * The drawer items start the same pages plus Articles. This screen never finishes itself, so Back
 * from any of them returns here, while the calculator screens call finish when they send the user
 * back to MainActivity.
 */
package com.privevan.axis;

import android.content.Intent;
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class MainActivity extends AppCompatActivity {

/**
 * The drawer is looked up in onCreate and then used by the options and navigation handlers.
 * main_content is assigned but not read by this class.
 */
private DrawerLayout mDrawerLayout;
private CoordinatorLayout main_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // Shows a menu icon instead of the up arrow. Tapping it sends android.R.id.home to
        // onOptionsItemSelected, which opens the drawer.
        ab.setHomeAsUpIndicator(R.drawable.ic_menu);
        ab.setDisplayHomeAsUpEnabled(true);

        main_content = (CoordinatorLayout) findViewById(R.id.main_content);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        if (navigationView != null) {
            setupDrawerContent(navigationView);
        }



        // whylayout opens WhyPage, whatlayout opens WhatPage_Main and howlayout opens CalcOne.
        // Each starts the page without finishing this activity.
        LinearLayout whylayout = (LinearLayout) findViewById(R.id.whylayout);
        whylayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent in =  new Intent(getApplicationContext(),WhyPage.class);
                startActivity(in);

            }
        });

        LinearLayout whatlayout = (LinearLayout) findViewById(R.id.whatlayout);
        whatlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent in =  new Intent(getApplicationContext(),WhatPage_Main.class);
                startActivity(in);

            }
        });

        LinearLayout howlayout = (LinearLayout) findViewById(R.id.howlayout);
        howlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CalcOne is the entry point of the cost calculation flow; the drawer's how item
                // starts it too.
                Intent in =  new Intent(getApplicationContext(),CalcOne.class);
                startActivity(in);


            }
        });

        // A second way into WhatPage_Main besides whatlayout.
        ImageView wPage = (ImageView) findViewById(R.id.linktowhat);
        wPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in =  new Intent(getApplicationContext(),WhatPage_Main.class);
                startActivity(in);
            }
        });


    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sample_actions, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home button is handled here, and it opens the drawer from the start
        // edge; other items go to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                mDrawerLayout.openDrawer(GravityCompat.START);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                switch (id)
                {

                    // This screen is already home, so the item only closes the drawer and is not
                    // checked.
                    case R.id.home:
                        mDrawerLayout.closeDrawers();
                        break;
                    case R.id.why:
                        // Unlike the calculator screen's drawer, these items start the page
                        // without calling finish.
                        Intent why = new Intent(getApplicationContext(),WhyPage.class);
                        menuItem.setChecked(true);
                        mDrawerLayout.closeDrawers();
                        startActivity(why);
                        break;
                    case R.id.how:
                        Intent in =  new Intent(getApplicationContext(),CalcOne.class);
                        menuItem.setChecked(true);
                        mDrawerLayout.closeDrawers();
                        startActivity(in);
                        break;
                    case R.id.what:
                        Intent what = new Intent(getApplicationContext(),WhatPage_Main.class);
                        menuItem.setChecked(true);
                        mDrawerLayout.closeDrawers();
                        startActivity(what);
                        break;
                    case R.id.article:
                        Intent article = new Intent(getApplicationContext(),Articles.class);
                        menuItem.setChecked(true);
                        mDrawerLayout.closeDrawers();
                        startActivity(article);
                        break;

                }

                return true;
            }
        });
    }



}
