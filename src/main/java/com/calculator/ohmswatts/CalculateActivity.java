/*
 * Computes one Ohm's law or power formula, picked by an equation id from 1 to 12 that comes in the
 * launching intent. onCreate reads the id, sets up the banner and the toolbar, then calls
 * SetTitles to label the two inputs and the answer for that id. On a button click, onClick copies
 * both fields and isValidate refuses empty, zero or non-numeric text. Calculate then parses the
 * fields and applies the formula for the same id. SetTitles and Calculate must agree on which
 * quantity goes in the first field and which in the second.
 */
package com.calculator.ohmswatts;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Objects;

public class CalculateActivity extends BaseActivity implements View.OnClickListener {

    TextView tv_first, tv_second, tv_answer, tv_answername;
    Button btn_calculate;
    EditText edt_first, edt_second;
    /**
     * Copies of the two fields, taken on each click before validation.
     */
    String str_first = "", str_second = "";
    /**
     * Stays 0 when the intent has no id. SetTitles then sets no labels and Calculate returns
     * "0.0".
     */
    int equation_id = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate);


        GlobalMethod.AddingAdmobBanner(context);

        if (getIntent().hasExtra(Global.EXTRAS_EQUATION_ID)) {
            // hasExtra guards this read, and the default of 0 covers an extra that isn't an int.
            equation_id = Objects.requireNonNull(getIntent().getExtras()).getInt(Global.EXTRAS_EQUATION_ID, 0);
        }


        // toolbar
        GlobalMethod.ToolbarCode(context, getResources().getString(R.string.calculate), true, true);

        tv_answername = (TextView) findViewById(R.id.tv_ansname_calculateactvy);
        tv_first = (TextView) findViewById(R.id.tv_first_calculateactvy);
        tv_second = (TextView) findViewById(R.id.tv_second_calculateactvy);
        tv_answer = (TextView) findViewById(R.id.tv_answer_calculateactvy);
        edt_first = (EditText) findViewById(R.id.edt_first_calculateactvy);
        edt_second = (EditText) findViewById(R.id.edt_second_calculateactvy);

        btn_calculate = (Button) findViewById(R.id.btn_calculate_calculateactvy);


        btn_calculate.setOnClickListener(this);

        // Must run after the views are found, because it writes to them.
        SetTitles(equation_id);

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_calculate_calculateactvy) {

            str_first = edt_first.getText().toString();
            str_second = edt_second.getText().toString();

            // An empty field, a zero such as "0.0" and a value that is not a number, such as ".",
            // are refused.
            if (isValidate()) {

                tv_answer.setText(Calculate(equation_id));
            }
        }
    }

    /**
     * Checks the first field before the second and stops at the first failure, so only one field
     * shows an error at a time. Every failure uses the same message.
     */
    private boolean isValidate() {

        if (str_first.equals("")) {
            edt_first.setError(getString(R.string.value_is_required));
            return false;
        } else if (isZero(str_first)) {
            edt_first.setError(getString(R.string.value_is_required));
            return false;
        } else if (str_second.equals("")) {
            edt_second.setError(getString(R.string.value_is_required));
            return false;
        } else if (isZero(str_second)) {
            edt_second.setError(getString(R.string.value_is_required));
            return false;
        }

        return true;
    }

    // A value that can't be read as a number counts as zero, since nothing can be calculated from it.
    private boolean isZero(String value) {
        try {
            // Uses Java's double parsing, so "1e3" is read as 1000 and "-0" counts as zero.
            return Double.parseDouble(value) == 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow, turned on by ToolbarCode, arrives as android.R.id.home and acts
        // like the back key.
        if (id == android.R.id.home) {
            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // Returns Calculated Result from equation id.
    private String Calculate(int equation_id) {
        // Stays 0 for an id outside 1 to 12.
        double answer = 0;

        // Reads the fields again instead of using the saved strings; isValidate has already
        // refused a value that is not a number.
        double first = Double.parseDouble(edt_first.getText().toString());
        double second = Double.parseDouble(edt_second.getText().toString());

        // first and second follow the field order that SetTitles sets for the same id. For
        // example, in case 2 first is current and second is power.
        switch (equation_id) {
            // Ohm's Law
            case 1:
                // current × resistance = voltage
                answer = first * second;
                break;

            // Current is in the first field and power in the second, so current 2 and power 10
            // give 10 / 2 = 5.0.
            case 2:
                // power / current = voltage
                answer = second / first;
                break;

            // Power is first and resistance second: power 100 and resistance 4 give √400 = 20.0.
            case 3:
                // voltage = √power x resistance
                answer = Math.sqrt(first * second);
                break;

            // Ohm's Law
            case 4:
                // voltage / resistance = current
                answer = first / second;
                break;
            case 5:
                // power / voltage = current
                answer = second / first;
                break;

            // Power 100 and resistance 4 give √25 = 5.0.
            case 6:
                // current = √power / resistance
                answer = Math.sqrt(first / second);
                break;

            // Finding resistance
            case 7:
                // power / (current)^2 = resistance
                answer = second / (first * first);
                // Example: current 2 and power 8 give 8 / 4 = 2.0.
                break;
            case 8:
                // voltage / current = resistance
                answer = first / second;
                break;
            // Voltage 12 and power 24 give 144 / 24 = 6.0.
            case 9:
                // (voltage)^2 / power = resistance
                answer = (first * first) / second;
                break;

            // Finding Power
            case 10:
                // (current)^2 * resistance = power
                answer = (first * first) * second;
                // Example: current 3 and resistance 2 give 9 × 2 = 18.0.
                break;
            case 11:
                // voltage * current = power.
                answer = first * second;
                break;
            case 12:
                // (voltage)^2 / resistance = power.
                answer = (first * first) / second;
                break;
        }

        // Joining with "" uses Java's text form for doubles, so 10 shows as "10.0" and 1e8 as
        // "1.0E8". A result too large for a double shows as "Infinity".
        return answer + "";
    }

    // Set All Labels Based on Equation.
    @SuppressLint("SetTextI18n")
    private void SetTitles(int equation_id) {

        // Both names start empty, so an unknown id leaves the labels and hints blank.
        String variable1 = "", variable2 = "";

        switch (equation_id) {
            // Ohm's Law
            case 1:
                // current × resistance = voltage
                variable1 = Global.CURRENT_NAME;
                variable2 = Global.RESISTANCE_NAME;


                // The answer label reads, for example, "Voltage (V) =", built from the names in
                // Global.
                tv_answername.setText(Global.VOLTAGE_NAME + " =");
                break;

            case 2:
                // power / current = voltage
                variable1 = Global.CURRENT_NAME;
                variable2 = Global.POWER_NAME;


                tv_answername.setText(Global.VOLTAGE_NAME + " =");
                break;

            case 3:
                // voltage = √power x resistance
                variable1 = Global.POWER_NAME;
                variable2 = Global.RESISTANCE_NAME;

                tv_answername.setText(Global.VOLTAGE_NAME + " =");
                break;

            // Ohm's Law
            case 4:
                // voltage / resistance = current
                variable1 = Global.VOLTAGE_NAME;
                variable2 = Global.RESISTANCE_NAME;

                tv_answername.setText(Global.CURRENT_NAME + " =");
                break;
            case 5:
                // power / voltage = current
                variable1 = Global.VOLTAGE_NAME;
                variable2 = Global.POWER_NAME;

                tv_answername.setText(Global.CURRENT_NAME + " =");
                break;

            case 6:
                // current = √power / resistance
                variable1 = Global.POWER_NAME;
                variable2 = Global.RESISTANCE_NAME;

                tv_answername.setText(Global.CURRENT_NAME + " =");
                break;

            // Finding resistance
            case 7:
                // power / (current)^2 = resistance
                variable1 = Global.CURRENT_NAME;
                variable2 = Global.POWER_NAME;

                tv_answername.setText(Global.RESISTANCE_NAME + " =");
                break;
            case 8:
                // voltage / current = resistance
                variable1 = Global.VOLTAGE_NAME;
                variable2 = Global.CURRENT_NAME;

                tv_answername.setText(Global.RESISTANCE_NAME + " =");
                break;
            case 9:
                // (voltage)^2 / power = resistance
                variable1 = Global.VOLTAGE_NAME;
                variable2 = Global.POWER_NAME;

                tv_answername.setText(Global.RESISTANCE_NAME + " =");
                break;

            // Finding Power
            case 10:
                // (current)^2 * resistance = power
                variable1 = Global.CURRENT_NAME;
                variable2 = Global.RESISTANCE_NAME;

                tv_answername.setText(Global.POWER_NAME + " =");
                break;
            case 11:
                // voltage * current = power.
                variable1 = Global.VOLTAGE_NAME;
                variable2 = Global.CURRENT_NAME;

                tv_answername.setText(Global.POWER_NAME + " =");
                break;
            case 12:
                // (voltage)^2 / resistance = power.
                variable1 = Global.VOLTAGE_NAME;
                variable2 = Global.RESISTANCE_NAME;

                tv_answername.setText(Global.POWER_NAME + " =");
                break;
        }

        // Each name goes to both the label and the hint, so the hint repeats the label while the
        // field is empty.
        tv_first.setText(variable1);
        edt_first.setHint(variable1);

        tv_second.setText(variable2);
        edt_second.setHint(variable2);

    }
}
