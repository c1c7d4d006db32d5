/*
 * Click handler for the first-use start button. For startPage 1 or 2 it stores the firstUse_1_1_19
 * flag as false and opens the main or login screen; other values do nothing.
 */
package com.valsalor.activity;

import android.content.SharedPreferences;
import android.view.View;

class FirstStartListener implements View.OnClickListener{


	final FirstActivity owner;
	FirstStartListener(FirstActivity context){
		this.owner = context;
	}

	@Override
	public void onClick(View v) {
		switch (owner.startPage) {
		case 1:
			SharedPreferences.Editor firstUseGuide= owner.firstUsePrefs.edit();
			firstUseGuide.putBoolean("firstUse_1_1_19", false);
			// commit writes the flag synchronously, before the next screen opens.
			firstUseGuide.commit();
			
			owner.openActivity(MainActivity_.class);
			break;
			
		case 2:
			SharedPreferences.Editor firstUseGuide2= owner.firstUsePrefs.edit();
			firstUseGuide2.putBoolean("firstUse_1_1_19", false);
			firstUseGuide2.commit();
			
			owner.openActivity(LoginActivity_.class);
			break;

		default:
			break;
		}
	}

}
