/*
 * Robolectric tests of the result screens, which show the cost today grown by a yearly rate to the
 * target year and the monthly saving that reaches it. Most cases save answers with the child at
 * eight and the studies at eighteen, which gives a ten-year horizon. saving() passes those ten
 * years directly. Helpers compare the shown amounts with the same compound growth and #,###
 * formatting computed here, then follow Next to check the extras sent to CalcSeven.
 */
package com.privevan.axis;

import static com.privevan.axis.Screens.click;
import static com.privevan.axis.Screens.follow;
import static com.privevan.axis.Screens.prefs;
import static com.privevan.axis.Screens.startedName;
import static com.privevan.axis.Screens.text;
import static com.privevan.axis.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalcResultTest {

    /**
     * This is the suffix the target-year labels end with: a space, then the current year plus the
     * ten years between ages 8 and 18.
     */
    private static final String YEAR = " " + (Calendar.getInstance().get(Calendar.YEAR) + 10);

    /**
     * Rounds to a whole amount and groups thousands; for example, 259374.246 becomes "259,374".
     */
    private static String money(double amount) {
        return new DecimalFormat("#,###").format(Math.round(amount));
    }

    /**
     * Compound growth over ten years: 100000 at rate 10 gives 100000 × 1.1^10 ≈ 259374.25.
     */
    private static double grown(double amount, int rate) {
        return amount * Math.pow(1 + rate / 100.0, 10);
    }

    /** Ten years at the starting 8%, then one step of button to rate; next sends that value. */
    private static void assertSendsFutureValue(Activity screen, double today, int button, int rate) {
        assertTrue(text(screen, R.id.tvSix).endsWith(YEAR));
        // The screens open at 8%, so before any tap the future value is today × 1.08^10.
        assertEquals(money(grown(today, 8)), text(screen, R.id.etEditThree));
        // One tap of plus or minus moves the rate by one point, to 9 or 7.
        click(screen, button);
        assertEquals(String.valueOf(rate), text(screen, R.id.etText));
        assertEquals(money(grown(today, rate)), text(screen, R.id.etEditThree));
        assertNextSends(screen, grown(today, rate));
    }

    /** Next opens CalcSeven with the future value and the ten years until the studies. */
    private static void assertNextSends(Activity screen, double future) {
        click(screen, R.id.next);
        Intent next = Screens.started(screen);
        assertEquals(CalcSeven.class.getName(), next.getComponent().getClassName());
        // FUTURE is sent unrounded while the screen shows it rounded, hence the 1e-6 tolerance
        // rather than a text match.
        assertEquals(future, next.getDoubleExtra("FUTURE", 0), 1e-6);
        // AgeForC is the number of years from the saved age 8 to the start age 18.
        assertEquals(10, next.getIntExtra("AgeForC", 0));
    }

    /**
     * Opens CalcSeven directly with a target and ten years, skipping the earlier steps.
     */
    private static CalcSeven saving(double target) {
        return Screens.start(CalcSeven.class, new Intent(RuntimeEnvironment.getApplication(), CalcSeven.class)
                .putExtra("FUTURE", target).putExtra("AgeForC", 10));
    }

    @Test
    public void costTodayGrowsByInflationToTheTargetYear() {
        Screens.answers(8, 18, "Medicine", "Graduation", "India");
        CalcSix six = Screens.start(CalcSix.class);
        click(six, R.id.no);
        Calc_India india = follow(six, Calc_India.class);
        // For India a single cost is shown, and it is the whole base for growth.
        assertEquals("2,500,000", text(india, R.id.etOne));
        assertSendsFutureValue(india, 2500000, R.id.plus, 9);

        Screens.answers(8, 18, "Medicine", "Graduation", "USA");
        six = Screens.start(CalcSix.class);
        click(six, R.id.no);
        CalcSix_No abroad = follow(six, CalcSix_No.class);
        // Abroad, two amounts are shown and growth uses their sum, 20,000,000 + 10,000,000 =
        // 30,000,000; minus then lowers the rate to 7.
        assertEquals("20,000,000", text(abroad, R.id.etOne));
        assertEquals("10,000,000", text(abroad, R.id.etEditTwo));
        assertSendsFutureValue(abroad, 30000000, R.id.minus, 7);
    }

    @Test
    public void savingsAtTodaysTotalGrowAtTheirRate() {
        Screens.answers(8, 18, "Medicine", "Graduation", "India");
        CalcSix six = Screens.start(CalcSix.class);
        click(six, R.id.yes);
        CalcSix_Yes yes = follow(six, CalcSix_Yes.class);
        // 3,100,000 is above the 2,500,000 cost today for these answers, so Next goes to the
        // larger-amount screen, which grows the savings themselves.
        type(yes, R.id.etEdit, "3100000");
        click(yes, R.id.next);

        CalcSix_Yes_LargerAmount larger = follow(yes, CalcSix_Yes_LargerAmount.class);
        assertEquals("3,100,000", text(larger, R.id.etOne));
        assertTrue(text(larger, R.id.tvThree).endsWith(YEAR));
        assertEquals(money(grown(3100000, 8)), text(larger, R.id.etEditTwo));
        click(larger, R.id.plus);
        assertEquals(money(grown(3100000, 9)), text(larger, R.id.etEditTwo));
        assertNextSends(larger, grown(3100000, 9));
    }

    @Test
    public void savingsBelowTodaysTotalShowTheCostInTheTargetYear() {
        Screens.answers(8, 18, "Engineering", "Graduation", "India");
        CalcSix_Yes yes = Screens.start(CalcSix_Yes.class);
        // For these answers this amount must lead to the India lower screen, whose growth base is
        // 800,000.
        type(yes, R.id.etEdit, "1199999");
        click(yes, R.id.next);
        assertSendsFutureValue(follow(yes, Calc__yes_lower_India.class), 800000, R.id.plus, 9);

        Screens.answers(8, 18, "Engineering", "Graduation", "UK");
        yes = Screens.start(CalcSix_Yes.class);
        type(yes, R.id.etEdit, "1000");
        click(yes, R.id.next);
        CalcSix_Yes_lower lower = follow(yes, CalcSix_Yes_lower.class);
        // For the UK the second amount shows 4,500,000, and growth starts from a 13,500,000 total.
        assertEquals("4,500,000", text(lower, R.id.etEditTwo));
        assertSendsFutureValue(lower, 13500000, R.id.minus, 7);

        yes = Screens.start(CalcSix_Yes.class);
        // An empty amount must still lead to CalcSix_Yes_lower instead of failing.
        type(yes, R.id.etEdit, "");
        click(yes, R.id.next);
        follow(yes, CalcSix_Yes_lower.class);
    }

    @Test
    public void monthlySavingBringsTheLumpSumUpToTheTarget() {
        double target = grown(2500000, 9);
        CalcSeven seven = saving(target);
        assertTrue(text(seven, R.id.tvFive).endsWith(YEAR));
        type(seven, R.id.etOne, "100000");
        // The lump sum starts growing at 10%: 100000 × 1.1^10 = 259374.25, shown as "259,374".
        assertEquals("259,374", text(seven, R.id.etEditTwo));
        click(seven, R.id.plus);
        assertEquals(money(grown(100000, 11)), text(seven, R.id.etEditTwo));

        // The monthly figure is checked as an annuity. With r = 0.11/12 and 120 payments, the
        // grown lump sum plus monthly × ((1+r)^120 − 1)/r must reach the target. The tolerance is
        // half a unit of the rounded monthly amount times that factor.
        double monthly = Double.parseDouble(text(seven, R.id.etEditThree).replace(",", ""));
        double r = 0.11 / 12;
        double saved = grown(100000, 11) + monthly * (Math.pow(1 + r, 120) - 1) / r;
        assertEquals(target, saved, 0.5 * (Math.pow(1 + r, 120) - 1) / r);

        // Eleven minus taps take the rate from 11 to 0. The lump sum then stays flat, and the
        // monthly saving is the remaining gap spread evenly over 120 months.
        Screens.clickTimes(seven, R.id.minus, 11);
        assertEquals("0", text(seven, R.id.etText));
        assertEquals(money((target - 100000) / 120), text(seven, R.id.etEditThree));

        // Clearing the lump sum must show 0 in both results rather than fail.
        type(seven, R.id.etOne, "");
        assertEquals("0", text(seven, R.id.etEditTwo));
        assertEquals("0", text(seven, R.id.etEditThree));
    }

    @Test
    public void aLumpSumAtTheTargetNeedsNoMonthlySavingUntilLowered() {
        CalcSeven seven = saving(500000);
        // A lump sum that reaches the target moves CalcSeven to CalcSeven_MaxVal at once, carrying
        // the amount.
        type(seven, R.id.etOne, "500000");
        CalcSeven_MaxVal max = follow(seven, CalcSeven_MaxVal.class);
        assertEquals("500000", text(max, R.id.etOne));
        assertEquals(money(grown(500000, 10)), text(max, R.id.etEditTwo));
        assertTrue(text(max, R.id.tvFive).endsWith(YEAR));

        // MaxVal recomputes the projection as the amount changes; emptying the field and then
        // lowering the rate to 9 must not fail.
        type(max, R.id.etOne, "600000");
        assertEquals(money(grown(600000, 10)), text(max, R.id.etEditTwo));
        type(max, R.id.etOne, "");
        click(max, R.id.minus);
        assertEquals("9", text(max, R.id.etText));
        // Below the 500,000 target, MaxVal hands off to CalcSeven_From_Max. That screen grows the
        // prefilled amount at 10% and shows a monthly saving above zero.
        type(max, R.id.etOne, "150000");
        CalcSeven_From_Max lower = follow(max, CalcSeven_From_Max.class);
        assertEquals("150000", text(lower, R.id.etOne));
        assertEquals(money(grown(150000, 10)), text(lower, R.id.etEditTwo));
        assertTrue(Double.parseDouble(text(lower, R.id.etEditThree).replace(",", "")) > 0);
    }

    @Test
    public void reviseAndHelpClearTheAnswers() {
        Screens.answers(8, 18, "Medicine", "Graduation", "India");
        CalcSeven seven = saving(500000);
        // Revise must clear every saved answer and return to CalcOne.
        click(seven, R.id.revise);
        assertTrue(prefs().getAll().isEmpty());
        assertEquals("CalcOne", startedName(seven));

        Screens.answers(8, 18, "Medicine", "Graduation", "India");
        // Help also clears the answers, and it shows SubmitDialog under the tag
        // fragment_edit_name.
        click(seven, R.id.help);
        assertTrue(prefs().getAll().isEmpty());
        assertHelpShown(seven);

        Screens.answers(8, 18, "Medicine", "Graduation", "India");
        CalcSeven_MaxVal max = Screens.start(CalcSeven_MaxVal.class);
        click(max, R.id.help);
        assertTrue(prefs().getAll().isEmpty());
        assertHelpShown(max);

        Screens.answers(8, 18, "Medicine", "Graduation", "India");
        click(max, R.id.revise);
        assertTrue(prefs().getAll().isEmpty());
        assertEquals("CalcOne", startedName(max));
    }

    private static void assertHelpShown(AppCompatActivity screen) {
        // Finds the dialog by the tag the screens use and checks its message. Dismissing it leaves
        // the screen ready for the next click.
        SubmitDialog help = (SubmitDialog) screen.getSupportFragmentManager().findFragmentByTag("fragment_edit_name");
        Dialog dialog = help.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(R.string.help_text),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        help.dismiss();
    }
}
