/*
 * An activity that projects the cost of a chosen course forward to the year it will be needed. It
 * reads the saved ages and course choices from shared preferences, looks up tuition and living
 * cost in a bundled JSON asset and shows both. It grows their sum by compound interest at a
 * whole-number rate the user steps with the plus and minus buttons. The result is held in fCost,
 * and the next button passes it on together with yearsLeft and today's total. readFees must fill
 * eCost and lCost before any projection runs, because every projection reads those two fields.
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

public class CalcSix_Yes_lower extends AppCompatActivity {

    /**
     * Preference keys and the preferences file name; this screen reads only Age, Maturedage,
     * Course, Graduation and Country.
     */
    public static final String Country = "countryKey";
    public static final String Course = "courseKey";
    public static final String Graduation = "gradKey";
    public static final String pEduCost = "eduKey";
    public static final String pLivingCost = "livingKey";
    public static final String FutureValue = "futureKey";
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String Age = "AgeKey";
    public static final String Maturedage = "maturedageKey";

    SharedPreferences sharedpreferences;
    /**
     * Tuition and living cost from the matching JSON entry, in the units the asset stores; set
     * once in onCreate.
     */
    double eCost,lCost;
    /**
     * Sum of both costs before growth; it is passed on to the next screen as TOTALAMOUNT.
     */
    Double totalAmt;

    TextView eduCost,lvnCost, fvVal, tv;
    /**
     * Number of years to grow the cost over, the saved matured age minus the saved age; if neither
     * key is saved both default to 0, giving 0 years.
     */
    int yearsLeft;
    /**
     * Latest projected value, overwritten by editcount and by every plus or minus press; the next
     * button sends whatever it holds at that moment.
     */
    double fCost;
    private DrawerLayout mDrawerLayout;
    private CoordinatorLayout main_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_yes_lower);
        eduCost = (TextView) findViewById(R.id.etOne);
        lvnCost = (TextView) findViewById(R.id.etEditTwo);
        fvVal = (TextView) findViewById(R.id.etEditThree);
        tv = (TextView) findViewById(R.id.etText);
        final TextView yearValue = (TextView) findViewById(R.id.tvSix);
        TextView one = (TextView)findViewById(R.id.tvOne);
        TextView two = (TextView)findViewById(R.id.tvTwoo);
        TextView four = (TextView)findViewById(R.id.tvThree);
        TextView five = (TextView)findViewById(R.id.tvSeven);
        TextView six = (TextView)findViewById(R.id.tvFour);
        TextView seven = (TextView)findViewById(R.id.tvFive);
        Button prev = (Button) this.findViewById(R.id.previous);
        Button next = (Button) this.findViewById(R.id.next);
        final Button minus = (Button)this.findViewById(R.id.minus);
        final Button plus = (Button)this.findViewById(R.id.plus);

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);


        int age = sharedpreferences.getInt(Age,0);
        int mAge = sharedpreferences.getInt(Maturedage,0);
        String mCourse = sharedpreferences.getString(Course,null);
        String mType = sharedpreferences.getString(Graduation,null);
        String mCountry = sharedpreferences.getString(Country,null);
        yearsLeft = mAge-age;

        //custom fonts
        Typeface RobotoMedium = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium_0.ttf");
        Typeface RobotoRegular = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        one.setTypeface(RobotoMedium);
        two.setTypeface(RobotoMedium);
        four.setTypeface(RobotoMedium);
        five.setTypeface(RobotoMedium);
        six.setTypeface(RobotoMedium);
        seven.setTypeface(RobotoMedium);

        prev.setTypeface(RobotoRegular);
        next.setTypeface(RobotoRegular);

        eduCost.setTypeface(RobotoMedium);
        fvVal.setTypeface(RobotoMedium);
        lvnCost.setTypeface(RobotoMedium);
        yearValue.setTypeface(RobotoMedium);


        // The target year is the current calendar year plus yearsLeft, appended after the label's
        // existing text; with 10 years left it reads ten years past the current year.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int finalYear = year+yearsLeft;
        yearValue.append(" "+String.valueOf(finalYear));

        //reading json
        ArrayList<Double> data = readFees(mCourse,mCountry,mType);
        // DecimalFormat applies only the last grouping interval in a pattern, so this groups by
        // threes: 1234567 shows as 1,234,567.
        DecimalFormat formatter = new DecimalFormat("#,##,##,###");
        eduCost.setText(formatter.format(Math.round(data.get(0))));
        lvnCost.setText(formatter.format(Math.round(data.get(1))));

        // Index 0 is tuition and index 1 is living cost, in the order readFees adds them.
        eCost = data.get(0);
        lCost = data.get(1);
        totalAmt = eCost+lCost;
        //Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // The up button shows a menu icon and is used to open the drawer, as handled in
        // onOptionsItemSelected.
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
            public void onClick(View v) {
                // The rate is kept only as the text of tv, so each press parses it back to an int
                // before changing it.
                int count = Integer.parseInt(tv.getText().toString());
                // Stops at 0, so the rate never goes negative and the displayed value never falls
                // below today's total.
                if (count > 0) {
                    count--;
                    tv.setText(String.valueOf(count));
                    double total = eCost+lCost;
                    // Re-reads the just-written text, which equals count, then projects with the
                    // new rate.
                    int rate = Integer.parseInt(tv.getText().toString());
                double FvValue = fv(total,rate,yearsLeft);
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
                // Caps the rate at 99 percent, so one press moves it by exactly one point within
                // 0..99.
                if (count < 99) {
                    count++;
                    tv.setText(String.valueOf(count));
                    double total = eCost+lCost;
                    String inflationrate = tv.getText().toString();
                    int rate = Integer.parseInt(inflationrate);
                    double FvValue = fv(total,rate,yearsLeft);
                    fCost = FvValue;
                    DecimalFormat formatter = new DecimalFormat("#,##,##,###");
                    fvVal.setText(formatter.format(Math.round(FvValue)));
                }
            }
        });

        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back to the CalcSix step and finishes this screen so it does not stay on
                // the back stack.
                Intent in = new Intent(getApplicationContext(),CalcSix.class);
                startActivity(in);
                finish();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fCost already reflects the rate currently shown, because editcount sets it at
                // start and each button press updates it.
                double valuetobepassed = fCost;
                Intent in = new Intent(getApplicationContext(),CalcSeven.class);
                in.putExtra("FUTURE", valuetobepassed);
                in.putExtra("AgeForC", yearsLeft);
                // totalAmt is today's unprojected sum, alongside the projected FUTURE value and
                // the AgeForC year count.
                in.putExtra("TOTALAMOUNT", totalAmt);
                startActivity(in);
                finish();

            }
        });
        // This runs last because it needs eCost, lCost, yearsLeft and the starting rate text in
        // tv to be set. It stores the first fCost, which minus and plus then update.
        editcount();
    }

    /**
     * Computes the first projection from whatever rate text tv starts with, using the same steps
     * as the plus and minus handlers.
     */
    private void editcount() {
        double total = eCost+lCost;
        String inflationrate = tv.getText().toString();
        int rate = Integer.parseInt(inflationrate);
        double FvValue = fv(total,rate,yearsLeft);
        fCost = FvValue;
        DecimalFormat formatter = new DecimalFormat("#,##,##,###");
        fvVal.setText(formatter.format(Math.round(FvValue)));
    }

    /**
     * Compound growth: amount * (1 + percent/100)^years. Example: 100000 at 5 percent for 2 years
     * gives 100000 * 1.05^2 = 110250. With 0 years or 0 percent the amount comes back unchanged.
     */
    private double fv(double amount, int percent, int years){
        double myAmount = amount;
        double myrate = percent;
        double myPeriod = years;
        // percent was widened to double first, so the division is not truncated; 5 gives 1.05, not
        // 1.
        double rate = 1+(myrate/100);
        double fvf = myAmount*Math.pow(rate,myPeriod);
        return fvf;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sample_actions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal;

        switch (item.getItemId()) {
            // The home icon, set up as a menu icon in onCreate, opens the navigation drawer from
            // the start edge.
            case android.R.id.home:
                mDrawerLayout.openDrawer(GravityCompat.START);
                retVal = true;
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }

        return retVal;
    }
    /**
     * Every item marks itself checked and closes the drawer; home, why, what and article also
     * start their screen and finish this one. The how item only closes the drawer and stays on
     * this screen.
     */
    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        int id = menuItem.getItemId();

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
                            case R.id.how:
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                break;
                            case R.id.what: {
                                Intent what = new Intent(getApplicationContext(), WhatPage_Main.class);
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                startActivity(what);
                                finish();
                                break;
                            }
                            case R.id.article:{
                                Intent article = new Intent(getApplicationContext(), Articles.class);
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();
                                startActivity(article);
                                finish();
                                break;
                            }

                        }
                        // Returns true for every item, including ids not listed, so the tapped
                        // item is shown as selected.
                        return true;
                    }
                });
    }

    /**
     * Reads the whole asset into one string, then scans its questions array for the first entry
     * whose course, ctype and Country all match the arguments, ignoring case. It returns a
     * two-element list of tuition then living cost, parsed from their string fields. It returns
     * null when no entry matches or the text fails to parse as JSON, and a read error leaves the
     * buffer partly or fully empty before parsing.
     */
    public ArrayList<Double> readFees(String course, String ctry, String type){

        StringBuffer sb = new StringBuffer();
        BufferedReader br = null;
        try {
            // Line breaks are dropped as lines are appended, which the JSON parser does not need.
            br = new BufferedReader(new InputStreamReader(getAssets().open("feesstructure_pg1.json")));
            String temp;
            while ((temp = br.readLine()) != null)
                sb.append(temp);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
        /* close the reader */
            try {
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Parsing starts only after the reader is closed, so it works on the complete text.
        String myjsonstring = sb.toString();
        try {
            JSONObject jsonObjMain = new JSONObject(myjsonstring);
            JSONArray jsonArray = jsonObjMain.getJSONArray("questions");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                String mCourse = jsonObj.getString("course");
                String mCtype = jsonObj.getString("ctype");
                String mcountry = jsonObj.getString("Country");
                String mAmount = jsonObj.getString("Amount");
                String mLivingcost = jsonObj.getString("Livingcost");

                // The first match wins; any later entry with the same three values is never read.
                if(course.equalsIgnoreCase(mCourse) && type.equalsIgnoreCase(mCtype) && ctry.equalsIgnoreCase(mcountry)){
                    double mrAmount = Double.parseDouble(mAmount);
                    double mrLivingcost = Double.parseDouble(mLivingcost);
                    ArrayList<Double> list = new ArrayList<Double>();
                    list.add(mrAmount);
                    list.add(mrLivingcost);
                    System.out.println("hello from the method section");
                    return list;
                }

            }

        }catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("null data from the method");
    // Reached after the loop has found no match, or after a JSONException was printed.
    return null;
    }
}
