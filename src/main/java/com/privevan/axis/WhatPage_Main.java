package com.privevan.axis;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Page on what the planner works out: the cost of the studies in the target year and the monthly
 * saving that covers it.
 */
public class WhatPage_Main extends DrawerScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.what_page);
        setupScreen(R.id.what);

        ((TextView) findViewById(R.id.mTextOne)).setTypeface(RobotoMedium);
        ((TextView) findViewById(R.id.mTextTwo)).setTypeface(RobotoRegular);
        ((TextView) findViewById(R.id.mTextThree)).setTypeface(RobotoRegular);
        ((TextView) findViewById(R.id.mTextFour)).setTypeface(RobotoRegular);
    }
}
