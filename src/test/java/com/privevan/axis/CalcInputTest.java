/*
 * Robolectric tests of the calculator's input steps. They walk CalcOne through CalcFive with the
 * Screens helpers and check what each step writes to "MyPrefs". They also check that bad ages are
 * refused, that saved answers reappear, that Previous goes back a step, and that readFees has an
 * entry for every course, type and country offered. Each step is started from the intent the
 * previous one fired, so the extras and order match a real run.
 */
package com.privevan.axis;

import static com.privevan.axis.Screens.click;
import static com.privevan.axis.Screens.clickTimes;
import static com.privevan.axis.Screens.follow;
import static com.privevan.axis.Screens.prefs;
import static com.privevan.axis.Screens.startedName;
import static com.privevan.axis.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalcInputTest {

    /**
     * Selects the spinner entry whose text equals item, then presses Next so CalcChoice saves it.
     * An item not in the list leaves the selection as it was.
     */
    private static void choose(Activity step, String item) {
        Spinner choice = (Spinner) step.findViewById(R.id.choice);
        for (int i = 0; i < choice.getCount(); i++) {
            if (item.equals(choice.getItemAtPosition(i))) {
                choice.setSelection(i);
            }
        }
        click(step, R.id.next);
    }

    @Test
    public void answersAreSavedStepByStepUpToTheSavingsQuestion() {
        CalcOne one = Screens.start(CalcOne.class);
        // Eight plus taps must yield the age 8 that is checked below, both on CalcTwo and as
        // AgeKey.
        clickTimes(one, R.id.plus, 8);
        click(one, R.id.one_next);
        assertTrue(one.isFinishing());

        CalcTwo two = follow(one, CalcTwo.class);
        // CalcTwo shows the child's age because no start age is saved yet; ten plus taps then give
        // 18.
        assertEquals("8", text(two, R.id.startAge));
        clickTimes(two, R.id.plus, 10);
        click(two, R.id.next);

        CalcThree three = follow(two, CalcThree.class);
        choose(three, "Medicine");
        CalcFour four = follow(three, CalcFour.class);
        choose(four, "Post Graduation");
        CalcFive five = follow(four, CalcFive.class);
        choose(five, "USA");
        // CalcFive finishes once Next saves the country.
        assertTrue(five.isFinishing());

        assertEquals(8, prefs().getInt("AgeKey", 0));
        assertEquals(18, prefs().getInt("maturedageKey", 0));
        assertEquals("Medicine", prefs().getString("courseKey", null));
        assertEquals("Post Graduation", prefs().getString("gradKey", null));
        assertEquals("USA", prefs().getString("countryKey", null));

        CalcSix six = follow(five, CalcSix.class);
        click(six, R.id.no);
        CalcSix_No cost = follow(six, CalcSix_No.class);
        // For Medicine, Post Graduation and USA, the abroad cost screen shows these two fee
        // amounts.
        assertEquals("25,000,000", text(cost, R.id.etOne));
        assertEquals("8,000,000", text(cost, R.id.etEditTwo));
    }

    @Test
    public void anAgeOfZeroAndAStartAgeNotAboveItAreRefused() {
        CalcOne one = Screens.start(CalcOne.class);
        // With the age left at zero, Next is refused: a Snackbar shows the message, nothing
        // starts, the screen stays open and no age is saved.
        click(one, R.id.one_next);
        assertTrue(Screens.shows(one, "Please enter child's age 1-18"));
        assertNull(startedName(one));
        assertFalse(one.isFinishing());
        assertFalse(prefs().contains("AgeKey"));

        // Saving age 8 directly makes CalcTwo open showing 8. Next then fails the rule that the
        // start age must be above the age (8 <= 8).
        prefs().edit().putInt("AgeKey", 8).commit();
        CalcTwo two = Screens.start(CalcTwo.class);
        click(two, R.id.next);
        assertTrue(Screens.shows(two, two.getString(R.string.start_refused)));
        assertNull(startedName(two));
        assertFalse(two.isFinishing());
        assertFalse(prefs().contains("maturedageKey"));
    }

    @Test
    public void savedAnswersShowAgainAndPreviousGoesBackAStep() {
        // The answers are written straight to "MyPrefs", so each screen can be opened on its own.
        Screens.answers(8, 20, "Management", "Post Graduation", "UK");
        assertEquals("8", text(Screens.start(CalcOne.class), R.id.one_age));
        CalcTwo two = Screens.start(CalcTwo.class);
        assertEquals("20", text(two, R.id.startAge));
        click(two, R.id.previous);
        assertEquals("CalcOne", startedName(two));

        CalcFour four = Screens.start(CalcFour.class);
        // CalcChoice preselects the saved text rather than the first entry.
        assertEquals("Post Graduation", ((Spinner) four.findViewById(R.id.choice)).getSelectedItem());
        click(four, R.id.previous);
        assertEquals("CalcThree", startedName(four));
        assertTrue(four.isFinishing());
    }

    @Test
    public void everyOfferedCombinationHasAFeeEntry() {
        // Any saved answers will do here; the screen is needed only for its resources and
        // readFees.
        Screens.answers(8, 18, "Engineering", "Graduation", "India");
        CalcSix_No screen = Screens.start(CalcSix_No.class);
        for (String course : screen.getResources().getStringArray(R.array.courses)) {
            for (String type : screen.getResources().getStringArray(R.array.course_types)) {
                for (String country : screen.getResources().getStringArray(R.array.countries)) {
                    // readFees takes course, country and type in that order, unlike the nesting of
                    // the loops. The first two values it returns must both be positive.
                    ArrayList<Double> fee = screen.readFees(course, country, type);
                    assertNotNull(course + " " + type + " " + country, fee);
                    assertTrue(fee.get(0) > 0 && fee.get(1) > 0);
                }
            }
        }
    }
}
