/*
 * Shows a screen that compares an amount the user types with a required total taken from a bundled
 * JSON fee table, then routes to the next screen based on that comparison. onCreate reads age,
 * matured age, course, graduation type and country from the "MyPrefs" shared preferences and sets
 * yearsLeft to the difference of the two ages. It then calls readFees for the course and living
 * costs and keeps their sum in TotalAmt. The next button's listener tests the typed amount against
 * TotalAmt and the country, while the no, previous and drawer handlers open other screens.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalcSix_Yes extends AppCompatActivity {
    /**
     * Matured age minus current age, as read from preferences in onCreate; for example ages 10 and
     * 18 give 8. It is forwarded as the "AGE" extra only on the larger-amount path.
     */
    int yearsLeft;
    private DrawerLayout mDrawerLayout;
    EditText enterAmount;
    /**
     * Name of the preference file opened in onCreate and the keys of its entries; onCreate reads
     * only the age, matured age, course, graduation and country entries.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String Age = "AgeKey";
    public static final String FutureValue = "futureKey";
    public static final String Maturedage = "maturedageKey";
    public static final String Course = "courseKey";
    public static final String Graduation = "gradKey";
    public static final String Country = "countryKey";
    public static final String pEduCost = "eduKey";
    public static final String pLivingCost = "livingKey";
    SharedPreferences sharedpreferences;

    /**
     * Compared case-insensitively with "India" by the no and next listeners to choose the next
     * screen, and forwarded as the "COUNTRY" extra on the larger-amount path.
     */
    String mCountry;

    /**
     * Sum of the course amount and living cost for the stored course, type and country; the next
     * button uses it as the threshold.
     */
    Double TotalAmt;

    private CoordinatorLayout main_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_screen_six_yes);
        // Keeps the soft keyboard closed when the screen opens, even though the amount field is on
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        enterAmount = (EditText)findViewById(R.id.etEdit);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The field starts at "0", and the next button reads a cleared field as 0 too.
        enterAmount.setText("0");
        Button next,yes,no,prev;
        next = (Button)findViewById(R.id.next);
        yes = (Button)findViewById(R.id.yes);
        no = (Button)findViewById(R.id.no);
        prev = (Button)findViewById(R.id.previous);
        TextView cost,amount,header,headertext;
        cost = (TextView)findViewById(R.id.cost);
        amount = (TextView)findViewById(R.id.AountText);
        header = (TextView)findViewById(R.id.header7);
        headertext = (TextView)findViewById(R.id.headertext7);

        sharedpreferences = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        // Missing int entries read as 0 and missing string entries as null.
        int age = sharedpreferences.getInt(Age,0);
        int mAge = sharedpreferences.getInt(Maturedage,0);
        String mCourse = sharedpreferences.getString(Course,null);
        String mType = sharedpreferences.getString(Graduation,null);
        mCountry = sharedpreferences.getString(Country,null);

        yearsLeft = mAge - age;

        //required amount: education cost plus living cost

        ArrayList<Double> data = readFees(mCourse,mCountry,mType);
        // Index 0 is the course amount and index 1 the living cost, the order in which readFees
        // adds them.
        Double eduCost,LivingCost;
        eduCost = data.get(0);
        LivingCost = data.get(1);
        // For example a course amount of 1200000 and a living cost of 300000 give a TotalAmt of
        // 1500000.
        TotalAmt = eduCost + LivingCost;

        //Setting the typeface

        Typeface RobotoRegular = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface RobotoMedium = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium_0.ttf");

        cost.setTypeface(RobotoMedium);
        amount.setTypeface(RobotoMedium);
        next.setTypeface(RobotoRegular);
        prev.setTypeface(RobotoRegular);
        no.setTypeface(RobotoRegular);
        yes.setTypeface(RobotoRegular);
        header.setTypeface(RobotoMedium);
        headertext.setTypeface(RobotoMedium);
        enterAmount.setTypeface(RobotoMedium);

        // Tapping the amount field makes its cursor visible.
        enterAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enterAmount.setCursorVisible(true);
            }
        });


        // The home icon is replaced by the menu drawable, and onOptionsItemSelected turns a tap on
        // it into opening the drawer.
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_menu);
        ab.setDisplayHomeAsUpEnabled(true);

        main_content=(CoordinatorLayout)findViewById(R.id.main_content);

        mDrawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView)findViewById(R.id.nav_view);
        // The drawer listener is only attached when the layout contains a navigation view.
        if (navigationView != null) {
            setupDrawerContent(navigationView);
        }

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // India goes to Calc_India and every other country to CalcSix_No; both finish this
                // activity so Back does not return here.
                if(mCountry.equalsIgnoreCase("India")) {
                    Intent in = new Intent(getApplicationContext(), Calc_India.class);
                    startActivity(in);
                    finish();
                }
                else{
                    Intent in = new Intent(getApplicationContext(), CalcSix_No.class);
                    startActivity(in);
                    finish();
                }
            }
        });

        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to CalcFive and finishes this screen.
                Intent in = new Intent(getApplicationContext(),CalcFive.class);
                startActivity(in);
                finish();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String entered = enterAmount.getText().toString().trim();
                // A blank field counts as 0.0; text that is not a decimal number makes parseDouble
                // throw NumberFormatException.
                Double amt = entered.length() > 0 ? Double.parseDouble(entered) : 0.0;
                // An amount equal to TotalAmt takes this branch because this test runs first. Only
                // the country, the amount and yearsLeft are forwarded.
                if(amt >= TotalAmt){
                    Intent in = new Intent(getApplicationContext(),CalcSix_Yes_LargerAmount.class);
                    in.putExtra("COUNTRY",mCountry);
                    in.putExtra("Amount",amt);
                    in.putExtra("AGE",yearsLeft);
                    startActivity(in);
                    finish();
                }

                else if(amt <= TotalAmt){

                    if(mCountry.equalsIgnoreCase("India")) {
                        Intent in = new Intent(getApplicationContext(), Calc__yes_lower_India.class);
                        startActivity(in);
                        finish();
                    }
                    else{
                        Intent in = new Intent(getApplicationContext(),CalcSix_Yes_lower.class);
                        startActivity(in);
                        finish();
                    }
                }

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sample_actions, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the up button set up in onCreate; it opens the drawer instead of
        // navigating up, and other items go to the superclass.
        switch(menuItem.getItemId()) {
            case android.R.id.home:
                mDrawerLayout.openDrawer(GravityCompat.START);
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Maps each drawer item to a screen, checking the item and closing the drawer before starting
     * it and finishing this activity.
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

    /**
     * Reads the whole asset into one string, parses it as an object holding a "questions" array,
     * and returns the first entry whose course, ctype and Country all match the arguments ignoring
     * case, as a list of [Amount, Livingcost]. It returns null when nothing matches or the JSON
     * cannot be parsed; an IOException is only printed, so parsing proceeds on whatever was read.
     * A null argument throws NullPointerException at the first entry.
     */
    public ArrayList<Double> readFees(String course,String ctry,String type) {
        String myjsonstring;
        StringBuffer sb = new StringBuffer();

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(getAssets().open("feesstructure_pg1.json")));
            String temp;
            while ((temp = reader.readLine()) != null) {
                // readLine drops line terminators, which JSON parsing does not need.
                sb.append(temp);
            }
        } catch (IOException e) {
            e.printStackTrace();

        }
        finally {
            // The reader is closed in finally so it is released whether reading succeeded or not.
            try {
                assert reader != null;
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        myjsonstring = sb.toString();

        try {
            JSONObject jsonObjMain = new JSONObject(myjsonstring);
            // A missing "questions" key, or any missing field below, throws JSONException, caught
            // below so the method returns null.
            JSONArray jsonArray = jsonObjMain.getJSONArray("questions");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);

                String mCourse = jsonObj.getString("course");
                String mCtype = jsonObj.getString("ctype");
                String mcountry = jsonObj.getString("Country");
                String mAmount = jsonObj.getString("Amount");
                String mLivingcost = jsonObj.getString("Livingcost");

                // The first matching entry wins; later entries with the same course, type and
                // country are never read.
                if( (course.equalsIgnoreCase(mCourse)) && (type.equalsIgnoreCase(mCtype) && (ctry.equalsIgnoreCase(mcountry))))
                {
                    double mrAmount,mrLivingcost;
                    // getString also accepts JSON numbers, so Amount and Livingcost may be stored
                    // as numbers or strings; parseDouble turns them back into doubles.
                    mrAmount = Double.parseDouble(mAmount);
                    mrLivingcost = Double.parseDouble(mLivingcost);

                    ArrayList<Double> list = new ArrayList<>();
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
        return null;
    }
}
