/*
 * Lists three voltage equations and opens CalculateActivity with the chosen equation number,
 * sometimes showing the shared interstitial ad first. A button click goes to onClick, which
 * decides whether to show the ad, then nextActivity maps the button id to equation 1, 2 or 3.
 */
package com.calculator.ohmswatts;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;

public class VoltageMainActivity extends BaseActivity implements View.OnClickListener {
	Button btn_1, btn_2, btn_3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voltage_main);
		GlobalMethod.AddingAdmobBanner(context);
		GlobalMethod.ToolbarCode(context,getResources().getString(R.string.voltage_title), true, true);

		btn_1 = (Button) findViewById(R.id.btn1_actvy);
		btn_2 = (Button) findViewById(R.id.btn2_actvy);
		btn_3 = (Button) findViewById(R.id.btn3_actvy);
		
		btn_1.setOnClickListener(VoltageMainActivity.this);
		btn_2.setOnClickListener(VoltageMainActivity.this);
		btn_3.setOnClickListener(VoltageMainActivity.this);
		
	}
	@Override
	public void onClick(final View v) {
		// The ad is only considered when the shared counter is an exact multiple of the interval;
		// with an interval of 3, counts 0, 3 and 6 qualify.
		if (App.AD_MOB_CURRENT_TRANSACTION % Global.AD_MOB_TRANSACTION_INT == 0)
		{
			if (App.mInterstitialAd.isLoaded()) {
				App.mInterstitialAd.show();
			}
            else
            {
                // With no ad ready, a reload is requested and navigation proceeds at once.
                App.LoadAdmob();
                nextActivity(v.getId());
            }
			// Listen for ad close event - Use Adlistener for this
			App.mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					App.LoadAdmob();
					nextActivity(v.getId());
				}
			});
		} else
			nextActivity(v.getId());
		
	}
	private void nextActivity(int id)
	{
		Intent intent = new Intent(context , CalculateActivity.class);
		// Any other id still starts CalculateActivity, but without an equation extra.
		switch (id) {
		case R.id.btn1_actvy:
			intent.putExtra(Global.EXTRAS_EQUATION_ID, 1);
		break;
		case R.id.btn2_actvy:
			intent.putExtra(Global.EXTRAS_EQUATION_ID, 2);
		break;
		case R.id.btn3_actvy:
			intent.putExtra(Global.EXTRAS_EQUATION_ID, 3);
		break;
		}
		startActivity(intent);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The toolbar's up arrow behaves like the back button.
		case android.R.id.home:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
