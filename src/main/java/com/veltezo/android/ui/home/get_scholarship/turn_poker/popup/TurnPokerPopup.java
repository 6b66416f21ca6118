/*
 * Shows a popup with rule text about daily draw chances, in white with the counts in red, and
 * places it centred just above a chosen anchor view. The constructor inflates the layout, builds
 * the styled text, makes the window focusable and closable by outside touches, and measures the
 * content once. showAtView then reuses those cached sizes to work out the screen position.
 */
package com.veltezo.android.ui.home.get_scholarship.turn_poker.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.veltezo.android.R;

public class TurnPokerPopup extends PopupWindow {
    private int popupHeight; //弹框的高度
    private int popupWidth;  //弹框的宽度

    public TurnPokerPopup(Context context) {
        super(context);

        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_turn_poker, null);
        TextView tvContent = inflate.findViewById(R.id.tv_turn_poker_question_content);
        SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                .append("99VIP会员每天拥有").setForegroundColor(context.getResources().getColor(R.color.white))
                .append("2次").setForegroundColor(Color.parseColor("#F02133"))
                .append("抽奖机会\n非99VIP会员每天拥有").setForegroundColor(context.getResources().getColor(R.color.white))
                .append("1次").setForegroundColor(Color.parseColor("#F02133"))
                .append("抽奖机会\n会员分享给好友额外获得").setForegroundColor(context.getResources().getColor(R.color.white))
                .append("1次").setForegroundColor(Color.parseColor("#F02133"))
                .append("抽奖机会\n抽奖将有机会获得鼓励金、奖学金或插队特权").setForegroundColor(context.getResources().getColor(R.color.white))
                .create();
        tvContent.setText(spannableStringBuilder);
        setFocusable(true);
        setTouchable(true);
        // A non-null background is what lets outside touches dismiss the popup on older platform
        // versions, so keep it even though it draws nothing.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(inflate);
        //获取弹框的高度和宽度
        inflate.measure(0, 0);
        // Measuring with both specs at 0 (unspecified) gives the content's natural size, so
        // popupWidth is that size, not the full screen width that MATCH_PARENT gives the window.
        popupHeight = inflate.getMeasuredHeight();
        popupWidth = inflate.getMeasuredWidth();
    }

    public void showAtView(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Example: an anchor at x=100 with width 200 and popupWidth 300 gives x = 100 + 100 - 150
        // = 50. Subtracting popupHeight from the anchor's top y puts the popup's bottom edge on
        // the anchor.
        showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - popupWidth / 2,
                location[1] - popupHeight);
    }
}
