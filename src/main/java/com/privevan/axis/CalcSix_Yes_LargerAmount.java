/*
 * Projects the amount from the previous screen forward with compound growth at a yearly rate the
 * user adjusts. onCreate takes the amount, the year count and the country from intent extras, then
 * shows the amount and the target year, which is the current year plus the count. Its last step
 * calls CalculateFV, which reads the rate from tv, computes fv and displays the result while
 * storing it in fvToIntent. The minus and plus buttons step the rate between 0 and 100 and
 * recompute; next passes fvToIntent and the year count to CalcSeven.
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
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Calendar;

public class CalcSix_Yes_LargerAmount extends AppCompatActivity {
    /**
     * tv holds the yearly rate as integer text; the buttons and CalculateFV parse it with
     * Integer.parseInt, so it must stay plain digits.
     */
    TextView tv,intentText,fvText;
    /**
     * Number of years to grow the amount, from the "AGE" extra; the default 0 makes the future
     * value equal the amount.
     */
    int age;
    Button next,minus,plus,previous;
    String mCountry;
    /**
     * IntentAmount is the starting amount from the "Amount" extra; fvToIntent is the last value
     * CalculateFV computed, sent to CalcSeven by next.
     */
    Double IntentAmount,fvToIntent;

    private CoordinatorLayout main_content;
    private DrawerLayout mDrawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_more_amount);

        tv = (TextView)findViewById(R.id.etText);
        intentText = (TextView)findViewById(R.id.etOne);
        fvText = (TextView)findViewById(R.id.etEditTwo);
        next = (Button)findViewById(R.id.next);
        minus = (Button)findViewById(R.id.minus);
        plus = (Button)findViewById(R.id.plus);
        previous = (Button)findViewById(R.id.previous);

        TextView yearValue = (TextView)findViewById(R.id.tvThree);

        Intent in = getIntent();

        age = in.getIntExtra("AGE",0);
        IntentAmount = in.getDoubleExtra("Amount",0);
        mCountry = in.getStringExtra("COUNTRY");

        DecimalFormat formatter = new DecimalFormat("#,##,##,###");

        // Math.round rounds to the nearest whole number before formatting, for example 1499999.6
        // becomes 1500000.
        intentText.setText(formatter.format(Math.round(IntentAmount)));

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int finalYear = year + age;

        // A space and the target year are appended to the text the layout already gives this view.
        yearValue.append(" " + String.valueOf(finalYear));

        //Initializing typeface and finding textviews

        TextView one,two,four,three,five;

        one = (TextView)findViewById(R.id.tvOne);
        two = (TextView)findViewById(R.id.tvTwo);
        // three is the same view as yearValue.
        three = (TextView)findViewById(R.id.tvThree);
        four = (TextView)findViewById(R.id.tvFour);
        five = (TextView)findViewById(R.id.tvFive);

        Typeface RobotoMedium = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium_0.ttf");
        Typeface RobotoRegular = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");

        one.setTypeface(RobotoMedium);
        two.setTypeface(RobotoMedium);
        three.setTypeface(RobotoMedium);
        four.setTypeface(RobotoMedium);
        five.setTypeface(RobotoMedium);
        tv.setTypeface(RobotoMedium);
        intentText.setTypeface(RobotoMedium);
        fvText.setTypeface(RobotoMedium);

        previous.setTypeface(RobotoRegular);
        next.setTypeface(RobotoRegular);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_menu);
        ab.setDisplayHomeAsUpEnabled(true);

        main_content=(CoordinatorLayout)findViewById(R.id.main_content);

        mDrawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView)findViewById(R.id.nav_view);
        if (navigationView != null) {
            setupDrawerContent(navigationView);
        }


        //function listeners are below

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = Integer.parseInt(tv.getText().toString());
                // The rate never goes below 0, and nothing is recomputed when it is already 0.
                if(count>0) {
                    count--;
                    tv.setText(String.valueOf(count));
                    CalculateFV();
                }
            }
        });


        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = Integer.parseInt(tv.getText().toString());
                // The rate never goes above 100, and nothing is recomputed when it is already 100.
                if(count<100){
                    count++;
                    tv.setText(String.valueOf(count));
                    CalculateFV();
                }
            }
        });

        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes to CalcSix and finishes this screen.
                Intent in = new Intent(getApplicationContext(),CalcSix.class);
                startActivity(in);
                finish();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(getApplicationContext(),CalcSeven.class);
                in.putExtra("FUTURE",fvToIntent);
                in.putExtra("AgeForC",age);
                startActivity(in);
                finish();
            }
        });

        // Runs once at startup so fvText and fvToIntent hold a value before any button is tapped.
        CalculateFV();

    }

    //CALCULATION FUNCTIONS

    private void CalculateFV() {


        // The current rate in percent, as shown in tv.
        int rate = Integer.parseInt(tv.getText().toString());
        DecimalFormat formatter = new DecimalFormat("#,##,##,###");

        double FvValue = fv(IntentAmount,rate,age);
        fvToIntent = FvValue;

        fvText.setText(formatter.format(Math.round(FvValue)));

    }

    /**
     * Returns p * (1 + r/100)^t; for example 100000 at 8 for 2 years gives 100000 * 1.1664 =
     * 116640. A rate of 0 or a period of 0 returns p unchanged.
     */
    private double fv(double p, int r, int t) {
        double myAmount = p;
        double myrate = r;

        double myPeriod = t;

        double rate = 1 + myrate/100;

        double fvf = myAmount * Math.pow(rate,myPeriod);

        return fvf;
    }

    //Actionbar functions

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sample_actions, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home id is the menu icon set in onCreate; it opens the drawer, and other items go to
        // the superclass.
        switch(menuItem.getItemId()) {
            case android.R.id.home:
                mDrawerLayout.openDrawer(GravityCompat.START);
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void setupDrawerContent(NavigationView navigationView) {

        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {

                        int id = menuItem.getItemId();

                        switch (id) {
                            case R.id.home:
                                Intent home = new Intent(getApplicationContext(), MainActivity.class);
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                startActivity(home);
                                finish();
                                break;

                            case R.id.why:
                                Intent why = new Intent(getApplicationContext(), WhyPage.class);
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                startActivity(why);
                                finish();
                                break;


                            // The how item only closes the drawer and keeps this screen open.
                            case R.id.how:
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                break;

                            case R.id.what:
                                Intent what = new Intent(getApplicationContext(), WhatPage_Main.class);
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                startActivity(what);
                                finish();
                                break;

                            case R.id.article:
                                Intent article = new Intent(getApplicationContext(), Articles.class);
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                startActivity(article);
                                finish();
                                break;

                        }
                        // Returning true marks every selected item as handled, including ids the
                        // switch does not list.
                        return true;
                    }
                });
    }

}
