/*
 * Page on why to plan early. It sets up its layout and the shared drawer with its own item
 * R.id.why, then applies the fonts.
 */
package com.privevan.axis;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Page on why to plan early for a child's studies.
 */
public class WhyPage extends DrawerScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.why_page);
        // setupScreen loads RobotoMedium and RobotoRegular, so it must come before the setTypeface
        // calls below.
        setupScreen(R.id.why);

        ((TextView) findViewById(R.id.mTextOne)).setTypeface(RobotoMedium);
        ((TextView) findViewById(R.id.mTextTwo)).setTypeface(RobotoRegular);
        ((TextView) findViewById(R.id.mTextThree)).setTypeface(RobotoRegular);
        ((TextView) findViewById(R.id.mTextFour)).setTypeface(RobotoRegular);
    }
}
