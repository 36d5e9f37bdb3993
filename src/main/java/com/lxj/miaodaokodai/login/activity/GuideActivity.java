/*
 * Shows a swipeable walkthrough of three full-screen images with a row of indicator dots, then
 * finishes with a result telling the caller what to do next. initData builds the pages first and
 * then one dot per page, so the dot array, page list and drawable array have the same length that
 * onPageSelected relies on. Selecting a page repaints the dots and shows the start button only on
 * the last page. The start button returns "login" in the "pager" extra and Back returns "finish".
 */
package com.lxj.miaodaokodai.login.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lxj.miaodaokodai.R;
import com.lxj.miaodaokodai.base.BaseActivity;
import com.lxj.miaodaokodai.login.adapter.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 引导页
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
	private ViewPager pager;
	private ImageButton startButton;
	private ImageView pointView;
	private List<View> pageViews; // guide ImageViews
	private int[] drawableIds;
	private ViewGroup pointContainer;
	/**
	 * One dot per page, indexed by page position; filled by initPoints and repainted in
	 * onPageSelected.
	 */
	private ImageView[] pointViews;

	@Override
	public int getLayoutId() {
		return R.layout.activity_guide;
	}

	@Override
	protected void initViews() {
		startButton = findViewById(R.id.guide_ib_start);
		startButton.setOnClickListener(new GuideStartClickListener(this));
	}

	@Override
	protected void initData() {
		// Order matters: initPoints sizes its dot array from pageViews, which only initPager
		// creates.
		initPager();
		initPoints();
	}

	private void initPoints() {
		pointContainer = findViewById(R.id.guide_ll_point);
		pointViews = new ImageView[pageViews.size()];
		for (int i = 0, len = pageViews.size(); i < len; i++) {
			pointView = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margins are raw pixel values, giving 32 px between neighbouring dots.
			params.setMargins(16, 0, 16, 0); //left, top, right, bottom
			pointView.setLayoutParams(params);
			pointViews[i] = pointView;
			// The first dot starts selected because the pager opens on page 0.
			if (i == 0) {
				pointView.setBackgroundResource(R.drawable.xz);
			} else {
				pointView.setBackgroundResource(R.drawable.wxz);
			}
			pointContainer.addView(pointViews[i]);
		}
	}

	private void initPager() {
		// init guide views
		pager = findViewById(R.id.guide_vp);
		drawableIds = new int[]{
                R.drawable.ydy_1,
                R.drawable.ydy_2,
			    R.drawable.ydy_3
        };
		pageViews = new ArrayList<>();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		for (int drawableId : drawableIds) {
			ImageView guideView = new ImageView(this);
			guideView.setLayoutParams(params);
			guideView.setBackgroundResource(drawableId);
			pageViews.add(guideView);
		}
		// init guide adapter
		pager.setAdapter(new GuidePagerAdapter(pageViews));
		pager.setOnPageChangeListener(this);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

	@Override
	public void onPageSelected(int position) {
	    int guideIconLength = drawableIds.length;

        // Marks the selected dot, then the loop clears every other one; e.g. position 1 of 3
        // leaves dots 0 and 2 unselected.
        pointViews[position].setBackgroundResource( R.drawable.xz);
        for (int i = 0; i < guideIconLength; i++) {
            if (position != i) {
                pointViews[i].setBackgroundResource(R.drawable.wxz);
            }
        }

        // With three images only position 2 shows the start button, and swiping back from it hides
        // the button again.
        if (position == drawableIds.length - 1) {
            startButton.setVisibility(View.VISIBLE);
        } else {
            startButton.setVisibility(View.GONE);
        }
    }

	@Override
	public void onPageScrollStateChanged(int state) { }

	@Override
	public void onBackPressed() {
		Intent intent = getIntent();
		intent.putExtra("pager", "finish");
		setResult(RESULT_OK, intent);
		finish();
	}

}
