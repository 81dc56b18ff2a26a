/*
 * Drives CalculateActivity under Robolectric for each of the twelve equation ids, checking both
 * labels, both hints, the answer caption and one computed answer per id, then checks that empty,
 * zero or non-numeric input is refused. open builds the screen from an intent carrying the id,
 * calculate types both fields, clicks the button and reads the answer text back, and field and
 * text look views up by id. The refusal test reuses one screen, so every case there is judged
 * against the answer left by the first valid calculation.
 */
package com.calculator.ohmswatts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalculateActivityTest {

    /**
     * Short aliases keep the table rows readable; R_ carries an underscore so it does not clash
     * with the generated R resource class.
     */
    private static final String V = Global.VOLTAGE_NAME, I = Global.CURRENT_NAME,
            R_ = Global.RESISTANCE_NAME, P = Global.POWER_NAME;

    // id, first label, second label, answer name, first value, second value, answer
    private static final Object[][] EQUATIONS = {
            {1, I, R_, V, "2", "3", "6.0"},
            {2, I, P, V, "4", "10", "2.5"},
            {3, P, R_, V, "2", "8", "4.0"},
            {4, V, R_, I, "10", "4", "2.5"},
            {5, V, P, I, "4", "10", "2.5"},
            {6, P, R_, I, "18", "2", "3.0"},
            {7, I, P, R_, "2", "10", "2.5"},
            {8, V, I, R_, "10", "4", "2.5"},
            {9, V, P, R_, "10", "4", "25.0"},
            {10, I, R_, P, "2", "3", "12.0"},
            {11, V, I, P, "2", "3", "6.0"},
            {12, V, R_, P, "10", "4", "25.0"},
    };

    @Test
    public void eachEquationLabelsItsValuesAndCalculatesItsAnswer() {
        for (Object[] row : EQUATIONS) {
            // A fresh activity per row, so text or errors left by one equation cannot affect the
            // next.
            CalculateActivity screen = open((Integer) row[0]);
            assertEquals(row[1], text(screen, R.id.tv_first_calculateactvy));
            assertEquals(row[1], field(screen, R.id.edt_first_calculateactvy).getHint().toString());
            assertEquals(row[2], text(screen, R.id.tv_second_calculateactvy));
            assertEquals(row[2], field(screen, R.id.edt_second_calculateactvy).getHint().toString());
            // The caption is the answer quantity's name followed by a space and an equals sign,
            // for example "Voltage =" if the name is "Voltage".
            assertEquals(row[3] + " =", text(screen, R.id.tv_ansname_calculateactvy));

            // Answers compare as text in double's form, for example id 1 gives I 2 times R 3 =
            // "6.0", and id 9 gives V 10 squared over P 4 = "25.0"; the "id n" message names the
            // row that failed.
            assertEquals("id " + row[0], row[6], calculate(screen, (String) row[4], (String) row[5]));
        }
    }

    @Test
    public void anEmptyZeroOrNonNumericFieldIsRequiredFirstFieldFirstAndKeepsTheAnswer() {
        CalculateActivity screen = open(12);
        String required = screen.getString(R.string.value_is_required);
        // Id 12 turns V 10 and R 4 into P 100 / 4 = 25.0, so each refused case below must leave
        // "25.0" showing.
        calculate(screen, "10", "4");

        // The first three pairs fault the first field (empty, zero, a lone dot) and the last two
        // keep it valid and fault the second, which is why index 3 splits the checks below.
        String[][] refused = {{"", ""}, {"0", "4"}, {".", "4"}, {"10", ""}, {"10", "0"}};
        for (int i = 0; i < refused.length; i++) {
            // Errors are cleared before each case so one left from the previous case cannot
            // satisfy or break this case's assertions.
            field(screen, R.id.edt_first_calculateactvy).setError(null);
            field(screen, R.id.edt_second_calculateactvy).setError(null);

            assertEquals("25.0", calculate(screen, refused[i][0], refused[i][1]));
            CharSequence firstError = field(screen, R.id.edt_first_calculateactvy).getError();
            CharSequence secondError = field(screen, R.id.edt_second_calculateactvy).getError();
            // With both fields empty only the first gets the error, so the first field is checked
            // first and checking stops there.
            if (i < 3) {
                assertEquals(required, firstError.toString());
                assertNull(secondError);
            } else {
                assertNull(firstError);
                assertEquals(required, secondError.toString());
            }
        }
    }

    private static CalculateActivity open(int equationId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalculateActivity.class)
                .putExtra(Global.EXTRAS_EQUATION_ID, equationId);
        // setup() runs create, start and resume, so the views exist and the button's listener is
        // attached before any click.
        return Robolectric.buildActivity(CalculateActivity.class, intent).setup().get();
    }

    private static String calculate(CalculateActivity screen, String first, String second) {
        field(screen, R.id.edt_first_calculateactvy).setText(first);
        field(screen, R.id.edt_second_calculateactvy).setText(second);
        // performClick runs the listener on this thread, so the answer can be read right after it
        // returns.
        screen.findViewById(R.id.btn_calculate_calculateactvy).performClick();
        return text(screen, R.id.tv_answer_calculateactvy);
    }

    private static EditText field(CalculateActivity screen, int id) {
        return (EditText) screen.findViewById(id);
    }

    private static String text(CalculateActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
