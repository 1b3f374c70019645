/*
 * Lets the user pick a child's age with minus and plus buttons, saves it and moves on to the next
 * calculator step. The TextView tv holds the age while the user adjusts it, and every handler
 * reads it back from the view. Next rejects an age below 1, writes the age to the "MyPrefs"
 * preferences under "AgeKey", opens CalcTwo and finishes this screen. On creation, RestoreValues
 * puts any saved age back into tv. A navigation drawer, opened from the toolbar's home button,
 * moves to the other sections of the app.
 */
package com.privevan.axis;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class CalcOne extends AppCompatActivity {
    /**
     * The age counter; its text must always parse as an integer, because the minus, plus and Next
     * handlers all call Integer.parseInt on it.
     */
    TextView tv;
    private DrawerLayout mDrawerLayout;
    private CoordinatorLayout main_content;
    /**
     * CalcSeven declares the same file name and "AgeKey", and removes that key on revise and help,
     * so a later visit here restores 0.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String Age = "AgeKey";
    SharedPreferences sharedpreferences;



    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.calc_screen_one);


        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);


        tv = (TextView)findViewById(R.id.one_age);

        Button next=(Button) findViewById(R.id.one_next);

        TextView header = (TextView) findViewById(R.id.header);
        TextView yearText = (TextView) findViewById(R.id.childsAge);
        TextView years = (TextView) findViewById(R.id.tvText);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must run before getSupportActionBar below, which otherwise has no toolbar to return.
        setSupportActionBar(toolbar);

        Typeface RobotoRegular = Typeface.createFromAsset(getAssets(),"fonts/Roboto-Regular.ttf");
        Typeface RobotoMedium = Typeface.createFromAsset(getAssets(),"fonts/Roboto-Medium_0.ttf");


        next.setTypeface(RobotoRegular);
        yearText.setTypeface(RobotoMedium);
        years.setTypeface(RobotoMedium);
        header.setTypeface(RobotoMedium);


        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_menu);
        ab.setDisplayHomeAsUpEnabled(true);

        main_content = (CoordinatorLayout)findViewById(R.id.main_content);


        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // The drawer is only wired when the layout actually contains a NavigationView.
        if (navigationView != null) {
            setupDrawerContent(navigationView);
        }




        final Button minus = (Button) findViewById(R.id.minus);
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int count = Integer.parseInt(tv.getText().toString());

                // The floor is 0, not 1: 1 drops to 0, and a 0 on the display is caught later by
                // the Next handler.
                if (count >= 1) {

                    count--;
                    tv.setText(String.valueOf(count));
                }
            }
        });

        final Button plus = (Button) findViewById(R.id.plus);
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int count = Integer.parseInt(tv.getText().toString());
                // The ceiling is 18: at 18 the press does nothing, which matches the range in the
                // Next handler's message.
                if (count < 18) {
                    count++;

                    tv.setText(String.valueOf(count));
                }
            }
        });


        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int age = Integer.parseInt(tv.getText().toString());


                // Only a 0 reaches this branch, since the buttons keep the counter between 0 and
                // 18.
                if (age < 1 ) {

                    Snackbar snackbar = Snackbar
                            .make(main_content, "Please enter child's age 1-18", Snackbar.LENGTH_SHORT);

                    snackbar.show();



                } else {

                    SharedPreferences.Editor editor = sharedpreferences.edit();
                   editor.putInt(Age, age);
                   // commit writes synchronously, so the age is stored before this activity
                   // finishes and the next one starts.
                   editor.commit();

                    Intent in = new Intent(getApplicationContext(), CalcTwo.class);
                    startActivity(in);
                    // Finishing removes this screen from the back stack, so Back from CalcTwo does
                    // not return here.
                    finish();
                }


            }
        });

        // Runs last because it writes into tv, found above, and replaces whatever age the layout
        // shows by default.
        RestoreValues();


    }

    //retrive values if available

    private void RestoreValues() {


        // Reassigns the same preferences file that onCreate already opened.
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        // With no saved age the default 0 passes the test, so tv shows 0; a stored negative value
        // would leave the layout's text in place.
        if (sharedpreferences.getInt(Age, 0)>=0 ) {

            int restore = sharedpreferences.getInt(Age, 0);
            tv.setText(String.valueOf(restore));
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

        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button shows the menu icon set in onCreate and opens the drawer instead
                // of navigating up.
                mDrawerLayout.openDrawer(Gravity.START);
                return true;
            default:
                 return super.onOptionsItemSelected(item);
        }
    }

    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(
                            MenuItem menuItem) {


                        // Every item except "how" starts its activity and finishes this one; "how"
                        // only checks itself and closes the drawer.
                        switch (menuItem.getItemId()) {


                            case R.id.home: {

                                Intent home = new Intent(
                                        getApplicationContext(),
                                        MainActivity.class);
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                startActivity(home);
                                finish();
                                break;
                            }
                            case R.id.why: {

                                Intent why = new Intent(getApplicationContext(),
                                        WhyPage.class);
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                startActivity(why);
                                finish();
                                break;
                            }

                            case R.id.how:
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                break;

                            case R.id.what:
                            {
                                Intent what = new Intent(getApplicationContext(),
                                        WhatPage_Main.class);

                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                startActivity(what);
                                finish();
                                break;

                            }

                            case R.id.article:
                            {
                                Intent article = new Intent(getApplicationContext(),
                                        Articles.class);

                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                startActivity(article);
                                finish();
                                break;
                            }

                        }

                        // Returning true for every id, including unmatched ones, tells
                        // NavigationView the selection was handled.
                        return true;
                    }
                });
    }


}
