/*
 * Projects an amount forward by compound growth over a number of years and shows the result,
 * letting the user change the amount and a whole-number percentage rate. The age, starting amount
 * and threshold value arrive as Intent extras. onCreate stores them in fields, fills the views and
 * calls editcount once, so the projected value appears on entry. Each edit of the amount or step
 * of the rate reruns editcount, which passes amount, rate and age to fv and writes the rounded,
 * grouped result. An amount at or below the threshold hands off to CalcSeven_From_Max instead, and
 * the help and revise buttons first clear eight entries in the shared "MyPrefs" preferences.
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
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Calendar;

public class CalcSeven_MaxVal extends AppCompatActivity {
	/**
	 * tv holds the rate as integer text, read by the step buttons and by editcount; fv2 shows the
	 * projected value.
	 */
	TextView tv, fv2;
	Button revise, minus, plus, help;
	EditText et;
    
    private CoordinatorLayout main_content;
    private DrawerLayout mDrawerLayout;
    
    /**
     * These are the preference file and keys that help and revise clear; all eight keys listed
     * here are removed by each of those buttons.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String Age = "AgeKey";
    public static final String Course = "courseKey";
    public static final String Graduation = "gradKey";
    public static final String Country = "countryKey";
    public static final String Maturedage = "maturedageKey";
    public static final String FutureValue = "futureKey";
    public static final String pEduCost = "eduKey";
    public static final String pLivingCost = "livingKey";
    
    SharedPreferences sharedpreferences;
    
    /**
     * These are filled from Intent extras in onCreate, and missing extras default to 0. age is
     * both the number of compounding years and the offset added to the current year. FvfromIntent
     * is the threshold that triggers the switch to CalcSeven_From_Max.
     */
    int age;
    Double Amt, FvfromIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.calc_seven_two);
		// The keyboard stays hidden on entry; the amount field only shows its cursor after it is
		// tapped.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        
		Intent in = getIntent();
		age = in.getIntExtra("AGE", 0);
		Amt = in.getDoubleExtra("FInalValue", 0);		
		FvfromIntent = in.getDoubleExtra("FVFROMINTENT", 0);

		TextView one = (TextView) findViewById(R.id.tvOne);
		TextView four = (TextView) findViewById(R.id.tvThree);
		TextView six = (TextView) findViewById(R.id.tvFour);
		TextView yearValue = (TextView) findViewById(R.id.tvFive);
		TextView two = (TextView) findViewById(R.id.tv1);
		TextView three = (TextView) findViewById(R.id.tvnine);
		revise = (Button) findViewById(R.id.revise);
		minus = (Button) findViewById(R.id.minus);
		plus = (Button) findViewById(R.id.plus);
		help = (Button) findViewById(R.id.help);
		et = (EditText) findViewById(R.id.etOne);
		fv2 = (TextView)findViewById(R.id.etEditTwo);
		tv = (TextView)findViewById(R.id.etText);

		Typeface RobotoMedium =  Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium_0.ttf");
		Typeface RobotoRegular =  Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");

		one.setTypeface(RobotoMedium);
		two.setTypeface(RobotoMedium);
		three.setTypeface(RobotoMedium);
		six.setTypeface(RobotoMedium);
		yearValue.setTypeface(RobotoMedium);
		four.setTypeface(RobotoMedium);
		revise.setTypeface(RobotoRegular);
		help.setTypeface(RobotoRegular);
		et.setTypeface(RobotoMedium);
		fv2.setTypeface(RobotoMedium);

		// Math.round gives a whole number, so a passed amount of 250000.6 shows as 250001. The
		// text is set before the TextWatcher is attached, so it triggers neither a hand-off nor a
		// recalculation; that is why editcount is called explicitly at the end of onCreate.
		et.setText(String.valueOf(Math.round(Amt)));

		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// With age 12, the label shows the current year plus 12, matching the 12 compounding years
		// that fv applies.
		int finalYear = year + age;

		yearValue.append(" "+ String.valueOf(finalYear));
		
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_menu);
        ab.setDisplayHomeAsUpEnabled(true);                        
        
        main_content = (CoordinatorLayout) findViewById(R.id.main_content);
        
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Drawer wiring is skipped when the layout has no navigation view.
        if (navigationView != null) {
                setupDrawerContent(navigationView);
        }

		et.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				et.setCursorVisible(true);
			}
		});
		
		et.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// An amount at or below the target value switches to the other calculation screen
				if(et.getText().toString().trim().length()>0 && Double.parseDouble(et.getText().toString()) <= FvfromIntent) {
					// The hand-off passes the age, threshold and entered amount under new extra
					// names. finish removes this screen, so back does not return to it.
					Intent in = new Intent(getApplicationContext(), CalcSeven_From_Max.class);
				    in.putExtra("AgeForC", age);
				    in.putExtra("FUTURE", FvfromIntent);
				    in.putExtra("AMOUNT", Double.parseDouble(et.getText().toString()));
				    startActivity(in);
				    finish();
				}
				else if(et.getText().toString().trim().length()>0) {
					editcount();
				}
			}
		});

		minus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The rate text is parsed on each tap. The lower bound is 0, and editcount only
				// reruns when the value actually changes.
				int count = Integer.parseInt(tv.getText().toString());
				if(count > 0) {
					count--;
					tv.setText(String.valueOf(count));
					editcount();
				}
			}
		});
		
		plus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int count = Integer.parseInt(tv.getText().toString());
				// The upper bound is 100, so the rate stays within 0..100; at 100 the tap does
				// nothing.
				if(count < 100) {
					count++;
					tv.setText(String.valueOf(count));
					editcount();
				}
			}
		});

		help.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same eight keys are cleared as in revise. commit writes synchronously, so
				// the entries are gone before the dialog opens.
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
                
                // commit finishes writing before CalcOne starts, so that screen finds none of the
                // removed entries. finish drops this screen from the back stack.
                editor.commit();
				
				Intent in = new Intent(getApplicationContext(), CalcOne.class);
				startActivity(in);
				finish();
			}
		});

		editcount();
	}

	/**
	 * Recomputes the projected value from the current amount text, the rate in tv and age, then
	 * writes it to fv2. For example, amount 100000, rate 6 and age 10 give 100000 × 1.06^10 ≈
	 * 179084.77, which is rounded to 179085.
	 */
	private void editcount() {
		// nothing to calculate while the amount field is cleared
		if (et.getText().toString().trim().length() == 0) {
			return;
		}
		String inflationrate =	tv.getText().toString();
		int rate = Integer.parseInt(inflationrate);
		double Amount = Double.parseDouble(et.getText().toString());
		double FvValue = fv(Amount, rate, age);
		// DecimalFormat uses only the interval after the last grouping separator, so this pattern
		// groups in threes: 179085 becomes "179,085" and 1234567 becomes "1,234,567".
		DecimalFormat formatter = new DecimalFormat("#,##,##,###");	
		fv2.setText(formatter.format(Math.round(FvValue)));
	}

	/**
	 * Shows SubmitDialog through the support fragment manager under the tag "fragment_edit_name".
	 */
	private void showEditDialog() {
		
		FragmentManager fm = getSupportFragmentManager();
		SubmitDialog submitDialog = new SubmitDialog();
		submitDialog.show(fm, "fragment_edit_name");
	}

	/**
	 * Compound growth is amount × (1 + rate/100)^years, and a rate of 0 or 0 years returns the
	 * amount unchanged. The rate is converted to double before dividing, so 6 becomes 0.06 rather
	 * than the 0 that integer division would give.
	 */
	private double fv(double amount, int inflationRate,
			int years) {

		double myAmount = amount;
		double myrate = inflationRate;
		double myPeriod = years;
		double rate = (1 + (myrate / 100));
		double fvf = myAmount * (Math.pow(rate, myPeriod));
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
            case android.R.id.home:
                    mDrawerLayout.openDrawer(GravityCompat.START);
                    return true;
            }

            return super.onOptionsItemSelected(item);
    }
    
    /**
     * Home, why, what and article start their screen and finish this one, while how only closes
     * the drawer and stays here. Every branch checks the item and closes the drawer, and returning
     * true marks the selection as handled.
     */
    private void setupDrawerContent(final NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                        @Override
                        public boolean onNavigationItemSelected(MenuItem menuItem) {
                        	Intent home, why, what, article;
                        	int id = menuItem.getItemId();
                            switch (id) {
                            case R.id.home:
                                    home = new Intent(getApplicationContext(), MainActivity.class);                                    
                                    menuItem.setChecked(true);
                                    mDrawerLayout.closeDrawers();   
                                    startActivity(home);
                                	finish();
                                    break;
                            case R.id.why:
                                	why = new Intent(getApplicationContext(), WhyPage.class); 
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
                            	what = new Intent(getApplicationContext(), WhatPage_Main.class); 
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();                                                                        
                                startActivity(what);
                            	finish();
                                
                                break;
                            case R.id.article:
                            	article = new Intent(getApplicationContext(), Articles.class); 
                                menuItem.setChecked(true);
                                mDrawerLayout.closeDrawers();                                                                        
                                startActivity(article);
                            	finish();                                
                           
                                break;
                            }
                            return true;
                    }
            }            
        );
}
}
