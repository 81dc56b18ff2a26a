/*
 * Base class of the screens here. It gives each one a Context field that GlobalMethod's toolbar
 * and banner helpers cast back to the activity.
 */
package com.calculator.ohmswatts;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    Context context = BaseActivity.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
