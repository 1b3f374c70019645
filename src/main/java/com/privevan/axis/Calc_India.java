/*
 * Projects an education fee forward by compound inflation and shows the result. onCreate reads
 * ages, course, type and country from the "MyPrefs" preferences and looks up the base fee with
 * readFees. It shows that fee and the target year, then calls editcount to compute the first
 * future value from the rate shown in tv. The plus and minus buttons step that rate and recompute
 * it through fv. The shared fields eCost, yearsLeft, fCost and totalAmt are all set in onCreate
 * before any click handler can run, and the next button passes them on to CalcSeven.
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

public class Calc_India extends AppCompatActivity {
    private CoordinatorLayout main_content;
    private DrawerLayout mDrawerLayout;
    /**
     * Preferences file read by onCreate and getValues; the key constants below name its entries.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String pEduCost = "eduKey";
    public static final String pLivingCost = "livingKey";
    public static final String Maturedage = "maturedageKey";
    public static final String Age = "AgeKey";
    public static final String Graduation = "gradKey";
    public static final String Country = "countryKey";
    public static final String FutureValue = "futureKey";
    public static final String Course = "courseKey";
    SharedPreferences sharedpreferences;
    TextView eduCost, fvVal, tv;
    Button plus, minus, next, prev;
    /**
     * eCost is the base fee found by readFees; fCost is the future value last computed at the rate
     * shown, and it is what the next button passes on.
     */
    Double eCost, fCost;
    /**
     * Compounding period in whole years: matured age minus current age.
     */
    int yearsLeft;
    /**
     * Base fee as looked up, passed unchanged to the next screen under TOTALAMOUNT.
     */
    Double totalAmt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_lower_india);
        eduCost = (TextView) findViewById(R.id.etOne);
        fvVal = (TextView) findViewById(R.id.etEditThree);
        tv = (TextView) findViewById(R.id.etText);
        minus = (Button) findViewById(R.id.minus);
        next = (Button) findViewById(R.id.next);
        prev = (Button) findViewById(R.id.previous);
        plus = (Button) findViewById(R.id.plus);
        final TextView one = (TextView) findViewById(R.id.tvOne);
        final TextView two = (TextView) findViewById(R.id.tvTwoo);
        final TextView five = (TextView) findViewById(R.id.tvSeven);
        final TextView six = (TextView) findViewById(R.id.tvFour);
        final TextView seven = (TextView) findViewById(R.id.tvFive);
        final TextView yearValue = (TextView) findViewById(R.id.tvSix);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // A missing age reads as 0; with neither age stored, yearsLeft is 0 and the future value
        // equals the base fee.
        int age = sharedpreferences.getInt(Age, 0);
        int mAge = sharedpreferences.getInt(Maturedage, 0);
        String mCourse = sharedpreferences.getString(Course, null);
        String mType = sharedpreferences.getString(Graduation, null);
        String mCountry = sharedpreferences.getString(Country, null);
        // Example: age 8 and matured age 18 give 10 years of compounding.
        yearsLeft = mAge - age;
        Typeface RobotoMedium = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium_0.ttf");
        Typeface RobotoRegular = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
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
        // Target year is the current calendar year plus yearsLeft; it is appended after a space to
        // the label's existing text.
        int finalYear = year + yearsLeft;
        yearValue.append(" " + String.valueOf(finalYear));

        // readFees returns [fee, living cost] for the first JSON entry matching course, country
        // and type; only the fee at index 0 is used on this screen.
        ArrayList<Double> data = readFees(mCourse, mCountry, mType);
        DecimalFormat formatter = new DecimalFormat("#,##,##,###");
        eCost = data.get(0);
        // The fee is rounded to a whole number before formatting, so no decimals are shown.
        eduCost.setText(formatter.format(Math.round(data.get(0))));
        totalAmt = data.get(0);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        // The home button shows the menu icon, and onOptionsItemSelected opens the drawer when it
        // is pressed.
        ab.setHomeAsUpIndicator(R.drawable.ic_menu);
        ab.setDisplayHomeAsUpEnabled(true);

        // Set up the navigation drawer.
        main_content = (CoordinatorLayout) findViewById(R.id.main_content);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Drawer item handling is attached only when the layout contains a navigation view.
        if (navigationView != null) {
            setupDrawerContent(navigationView);
        }

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rate is kept only as tv's text and parsed back on each click, so that text
                // must hold a plain integer.
                int count = Integer.parseInt(tv.getText().toString());
                // Lower bound: at a rate of 0 the click changes nothing.
                if (count > 0) {
                    count -= 1;
                    tv.setText(String.valueOf(count));
                    int rate = Integer.parseInt(tv.getText().toString());
                    // Recomputing and storing fCost keeps the value the next button passes equal
                    // to the one displayed.
                    double FvValue = fv(eCost, rate, yearsLeft);
                    fCost = FvValue;
                    DecimalFormat formatter = new DecimalFormat("#,##,##,###");
                    fvVal.setText(formatter.format(Math.round(FvValue)));
                }
            }
        });
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(tv.getText().toString());
                // Upper bound: the rate stops at 99.
                if (count < 99) {
                    count++;

                    tv.setText(String.valueOf(count));
                    String inflationrate = tv.getText().toString();
                    int rate = Integer.parseInt(inflationrate);
                    double FvValue = fv(eCost, rate, yearsLeft);
                    fCost = FvValue;
                    DecimalFormat formatter = new DecimalFormat("#,##,##,###");
                    fvVal.setText(formatter.format(Math.round(FvValue)));
                }
            }
        });
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to CalcSix; finish removes this screen from the back stack so it is not
                // returned to.
                Intent in = new Intent(getApplicationContext(), CalcSix.class);
                startActivity(in);
                finish();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fCost is set by editcount and by the plus and minus handlers, so this passes
                // the future value at the rate shown.
                double valuetobepassed = fCost;
                Intent in = new Intent(getApplicationContext(), CalcSeven.class);
                // Extras read by CalcSeven: FUTURE as a double, AgeForC as an int, TOTALAMOUNT as
                // a Double.
                in.putExtra("FUTURE", valuetobepassed);
                in.putExtra("AgeForC", yearsLeft);
                in.putExtra("TOTALAMOUNT", totalAmt);
                startActivity(in);
                finish();
            }
        });
        // This must run after eCost and yearsLeft are set. It fills the initial future value and
        // fCost.
        editcount();
    }

    /**
     * Restores stored results, but only when all four stored values are non-zero; otherwise
     * nothing changes. The costs are stored as the long bit patterns of doubles, so they are
     * decoded with Double.longBitsToDouble.
     */
    public void getValues() {
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        long myEdu = sharedpreferences.getLong(pEduCost, 0);
        long myLnv = sharedpreferences.getLong(pLivingCost, 0);
        int myAge = sharedpreferences.getInt(Maturedage, 0);
        long myFv = sharedpreferences.getLong(FutureValue, 0);
        if (myEdu != 0 && myLnv != 0 && myAge != 0 && myFv != 0) {
            // The stored matured age replaces yearsLeft directly, without subtracting the current
            // age.
            yearsLeft = myAge;
            // These values are shown with String.valueOf, unformatted, unlike onCreate.
            eduCost.setText(String.valueOf(Double.longBitsToDouble(myEdu)));
            fvVal.setText(String.valueOf(Double.longBitsToDouble(myFv)));
        }
    }

    /**
     * Computes the future value at the rate currently shown without changing that rate; it gives
     * the screen its first value and fCost.
     */
    private void editcount() {
        String inflationrate = tv.getText().toString();
        int rate = Integer.parseInt(inflationrate);
        double FvValue = fv(eCost, rate, yearsLeft);
        DecimalFormat formatter = new DecimalFormat("#,##,##,###");
        fCost = FvValue;
        fvVal.setText(formatter.format(Math.round(FvValue)));
    }

    /**
     * Returns amount × (1 + ratePercent/100)^years. Example: 100000 at 10 percent for 2 years
     * gives 1.1² = 1.21, so 121000. With 0 years the amount comes back unchanged, and a negative
     * period discounts the amount.
     */
    private double fv(double amount, int ratePercent, int years) {
        double myAmount = amount;
        double myrate = ratePercent;
        double myPeriod = years;
        double rate = 1 + (myrate / 100);
        double fvf = myAmount * Math.pow(rate, myPeriod);
        return fvf;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sample_actions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is handled here; every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                mDrawerLayout.openDrawer(GravityCompat.START);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every item except "how" starts its screen and finishes this one after closing the drawer.
     */
    private void setupDrawerContent(final NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        final int id = menuItem.getItemId();
                        switch (id) {
                            case R.id.home: {
                                Intent home = new Intent(getApplicationContext(), MainActivity.class);
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                startActivity(home);
                                finish();
                                break;
                            }
                            case R.id.why: {
                                Intent why = new Intent(getApplicationContext(), WhyPage.class);
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                startActivity(why);
                                finish();
                                break;
                            }
                            // Closes the drawer without starting any screen.
                            case R.id.how: {
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                break;
                            }

                            case R.id.what: {
                                Intent what = new Intent(getApplicationContext(), WhatPage_Main.class);
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                startActivity(what);
                                finish();
                                break;
                            }
                            case R.id.article: {
                                Intent article = new Intent(getApplicationContext(), Articles.class);
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                startActivity(article);
                                finish();
                                break;
                            }
                        }
                        // Returning true, even for unmatched ids, marks the tapped item as
                        // selected.
                        return true;
                    }
                });
    }

    /**
     * Reads the whole asset into one string, parses it, and scans the "questions" array for the
     * first entry whose course, type and country match case-insensitively. It returns that entry's
     * Amount and Livingcost in that order. It returns null when nothing matches or when reading or
     * parsing throws.
     */
    public ArrayList<Double> readFees(String course, String ctry, String type) {
        StringBuffer sb = new StringBuffer();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(
                    getAssets().open("feesstructure_pg1.json")));

            String temp;
            // Lines are joined without separators; JSON does not need the newlines.
            while ((temp = br.readLine()) != null)
                sb.append(temp);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String myjsonstring = sb.toString();
        JSONObject jsonObjMain = null;
        try {
            jsonObjMain = new JSONObject(myjsonstring);
            JSONArray jsonArray = jsonObjMain.getJSONArray("questions");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                String mCourse = jsonObj.getString("course");
                String mCtype = jsonObj.getString("ctype");
                String mcountry = jsonObj.getString("Country");
                // Android's getString also returns numeric JSON values as text, so Amount and
                // Livingcost parse whether they are stored as strings or as numbers.
                String mAmount = jsonObj.getString("Amount");
                String mLivingcost = jsonObj.getString("Livingcost");
                if (course.equalsIgnoreCase(mCourse) && type.equalsIgnoreCase(mCtype) && ctry.equalsIgnoreCase(mcountry)) {
                    double mrAmount = Double.parseDouble(mAmount);
                    double mrLivingcost = Double.parseDouble(mLivingcost);
                    ArrayList<Double> list = new ArrayList<Double>();
                    list.add(mrAmount);
                    list.add(mrLivingcost);
                    System.out.println("hello from the method section");
                    // The loop stops at the first match, so later duplicate entries are never
                    // reached.
                    return list;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("null data from the method");
        // Reached when no entry matched or when an IOException or JSONException was caught above.
        return null;
    }
}
