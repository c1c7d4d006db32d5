/*
 * Screen for all sent content. After the layout is bound, it shows the top header container and
 * sets the title, and a click on the back control closes the activity. init has an empty body.
 */
package com.valsalor.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.personal_allcontent)
public class Fragment_all_the_content extends FragmentActivity {
	@ViewById(R.id.top_head_container)
	FrameLayout topHeadContainer;
	@ViewById
	TextView titleText;
	@AfterInject
	void init(){
		
	}
	@AfterViews
	void initViews(){
		topHeadContainer.setVisibility(View.VISIBLE);
		titleText.setText("所有已发内容");
	}
	@Click(R.id.top_back)
	void back(){
		// finish ends this activity and returns to whichever screen lies below it.
		finish();
	}
}
