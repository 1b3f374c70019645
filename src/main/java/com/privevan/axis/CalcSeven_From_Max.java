package com.privevan.axis;

import android.os.Bundle;

/**
 * CalcSeven opened by CalcSeven_MaxVal with an amount at or below the target: the lump-sum field
 * starts with that amount, so its projection and the monthly saving show at once.
 */
public class CalcSeven_From_Max extends CalcSeven {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lumpsum.setText(String.valueOf(Math.round(getIntent().getDoubleExtra("AMOUNT", 0))));
    }
}
