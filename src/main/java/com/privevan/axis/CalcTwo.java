package com.privevan.axis;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Second calculator screen. The age at which the child will start the course is picked with the
 * minus and plus buttons and must be above the child's age saved by CalcOne. It is stored under
 * Maturedage in the "MyPrefs" file before moving on to CalcThree.
 */
public class CalcTwo extends DrawerScreen {
    TextView tv;
    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String Age = "AgeKey";
    public static final String Maturedage = "maturedageKey";
    SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_screen_two);
        setupScreen(R.id.how);

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        final int age = sharedpreferences.getInt(Age, 0);

        tv = (TextView) findViewById(R.id.startAge);
        // The saved start age, else the child's age, from which plus counts up.
        tv.setText(String.valueOf(sharedpreferences.getInt(Maturedage, age)));

        TextView header = (TextView) findViewById(R.id.header);
        TextView years = (TextView) findViewById(R.id.tvText);
        Button prev = (Button) findViewById(R.id.previous);
        Button next = (Button) findViewById(R.id.next);
        header.setTypeface(RobotoMedium);
        years.setTypeface(RobotoMedium);
        prev.setTypeface(RobotoRegular);
        next.setTypeface(RobotoRegular);

        findViewById(R.id.minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(tv.getText().toString());
                if (count >= 1) {
                    count--;
                    tv.setText(String.valueOf(count));
                }
            }
        });

        findViewById(R.id.plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(tv.getText().toString());
                if (count < 30) {
                    count++;
                    tv.setText(String.valueOf(count));
                }
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int startAge = Integer.parseInt(tv.getText().toString());
                // The result screens count the years until the course as start age less age.
                if (startAge <= age) {
                    Snackbar.make(main_content, R.string.start_refused, Snackbar.LENGTH_SHORT).show();
                } else {
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putInt(Maturedage, startAge);
                    editor.commit();

                    startActivity(new Intent(getApplicationContext(), CalcThree.class));
                    finish();
                }
            }
        });

        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), CalcOne.class));
                finish();
            }
        });
    }
}
