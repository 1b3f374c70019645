/*
 * Shows what a course will cost in a future year by growing today's fee at a yearly inflation rate
 * the user can change. onCreate reads the ages, course, course type and country from the MyPrefs
 * preferences, looks up the fee in a JSON asset through readFees, and shows that fee. The plus and
 * minus buttons change the rate held in tv. Each change, and the editcount call at the end of
 * onCreate, runs fv and stores the result in fCost. Next sends fCost, yearsLeft and totalAmt to
 * CalcSeven; prev and most drawer items open another screen and finish this one.
 */
package com.privevan.axis;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Calc__yes_lower_India extends AppCompatActivity {
    private DrawerLayout mDrawerLayout;
    private CoordinatorLayout main_content;
    /**
     * Matured age minus current age as read from preferences, e.g. 18 − 10 = 8. It is the exponent
     * in fv and the offset added to the current year.
     */
    int yearsLeft;
    /**
     * eCost and totalAmt both hold the looked-up fee (Amount). fCost holds the latest future value
     * and is the value that next passes on.
     */
    Double fCost,totalAmt,eCost;
    TextView tv,eduCost;
    /**
     * Name of the preferences file and the keys it stores. onCreate reads only Age, Maturedage,
     * Course, Graduation and Country.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String Age = "AgeKey";
    public static final String Maturedage = "maturedageKey";
    public static final String Course = "courseKey";
    public static final String Graduation = "gradKey";
    public static final String FutureValue = "futureKey";
    public static final String pEduCost= "eduKey";
    public static final String pLivingCost = "livingKey";
    public static final String Country = "countryKey";

    SharedPreferences  sharedpreferences;
    Button plus,minus,next,prev;
    TextView fvVal;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_yes_lower_india);

        eduCost = (TextView) findViewById(R.id.etOne);
        fvVal = (TextView) findViewById(R.id.etEditThree);
        tv = (TextView) findViewById(R.id.etText);
        minus = (Button) findViewById(R.id.minus);
        next = (Button) findViewById(R.id.next);
        prev = (Button) findViewById(R.id.previous);
        plus = (Button) findViewById(R.id.plus);
        TextView one = (TextView) findViewById(R.id.tvOne);
        TextView two = (TextView) findViewById(R.id.tvTwoo);
        TextView five = (TextView) findViewById(R.id.tvSeven);
        TextView six = (TextView) findViewById(R.id.tvFour);
        TextView seven = (TextView) findViewById(R.id.tvFive);
        TextView yearValue = (TextView) findViewById(R.id.tvSix);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        // Missing keys read as 0. Without saved ages, yearsLeft is therefore 0 and the future
        // value equals today's cost.
        int age = sharedpreferences.getInt(Age,0);
        int mAge = sharedpreferences.getInt(Maturedage,0);
        String mCourse = sharedpreferences.getString(Course, null);
        String mType = sharedpreferences.getString(Graduation, null);
        String mCountry = sharedpreferences.getString(Country, null);

        yearsLeft  = mAge - age;

        Typeface RobotoMedium = Typeface.createFromAsset(getAssets(),"fonts/Roboto-Medium_0.ttf");
        Typeface RobotoRegular = Typeface.createFromAsset(getAssets(),"fonts/Roboto-Regular.ttf");

        one.setTypeface(RobotoMedium);
        two.setTypeface(RobotoMedium);
        five.setTypeface(RobotoMedium);
        six.setTypeface(RobotoMedium);
        seven.setTypeface(RobotoMedium);
        prev.setTypeface(RobotoRegular);
        next.setTypeface(RobotoRegular);
        eduCost.setTypeface(RobotoMedium);
        fvVal.setTypeface(RobotoMedium);
        yearValue.setTypeface(RobotoMedium);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Current calendar year plus yearsLeft. It is appended after a space to whatever text the
        // yearValue label already holds.
        int finalYear = year+yearsLeft;
        yearValue.append(" "+String.valueOf(finalYear));

        // Index 0 of the returned list is the fee (Amount) and index 1 is the living cost; this
        // screen shows index 0.
        ArrayList<Double> data = readFees(mCourse,mCountry,mType);
        // DecimalFormat groups by the interval after the last separator, so digits come out in
        // threes, e.g. 1234567 prints as 1,234,567.
        DecimalFormat formatter = new DecimalFormat("#,##,##,###");
        eCost =  data.get(0);
        eduCost.setText(formatter.format(Math.round(data.get(0))));
        totalAmt = data.get(0);





        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // Shows a menu icon in place of the up arrow. Its android.R.id.home click reaches
        // onOptionsItemSelected, which opens the drawer.
        ab.setHomeAsUpIndicator(R.drawable.ic_menu);
        ab.setDisplayHomeAsUpEnabled(true);

        main_content = (CoordinatorLayout) findViewById(R.id.main_content);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        if (navigationView != null) {
            setupDrawerContent(navigationView);
        }

        minus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // tv holds the rate as plain integer text; parseInt throws if it holds anything
                // else. The check below keeps the rate from going under 0.
                int count  =Integer.parseInt(tv.getText().toString());
            if(count>0) {
                count--;
                tv.setText(String.valueOf(count));
                int rate = Integer.parseInt(tv.getText().toString());
               // Computes from eCost, the unchanged fee, so each step gives today's fee compounded
               // at the new rate, not the previous result compounded again.
               double FvValue =  fv(eCost,rate,yearsLeft);
               fCost = FvValue;
                DecimalFormat formatter = new DecimalFormat("#,##,##,###");
                fvVal.setText(formatter.format(Math.round(FvValue)));

            }
            }


        });


        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            int count  =Integer.parseInt(tv.getText().toString());
            // Caps the rate at 99, so plus and minus together keep it within 0 to 99.
            if(count<99){
                count++;
                tv.setText(String.valueOf(count));
                String inflationrate = tv.getText().toString();
                int rate = Integer.parseInt(inflationrate);
                double FvValue =  fv(eCost,rate,yearsLeft);
                fCost = FvValue;
                DecimalFormat formatter = new DecimalFormat("#,##,##,###");
                fvVal.setText(formatter.format(Math.round(FvValue)));

            }
            }

        });



        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in =  new Intent(getApplicationContext(),CalcSix.class);
                startActivity(in);
                // finish removes this screen, so Back from CalcSix doesn't return here.
                finish();

            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // fCost is a Double unboxed here. It already holds a value because editcount runs
                // at the end of onCreate, before any click can arrive.
                double valuetobepassed = fCost;
                Intent in =  new Intent(getApplicationContext(),CalcSeven.class);
                // CalcSeven reads these extras under the keys FUTURE, AgeForC and TOTALAMOUNT.
                // TOTALAMOUNT carries today's fee and FUTURE its inflated value.
                in.putExtra("FUTURE",valuetobepassed);
                in.putExtra("AgeForC",yearsLeft);
                in.putExtra("TOTALAMOUNT",totalAmt);

                startActivity(in);
                finish();



            }
        });

        // Must run after eCost and yearsLeft are set. It computes the first future value from the
        // rate already shown in tv and stores it in fCost.
        editcount();

    }

    /**
     * Sets the first future value from whatever rate tv shows when the layout loads. It does the
     * same work as the plus and minus handlers but without changing the rate.
     */
    private void editcount() {

        String inflationrate = tv.getText().toString();
        int rate = Integer.parseInt(inflationrate);
       double FvValue =  fv(eCost,rate,yearsLeft);
        DecimalFormat formatter = new DecimalFormat("#,##,##,###");
        fCost = FvValue;
        fvVal.setText(formatter.format(Math.round(FvValue)));


    }

    /**
     * Compounds principal yearly at ratePercent over years: principal × (1 + rate/100)^years. For
     * example, 100000 at 10 for 2 years gives 100000 × 1.21 = 121000. With 0 years the result
     * equals the principal.
     */
    private double fv(double principal, int ratePercent, int years){

        double myAmount = principal;
        double myrate = ratePercent;
        double myPeriod = years;

        // division by 100
        // since interest rate is in percent
        myrate = myrate / 100;

        //adding 1 to the rate
        myrate += 1;

        //raising it to the power of time period
        myrate = Math.pow(myrate,myPeriod);

        // multiplying the present value with the rate
        // and that gives future value
        double fvf = myAmount * myrate;

        return fvf;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sample_actions, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home button opens the drawer from the start edge; other items go to
            // the default handling.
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
                switch (id) {
                    // Each item except how opens its screen and finishes this one, so the
                    // calculator isn't left on the back stack.
                    case R.id.home:
                        Intent home = new Intent(getApplicationContext(),MainActivity.class);
                        menuItem.setChecked(true);
                        mDrawerLayout.closeDrawers();
                        startActivity(home);
                        finish();

                        break;
                    case R.id.why:
                        Intent why = new Intent(getApplicationContext(),WhyPage.class);
                        menuItem.setChecked(true);
                        mDrawerLayout.closeDrawers();
                        startActivity(why);
                        finish();

                        break;
                    // Checks the item and closes the drawer without starting another screen.
                    case R.id.how:
                        menuItem.setChecked(true);
                        mDrawerLayout.closeDrawers();
                        break;
                    case R.id.what:
                        Intent what = new Intent(getApplicationContext(),WhatPage_Main.class);
                        menuItem.setChecked(true);
                        mDrawerLayout.closeDrawers();
                        startActivity(what);
                        finish();

                        break;
                    case R.id.article:
                        Intent article = new Intent(getApplicationContext(),Articles.class);
                        menuItem.setChecked(true);
                        mDrawerLayout.closeDrawers();
                        startActivity(article);
                        finish();

                        break;
                }
                return true;
            }
        });
    }

    /**
     * Reads the whole feesstructure_pg1.json asset and returns the Amount and Livingcost of the
     * first entry whose course, ctype and Country match the arguments, ignoring case. course, type
     * and ctry must be non-null, because equalsIgnoreCase is called on them.
     */
    public ArrayList<Double> readFees(String course,String ctry,String type) {
        StringBuffer sb = new StringBuffer();
        BufferedReader br = null;
        String temp;
        try {
            br = new BufferedReader(new InputStreamReader(getAssets().open("feesstructure_pg1.json")));
            while ((temp = br.readLine()) != null) {


                // readLine drops line breaks, so lines are joined with no separator. This is
                // harmless for JSON, where line breaks are only whitespace.
                sb.append(temp);
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            try {
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String myjsonstring = sb.toString();
        try {
            JSONObject jsonObjMain = new JSONObject(myjsonstring);
            // The asset is expected to be an object whose "questions" array holds one entry per
            // course, type and country, with Amount and Livingcost stored as numeric strings.
            JSONArray jsonArray = jsonObjMain.getJSONArray("questions");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                String mCourse = jsonObj.getString("course");
                String mCtype = jsonObj.getString("ctype");
                String mcountry = jsonObj.getString("Country");
                String mAmount = jsonObj.getString("Amount");
                String mLivingcost = jsonObj.getString("Livingcost");

                // The first match in array order wins, so later duplicates of the same course,
                // type and country are never read.
                if (course.equalsIgnoreCase(mCourse) && type.equalsIgnoreCase(mCtype) && ctry.equalsIgnoreCase(mcountry) ) {
                    double mrAmount = Double.parseDouble(mAmount);
                    double mrLivingcost = Double.parseDouble(mLivingcost);
                    ArrayList<Double> list = new ArrayList<Double>();
                    list.add(mrAmount);
                    list.add(mrLivingcost);
                    System.out.println("hello from the method section");
                    return list;

                 }

            }
        } catch (JSONException e) {
            // getString throws if an entry lacks any of the five keys. The scan then stops at that
            // entry and the method falls through to return null.
            e.printStackTrace();

        }
        System.out.println("null data from the method");
        // Returns null when no entry matches or when the JSON can't be parsed.
        return null;
    }




}
