/*
 * Builds a title bar by inflating the view_title layout into this RelativeLayout and keeping its
 * title text and two icon views. Styled attributes, when given, set the title text, size, colour
 * and icons; the setters change them later. Taps on either icon go to a single
 * OnTitleViewClickListener, which gets onLeftClick or onRightClick by view id.
 */
package com.lxj.miaodaokodai.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.miaodaokodai.R;

public class TitleView extends RelativeLayout implements View.OnClickListener {
    private TextView titleText;
    private ImageView leftIcon;  //左边的按钮
    private ImageView rightIcon; //右边的按钮

    private OnTitleViewClickListener clickListener;

    public TitleView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Must run before any attribute or setter code, because all of it writes into the views found
     * here.
     */
    private void initViews() {
        inflate(getContext(), R.layout.view_title, this); //加载并附加到当前TitleView
        titleText = findViewById(R.id.tv_title);
        leftIcon = findViewById(R.id.iv_left);
        rightIcon= findViewById(R.id.iv_right);

        leftIcon.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
    }

    /**
     * Unlike the one-argument constructor, this applies attribute defaults: size 19 and white
     * text, plus the help and kefu drawables for the icons. An empty or absent title leaves the
     * layout's own text in place.
     */
    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        CharSequence titleText = a.getText(R.styleable.TitleView_titleview_title);
        if (!TextUtils.isEmpty(titleText)) {
            this.titleText.setText(titleText);
        }

        // TextView.setTextSize(float) reads the value as sp.
        this.titleText.setTextSize(a.getFloat(R.styleable.TitleView_titleview_title_size, 19));
        this.titleText.setTextColor(a.getColor(R.styleable.TitleView_titleview_title_color, Color.WHITE));

        leftIcon.setImageResource(a.getResourceId(R.styleable.TitleView_titleview_left_icon, R.drawable.icon_help));
        rightIcon.setImageResource(a.getResourceId(R.styleable.TitleView_titleview_right_icon, R.drawable.icon_kefu));
        a.recycle();
    }


    public void setTitleText(String titleText) {
        this.titleText.setText(titleText);
    }

    public void setTitleTextSize(float titleTextSize) {
        this.titleText.setTextSize(titleTextSize);
    }

    /**
     * The value goes straight to TextView.setTextColor(int), which reads it as a packed colour.
     */
    public void setTitleTextColor(@ColorInt @ColorRes int color) {
        this.titleText.setTextColor(color);
    }

    public void setLeftIcon(@DrawableRes int iconId) {
        leftIcon.setImageResource(iconId);
    }

    public void setRightIcon(@DrawableRes int iconId) {
        rightIcon.setImageResource(iconId);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, icon taps are ignored, and clicks from views other than the two
        // icons fall through the switch.
        if (clickListener != null) {
            switch (v.getId()) {
                case R.id.iv_left:
                    clickListener.onLeftClick(v);
                    break;
                case R.id.iv_right:
                    clickListener.onRightClick(v);
                    break;

            }
        }
    }

    public void setOnTitleViewClickListener(OnTitleViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnTitleViewClickListener {
        void onLeftClick(View view);

        void onRightClick(View view);
    }
}
