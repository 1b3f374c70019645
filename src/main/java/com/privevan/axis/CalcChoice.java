/*
 * Shared body of the calculator's choice steps. A subclass passes the question text, the array of
 * choices, the preferences key and the steps before and after. onCreate fills a spinner from the
 * array and preselects any answer saved under the key. Next writes the selected text to "MyPrefs"
 * and moves on, while Previous moves back without saving. Both moves finish this screen, so the
 * steps replace one another rather than stack.
 */
package com.privevan.axis;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Calculator step that stores one choice from a list in the "MyPrefs" file, as it is shown, for
 * the fee look-up of the result screens. CalcThree, CalcFour and CalcFive are its steps.
 */
public abstract class CalcChoice extends DrawerScreen {
    /**
     * This is the same file name that CalcTwo and the tests use, so all answers share one
     * preferences file.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    SharedPreferences sharedpreferences;

    /**
     * These are resource ids: question names a string and choices names a string array.
     */
    private final int question, choices;
    private final String key;
    private final Class<?> previousStep, nextStep;

    /**
     * previousStep and nextStep are the activity classes started by the Previous and Next buttons.
     */
    protected CalcChoice(int question, int choices, String key, Class<?> previousStep, Class<?> nextStep) {
        this.question = question;
        this.choices = choices;
        this.key = key;
        this.previousStep = previousStep;
        this.nextStep = nextStep;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_screen_choice);
        setupScreen(R.id.how);

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        TextView header = (TextView) findViewById(R.id.header);
        header.setText(question);
        header.setTypeface(RobotoMedium);

        // items is also searched below for the saved answer. With nothing saved, getString gives
        // null, indexOf gives -1, and Math.max turns that into 0, the first choice. A saved text
        // no longer in the array falls back the same way.
        String[] items = getResources().getStringArray(choices);
        final Spinner choice = (Spinner) findViewById(R.id.choice);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        choice.setAdapter(adapter);
        // The saved choice, if any, is shown again.
        choice.setSelection(Math.max(0, Arrays.asList(items).indexOf(sharedpreferences.getString(key, null))));

        Button prev = (Button) findViewById(R.id.previous);
        Button next = (Button) findViewById(R.id.next);
        prev.setTypeface(RobotoRegular);
        next.setTypeface(RobotoRegular);

        // The shown text is saved, not its index, so later screens match on the string. commit
        // writes synchronously, before the next step is started.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(key, choice.getSelectedItem().toString());
                editor.commit();

                startActivity(new Intent(getApplicationContext(), nextStep));
                // finish removes this step, so Back does not return to it.
                finish();
            }
        });

        // Previous drops the current spinner selection; only Next saves.
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), previousStep));
                finish();
            }
        });
    }
}
