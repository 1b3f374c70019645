/*
 * Presents a yes/no choice and routes to the next screen from the answer, with a previous button
 * back to CalcFive. The country saved under "countryKey" in the shared "MyPrefs" preferences is
 * read once in onCreate and decides where "no" leads: Calc_India for India, CalcSix_No otherwise.
 * Each button starts its target activity and finishes this one. The toolbar's home button opens a
 * navigation drawer whose items lead to the app's top-level pages.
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

public class CalcSix extends AppCompatActivity {
	/**
	 * Holds the country read from preferences in onCreate; it is null when nothing is stored under
	 * the key.
	 */
	String mCountry;
	
    private CoordinatorLayout main_content;
    private DrawerLayout mDrawerLayout;
    
    /**
     * These are the same file name and country key that CalcSeven_MaxVal clears on help and
     * revise. The value read here is whatever is stored under that key, or null after it is
     * cleared.
     */
    public static final String MyPREFERENCES = "MyPrefs";    
    public static final String Country = "countryKey";
    SharedPreferences sharedpreferences;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calc_screen_six);

		Button yes = (Button) findViewById(R.id.yes);
		Button no = (Button) findViewById(R.id.no);
		Button prev = (Button) findViewById(R.id.previous);
		TextView cost = (TextView) findViewById(R.id.cost);
		TextView header = (TextView) findViewById(R.id.header6);
		TextView headertext = (TextView) findViewById(R.id.headertext6);

		// Fonts are loaded from the app's assets on each creation: medium for the labels, regular
		// for the buttons.
		Typeface RobotoMedium =  Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium_0.ttf");
		Typeface RobotoRegular =  Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
		
		no.setTypeface(RobotoRegular);
		yes.setTypeface(RobotoRegular);
		prev.setTypeface(RobotoRegular);
		cost.setTypeface(RobotoMedium);
		header.setTypeface(RobotoMedium);
		headertext.setTypeface(RobotoMedium);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // The menu icon replaces the up arrow, and onOptionsItemSelected turns its tap into
        // opening the drawer.
        ab.setHomeAsUpIndicator(R.drawable.ic_menu);
        ab.setDisplayHomeAsUpEnabled(true);                        
        
        main_content = (CoordinatorLayout) findViewById(R.id.main_content);
        
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Skipped when the layout has no navigation view.
        if (navigationView != null) {
                setupDrawerContent(navigationView);
        }
		
		sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        
        // Read once here, so a change to the preference while this screen is open is not seen by
        // the no button.
        mCountry = sharedpreferences.getString(Country, null);
        
		// Yes always goes to CalcSix_Yes, whatever the country.
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getApplicationContext(), CalcSix_Yes.class);
				startActivity(in);
				finish();
			}
		});

		no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Calling equalsIgnoreCase on the literal keeps a null country from throwing.
				// "INDIA" or "india" goes to Calc_India, while null or any other value, such as
				// "india " with a trailing space, falls to CalcSix_No.
				if("India".equalsIgnoreCase(mCountry)) {
					Intent in = new Intent(getApplicationContext(), Calc_India.class);
					startActivity(in);
					finish();
				}
				else {
					Intent in = new Intent(getApplicationContext(), CalcSix_No.class);
					startActivity(in);
					finish();
				}
			}
		});

		// Starts a new CalcFive and finishes this screen, so back from CalcFive does not land
		// here.
		prev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getApplicationContext(), CalcFive.class);
				startActivity(in);
				finish();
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
            // Only the home button is handled here; it opens the drawer from the start edge.
            switch (item.getItemId()) {
            case android.R.id.home:
                    mDrawerLayout.openDrawer(GravityCompat.START);
                    return true;
            }

            return super.onOptionsItemSelected(item);
    }
    
    /**
     * Routes the same way as in CalcSeven_MaxVal. Home, why, what and article open their page and
     * finish this one, how just closes the drawer, and returning true marks every selection as
     * handled.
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
