/*
 * Recolours the agreement label when the agreement checkbox is clicked. It uses the accent colour
 * if the box is now checked and grey if not, reading the state after the toggle.
 */
package com.lxj.miaodaokodai.login.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.lxj.miaodaokodai.R;

class AgreementCheckListener implements View.OnClickListener{
	final LoginActivity activity;
	
	AgreementCheckListener(LoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.loginTyxy.isChecked()) {
			activity.loginTy.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
		} else {
			activity.loginTy.setTextColor(ContextCompat.getColor(activity, R.color.textGray));
		}
	}
}
