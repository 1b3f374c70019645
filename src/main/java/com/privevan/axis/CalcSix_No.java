/*
 * Shows the projected cost of a chosen course: it reads the user's age, matured age, course,
 * country and graduation type from shared preferences, then looks up the education fee and living
 * cost for that combination in a bundled JSON asset. The sum of the two costs is compounded yearly
 * over the years between the two ages, at the integer rate shown in a text counter. The plus and
 * minus buttons move that rate within 0 to 99 and recompute the projection each time. Next sends
 * the projection, the years left and the uncompounded total on to CalcSeven, Previous returns to
 * CalcSix, and a navigation drawer links to the other sections.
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

/**
 * The fields below hold the looked-up costs and year count, so the button listeners and editcount
 * can recompute without reading preferences or the asset again.
 */
public class CalcSix_No extends AppCompatActivity {
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPrefs" ;
    /**
     * This class only reads these keys from the preferences file and never writes them.
     */
    public static final String Age = "AgeKey";
    public static final String Maturedage = "maturedageKey";
    public static final String pEduCost = "eduKey";
    public static final String pLivingCost = "livingKey";
    public static final String FutureValue = "futureKey";
    public static final String Graduation = "gradKey";
    public static final String Country = "countryKey";
    public static final String Course = "courseKey";

    /**
     * eCost and lCost hold the unrounded fee and living cost from the matching JSON row.
     */
    double eCost;
    double lCost;
    /**
     * fCost is the latest future value, set by editcount or either rate button and sent by Next.
     */
    double fCost;
    int yearsLeft;
    /**
     * totalAmt is the plain sum of both costs, set once in onCreate and not changed by the rate.
     */
    Double totalAmt;
    /**
     * tv holds the inflation rate as integer text, and every recompute parses it again.
     */
    TextView tv, eduCost,lvnCost,fvVal;
    private DrawerLayout mDrawerLayout;
    private CoordinatorLayout main_content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_lower_amount);

        eduCost =(TextView) findViewById(R.id.etOne);
        lvnCost =(TextView) findViewById(R.id.etEditTwo);
        fvVal =(TextView) findViewById(R.id.etEditThree);
        tv = (TextView) findViewById(R.id.etText);

        TextView yearValue =(TextView) findViewById(R.id.tvSix);
        TextView  one, two, four, five,six, seven;
        Button prev, next, plus,minus;



        one = (TextView) findViewById(R.id.tvOne);
        two = (TextView) findViewById(R.id.tvTwoo);
        four = (TextView) findViewById(R.id.tvThree);
        five = (TextView) findViewById(R.id.tvSeven);
        six = (TextView) findViewById(R.id.tvFour);
        seven = (TextView) findViewById(R.id.tvFive);
        prev = (Button) findViewById(R.id.previous);
        next = (Button) findViewById(R.id.next);

        minus = (Button)findViewById(R.id.minus);
        plus = (Button)findViewById(R.id.plus);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        // Missing ages read as 0, so with neither saved yearsLeft is 0 and the projection equals
        // the plain total.
        int age = sharedpreferences.getInt(Age,0);
        int mAge = sharedpreferences.getInt(Maturedage,0);
        String mCourse=sharedpreferences.getString(Course,null);
        String mType=sharedpreferences.getString(Graduation,null);
        String mCountry=sharedpreferences.getString(Country,null);
        // Example: age 20 and matured age 25 give yearsLeft 5.
        yearsLeft =  mAge - age;

        // Import fonts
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

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // The target year is the current calendar year plus yearsLeft, for example the current
        // year plus 5.
        int finalYear = year + yearsLeft;
        yearValue.append(" "+String.valueOf(finalYear));

        // Returns the fee at index 0 and the living cost at index 1 from the first matching row,
        // or null when no row matches.
        ArrayList<Double> data = readFees(mCourse,mCountry,mType);


        // Java's DecimalFormat applies only the last grouping interval, so this pattern formats
        // 1234567 as 1,234,567.
        DecimalFormat formatter = new DecimalFormat("#,##,##,###");

        // Math.round gives whole numbers for display, while eCost and lCost below keep the
        // unrounded values.
        eduCost.setText(formatter.format(Math.round(data.get(0))));
        lvnCost.setText(formatter.format(Math.round(data.get(1))));

        eCost =data.get(0);
        lCost =data.get(1);
        totalAmt = data.get(0) + data.get(1);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);  // Setting toolbar as the ActionBar with setSupportActionBar() call

        ActionBar ab = getSupportActionBar();
        // The home-as-up arrow is replaced with a menu icon, and onOptionsItemSelected treats that
        // button as the drawer toggle.
        ab.setHomeAsUpIndicator(R.drawable.ic_menu);
        ab.setDisplayHomeAsUpEnabled(true);


        main_content = (CoordinatorLayout) findViewById(R.id.main_content);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);

        if (navigationView != null) {
            setupDrawerContent(navigationView);
        }
        minus.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                int count = Integer.parseInt(tv.getText().toString());
                // At 0 the click does nothing, so the rate never goes negative.
                if (count <= 0) {

                } else {
                    count--;
                    tv.setText(String.valueOf(count));
                    double total =  eCost + lCost;

                    // The rate is read back from the text just set, so it equals count.
                    String inflationrate = tv.getText().toString();
                    int rate = Integer.parseInt(inflationrate);

                    // Example: a total of 100000 at rate 7 over 5 years gives about 140255.
                    double FvValue = fv(total,rate,yearsLeft);
                    fCost = FvValue;
                    DecimalFormat formatter = new DecimalFormat("#,##,##,###");
                    fvVal.setText(formatter.format(Math.round(FvValue)));


                }

            }

        });
        plus.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                int count = Integer.parseInt(tv.getText().toString());
                // At 99 the click does nothing, which caps the rate.
                if (count >= 99) {

                } else {
                    count++;
                    tv.setText(String.valueOf(count));
                    double total =  eCost + lCost;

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
            public void onClick(View v) {
                // Finishing removes this screen, so going back from CalcSix does not return here.
                Intent in = new Intent(getApplicationContext(), CalcSix.class);
                startActivity(in);

                finish();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This is the value from the most recent recompute, which editcount makes sure
                // exists even if no button was pressed.
                double valuetobepassed = fCost;
                Intent in = new Intent(getApplicationContext(), CalcSeven.class);
                in.putExtra("FUTURE", valuetobepassed);
                in.putExtra("AgeForC", yearsLeft);
                // Because totalAmt is a boxed Double, this resolves to the Serializable overload
                // of putExtra rather than the double one.
                in.putExtra("TOTALAMOUNT", totalAmt);
                startActivity(in);

                finish();
            }
        });
        // Must run after eCost, lCost and yearsLeft are set, so that the starting rate already in
        // the layout produces an initial future value.
        editcount();
    }

    /**
     * Runs the same computation as the rate buttons without changing the rate, so it uses whatever
     * starting value the layout gives tv.
     */
    private void editcount(){
        double total =  eCost + lCost;

        String inflationrate = tv.getText().toString();
        int rate = Integer.parseInt(inflationrate);

        double FvValue = fv(total,rate,yearsLeft);
        fCost = FvValue;
        DecimalFormat formatter = new DecimalFormat("#,##,##,###");
        fvVal.setText(formatter.format(Math.round(FvValue)));
    }

    // Future value of the amount compounded yearly at the given percentage rate.
    private double fv( double principal, int ratePercent , int years){
        double myAmount = principal;
        double myrate = ratePercent;
        double myPeriod = years;



        // Turns the percentage into a growth factor, so 8 becomes 1.08.
        double rate = 1 + myrate / 100;
        double fvf = myAmount * Math.pow(rate, myPeriod);


        return fvf;
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate menu to add items to action bar if it is present.
        getMenuInflater().inflate(R.menu.sample_actions, menu);
        return true;
    }

    /**
     * Only the home button is handled here, and any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Home button opens the navigation drawer.
        switch(item.getItemId()) {
            case android.R.id.home:
                mDrawerLayout.openDrawer(GravityCompat.START);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Home, why, what and article start their screen and finish this one, while how only marks the
     * item and closes the drawer, so this screen stays.
     */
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

                        // Returning true for every id, including unlisted ones, tells the view to
                        // show the tapped item as selected.
                        return true;
                    }

                });

    }
    /**
     * Reads the whole asset into one string and scans the "questions" array for the first row
     * whose course, ctype and Country match the arguments, ignoring case. It returns that row's
     * Amount and Livingcost as doubles, or null if nothing matches or the JSON cannot be parsed.
     */
    public ArrayList<Double> readFees(String course,String ctry,String type) {
        StringBuffer sb=new StringBuffer();
        BufferedReader reader=null;
        try {
            reader=new BufferedReader(new InputStreamReader(this.getAssets().open("feesstructure_pg1.json")));
            String temp;
            // The lines are joined without separators, and JSON tolerates this because line breaks
            // between tokens are only whitespace.
            while((temp=reader.readLine())!=null)
                sb.append(temp);
        } catch (IOException e) {
            e.printStackTrace();
        } finally
        {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String myjsonstring=sb.toString();

        try {
            //Main Json Object
            JSONObject jsonObjMain=new JSONObject(myjsonstring);

            //Json Array inside main Json Object
            JSONArray jsonArray=jsonObjMain.getJSONArray("questions");

            for(int i=0;i<jsonArray.length();i++)
            {
                JSONObject jsonObj=jsonArray.getJSONObject(i);

                String mCourse=jsonObj.getString("course");
                String mCtype=jsonObj.getString("ctype");
                String mcountry=jsonObj.getString("Country");
                // getString on Android's org.json converts a numeric value to text, so Amount and
                // Livingcost can be stored in the file either as numbers or as strings.
                String mAmount=jsonObj.getString("Amount");
                String mLivingcost=jsonObj.getString("Livingcost");

                // The arguments are on the left of equalsIgnoreCase, so a row is kept only on an
                // exact match of all three, and later duplicate rows are never reached.
                if(course.equalsIgnoreCase(mCourse)&&type.equalsIgnoreCase(mCtype)&&ctry.equalsIgnoreCase(mcountry))
                {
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
            e.printStackTrace();
        }
        System.out.println("null data from the method");
        // Null is also the result when the JSON fails to parse, because the catch above falls
        // through to this line.
        return null;
    }
}
