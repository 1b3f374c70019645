/*
 * Calculates how a one-time lump sum grows toward a target amount and the monthly instalment still
 * needed to close the gap. The number of years and the target arrive as intent extras. The lump
 * sum comes from an EditText and the yearly rate from a counter that runs from 0 to 100. Every
 * edit of the lump sum and every rate change runs CalSip. CalSip compounds the lump sum yearly
 * with calculateFV and passes the remaining shortfall to pmt, which gives a monthly payment. If
 * the lump sum alone reaches the target, control moves to CalcSeven_MaxVal. Revise and help both
 * clear the shared "MyPrefs" keys; revise then goes back to CalcOne, and help shows SubmitDialog.
 */
package com.privevan.axis;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Calendar;

public class CalcSeven  extends AppCompatActivity {

    /**
     * Yearly interest rate in whole percent, held as text; CalSip and the buttons parse it with
     * Integer.parseInt.
     */
    TextView tv;
    EditText lumpsum;
    TextView fvVal,sip;
    Button revise,help;

    Button minus,plus ;

    private DrawerLayout mDrawerLayout;
    private CoordinatorLayout main_content;
    public static final String MyPREFERENCES = "MyPrefs" ;

    /**
     * These key strings must match the ones the other calculator screens write, because revise and
     * help remove them from the same "MyPrefs" file.
     */
    public static final String Age = "AgeKey";
    public static final String Course = "courseKey";
    public static final String Graduation = "gradKey";
    public static final String Country = "countryKey";
    public static final String Maturedage = "maturedageKey";
    public static final String FutureValue = "futureKey";
    public static final String pEduCost = "eduKey";
    public static final String pLivingCost = "livingKey";

    /**
     * Both default to 0 when the extra is missing; ageForC is the number of years used both for
     * compounding and for the payment count.
     */
    int ageForC;
    double FVfromIntent;
    SharedPreferences sharedpreferences;
    /**
     * myValOne keeps the last lump-sum future value from CalSip, which subtracts it from the
     * target.
     */
    double myValOne,myValTwo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.calc_seven_one);


        // Keeps the keyboard closed when the screen opens; tapping the lump sum field shows its
        // cursor for typing.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

       sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        Intent cSeven = getIntent();
        ageForC = cSeven.getIntExtra("AgeForC",0);
        FVfromIntent = cSeven.getDoubleExtra("FUTURE",0);


        tv =(TextView)findViewById(R.id.etText);
        lumpsum = (EditText)findViewById(R.id.etOne);
        fvVal = (TextView)findViewById(R.id.etEditTwo);
        sip = (TextView)findViewById(R.id.etEditThree);

        minus=(Button) findViewById(R.id.minus);
        plus=(Button) findViewById(R.id.plus);
        revise = (Button)findViewById(R.id.revise);
        help = (Button) findViewById(R.id.help);
        TextView yearValue = (TextView) findViewById(R.id.tvFive);


        TextView seven = (TextView) findViewById(R.id.tvThree);
        TextView one = (TextView) findViewById(R.id.tvOne);
        TextView six = (TextView) findViewById(R.id.tvFour);
        TextView two = (TextView) findViewById(R.id.tvSix);
        TextView four = (TextView) findViewById(R.id.tvnine);
        TextView three = (TextView) findViewById(R.id.tvEight);

        // Shows the target amount until CalSip first runs with a non-empty lump sum, which then
        // replaces it with the lump sum's grown value.
        fvVal.setText(String.valueOf(FVfromIntent));


        //SETTING ACTIONBAR
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_menu);
        ab.setDisplayHomeAsUpEnabled(true);


        lumpsum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lumpsum.setCursorVisible(true);
            }
        });


        main_content = (CoordinatorLayout)findViewById(R.id.main_content);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        if (navigationView != null) {
            setupDrawerContent(navigationView);
        }


        // Applying fonts to the Text View
        Typeface RobotoMedium = Typeface.createFromAsset(getAssets(),"fonts/Roboto-Medium_0.ttf");
        Typeface RobotoRegular = Typeface.createFromAsset(getAssets(),"fonts/Roboto-Regular.ttf");

        one.setTypeface(RobotoMedium);
        two.setTypeface(RobotoMedium);
        three.setTypeface(RobotoMedium);
        six.setTypeface(RobotoMedium);
        seven.setTypeface(RobotoMedium);
        four.setTypeface(RobotoMedium);
        yearValue.setTypeface(RobotoMedium);


        revise.setTypeface(RobotoRegular);
        help.setTypeface(RobotoRegular);
        lumpsum.setTypeface(RobotoMedium);
        fvVal.setTypeface(RobotoMedium);
        sip.setTypeface(RobotoMedium);

        //Settings Year for Value
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

        // The target year is the current calendar year plus ageForC, appended after a space to the
        // label's layout text.
        int finalYear = year + ageForC;
        yearValue.append(" "+ String.valueOf(finalYear));







        lumpsum.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the field resets both outputs to "0", because CalSip itself returns
                // early on empty input and would leave stale values.
                if (lumpsum.getText().toString().trim().length() > 0) {

                    CalSip();



                } else {

                    fvVal.setText("0");
                    sip.setText("0");
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (lumpsum.getText().toString().trim().length() > 0) {


                    CalSip();

                    Double db = Double.parseDouble(lumpsum.getText().toString());

                        // If the lump sum alone already equals or beats the target, no instalment
                        // is needed, so the values go to CalcSeven_MaxVal and this screen closes.
                        // For example, with a target of 500000, typing 500000 triggers the switch.
                        if(Double.parseDouble(lumpsum.getText().toString())>=FVfromIntent){

                            Intent in = new Intent(getApplicationContext(),CalcSeven_MaxVal.class);
                            in.putExtra("FInalValue",db);
                            in.putExtra("AGE",ageForC);
                            in.putExtra("FVFROMINTENT",FVfromIntent);
                            startActivity(in);
                            finish();
                        }




                }


            }
        });





        minus.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                int count = Integer.parseInt(tv.getText().toString());

                // Keeps the rate at 0 or above; CalSip only recalculates when the value actually
                // changes.
                if(count>0){
                    count--;

                    tv.setText(String.valueOf(count));

                    CalSip();


                }
            }
        });


        plus.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                int count = Integer.parseInt(tv.getText().toString());

                // Caps the rate at 100 percent.
                if(count<100){
                    count++;

                    tv.setText(String.valueOf(count));

                    CalSip();


                }
            }
        });




        help.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Clears all eight calculator keys before showing the dialog, so a later CalcOne
                // visit starts with age 0.
                sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.remove(Age);
                editor.remove(Course);
                editor.remove(Graduation);
                editor.remove(Country);
                editor.remove(Maturedage);
                editor.remove(FutureValue);
                editor.remove(pEduCost);
                editor.remove(pLivingCost);
                editor.commit();

                showEditDialog();
            }
        });


        revise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Removing Values From Shared Preference
                sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.remove(Age);
                editor.remove(Course);
                editor.remove(Graduation);
                editor.remove(Country);
                editor.remove(Maturedage);
                editor.remove(FutureValue);
                editor.remove(pEduCost);
                editor.remove(pLivingCost);
                editor.commit();



                Intent in = new Intent(getApplicationContext(),CalcOne.class);
                startActivity(in);
                finish();
            }
        });



        // Returns at once while the lump sum field is empty, so on a fresh screen fvVal keeps the
        // target set above.
        CalSip();

    }

    /**
     * Reads the rate from tv and the lump sum from the EditText, shows the lump sum's compounded
     * value in fvVal, then shows in sip the monthly amount needed to cover the rest of the target.
     * Example: lump sum 100000, rate 10, 5 years and target 500000 give fv 161051, a shortfall of
     * 338949 and an instalment of about 4377.
     */
    private void CalSip() {

        // nothing to calculate while the lump sum field is empty
        if (lumpsum.getText().toString().trim().length() == 0) {
            return;
        }

        int iRate = Integer.parseInt(tv.getText().toString());
        double dblLumpsum = Double.parseDouble(lumpsum.getText().toString());
        double fv = calculateFV(dblLumpsum, iRate, ageForC);

        myValOne = fv;

        // DecimalFormat applies only the last grouping interval of the pattern, so digits are
        // grouped in threes: 161051 shows as 161,051.
        DecimalFormat formatter = new DecimalFormat("#,##,##,###");
        String yourFormattedString = formatter.format(Math.round(fv));
        fvVal.setText(yourFormattedString);


            double secondAmount = FVfromIntent;

            // The gap the monthly instalments must fill; it is zero or negative once the lump
            // sum's growth reaches the target.
            double amountFW = secondAmount-myValOne;


            double sipValue =  pmt(amountFW,iRate,ageForC);

        // A shortfall of zero or less means no instalment is needed, so "0" is shown instead of a
        // negative amount.
        if(sipValue>0){
         String yourFormattedStringSIP = formatter.format(Math.round(sipValue));
        sip.setText(yourFormattedStringSIP);
        } else {
            sip.setText("0");
        }

    }

    /**
     * Sinking-fund payment: the level monthly deposit that, compounded monthly at rate_per_period
     * / 12 percent over number_of_payments years, grows to future_value. The sign is flipped first
     * so that the negative numerator and the negative denominator give a positive result.
     */
    private double pmt(double future_value, int rate_per_period, int number_of_payments) {

        double fv = -future_value;

        double iRate = rate_per_period;

        double iperiod = number_of_payments;

        double yearPer = 12.00;

        double PMT = 0;

        // One month's growth factor, for example 1 + 0.10 / 12 ≈ 1.008333 at a 10 percent yearly
        // rate.
        double monthlyFactor = (1+(iRate/100)/yearPer);

        // Years are turned into months: 5 years gives 60 payments.
        double period = iperiod * yearPer;

        // At a rate of 0 the formula below is 0/0: the shortfall is split evenly over the months.
        if (iRate == 0) {
            return -fv / period;
        }

        // Equal to shortfall × i / ((1 + i)^n − 1). With a shortfall of 338949, i = 0.008333 and n
        // = 60: (1.008333)^60 ≈ 1.6453, so the payment is 2824.58 / 0.6453 ≈ 4377.
        PMT = ((iRate/100)/yearPer * fv) / (1 - Math.pow(monthlyFactor,period));

        return PMT;



    }

    /**
     * Compounds the lump sum once a year at iRate percent for period years: 100000 at 10 percent
     * over 5 years is 100000 × 1.1^5 = 161051. A rate of 0 returns the lump sum unchanged.
     */
    private double calculateFV(double lumpSum, int iRate, int period) {


        double myAmount = lumpSum;
        double myrate = iRate;
        double myPeriod = period;

        double myRateFinal = 1 + (myrate / 100);
        double fv = myAmount * Math.pow(myRateFinal,myPeriod);

        return fv;

    }


    private void showEditDialog() {
        FragmentManager fm = getSupportFragmentManager();

        // The tag lets the fragment manager identify this dialog instance.
        SubmitDialog submitDialog = new SubmitDialog();
        submitDialog.show(fm, "fragment_edit_name");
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
                // The toolbar's home button opens the drawer rather than navigating up.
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


                        // Every item except "how" starts its activity and finishes this screen;
                        // "how" only checks itself and closes the drawer.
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

                        return true;
                    }
                });
    }






}
