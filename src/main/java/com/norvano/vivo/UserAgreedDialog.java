/*
 * Shows a consent dialog whose body text holds two links and whose two buttons get listeners from
 * the caller. After inflating the layout, onCreate swaps each HTML link for a MyClickSpan. That
 * span opens AgreementActivity through the activity given to setMainActivity and picks the type
 * extra from the link's visible text. Listeners passed to setOKBtn or setCancelBtn before the
 * dialog is created are held in temporary fields and attached in onCreate, so callers may wire the
 * buttons before calling show.
 */
package com.norvano.vivo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.unity3d.player.R;

public class UserAgreedDialog extends Dialog {

    private Context mContext;
    private Button mOKBtn;
    private Button mCancelBtn;
    private TextView mTextView;
    /**
     * Hold listeners given before onCreate has looked up the buttons; onCreate attaches each one
     * once and then nulls the field.
     */
    private View.OnClickListener tempOkListener;
    private View.OnClickListener tempCancelListener;

    /**
     * Host that MyClickSpan uses to build and start the AgreementActivity intent; it must be set
     * through setMainActivity before a link is tapped.
     */
    private Activity activity;

    public UserAgreedDialog(Context context) {
        super(context, R.style.ExoMediaButton_Play);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载自定义布局
        setContentView(R.layout.tt_pangle_ad_instersitial_layout_3_2);

        mOKBtn = findViewById(com.xxhd.kgmnq.vivo.R.id.protocol_ok);
        mCancelBtn = findViewById(com.xxhd.kgmnq.vivo.R.id.protocol_cannel);

        mTextView = findViewById(com.xxhd.kgmnq.vivo.R.id.protocol_content_1);
        mTextView.setText(Html.fromHtml("感谢您对本公司的支持！本公司非常重视您的个人信息与隐私信息。" +
                "为了更好的保障您的个人权益，在您使用我们的产品前，请您认真阅读并了解<a href=\"https://test.com\" target=\"_blank\">《隐私政策》</a>和<a href=\"https://test.com\" target=\"_blank\">《用户协议》</a>内的所有条款。"));
        // LinkMovementMethod routes taps on the text to its clickable spans; without it the links
        // set up below would not react.
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = mTextView.getText();
        // Guards the cast below; if the text is not a Spannable, the original URL spans stay in
        // place.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable spannable = (Spannable) mTextView.getText();
            URLSpan[] urls = spannable.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder stylesBuilder = new SpannableStringBuilder(text);
            stylesBuilder.clearSpans();  // should clear old spans
            for (URLSpan url : urls) {
                MyClickSpan myClickSpan = new MyClickSpan();
                int start = spannable.getSpanStart(url);
                int end2 = spannable.getSpanEnd(url);
                // Stores the visible link text, not the href: for the span over the second anchor
                // this is its 《用户协议》 label, which onClick later matches against.
                myClickSpan.clickUrl = mTextView.getText().toString().substring(start, end2);
                stylesBuilder.setSpan(myClickSpan, start, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTextView.setText(stylesBuilder);
        }
        if (tempOkListener != null) {
            mOKBtn.setOnClickListener(tempOkListener);
            tempOkListener = null;
        }
        if (tempCancelListener != null) {
            mCancelBtn.setOnClickListener(tempCancelListener);
            tempCancelListener = null;
        }
    }

    private class MyClickSpan extends ClickableSpan {
        public String clickUrl;

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            super.updateDrawState(ds);
        }

        @Override
        public void onClick(View widget) {
            Log.i("UserAgreedDialog", "clickLink " + clickUrl);
            // Matching runs on the stored link text, so the 《用户协议》 label gives type 0 and a label
            // containing 隐私政策 gives type 1; text matching neither starts nothing.
            if (clickUrl.indexOf("《用户协议》") != -1) {
                Intent intent = new Intent(activity, AgreementActivity.class);
                intent.putExtra("type", 0);
                activity.startActivity(intent);
            } else if (clickUrl.indexOf("隐私政策") != -1) {
                Intent intent  = new Intent(activity, AgreementActivity.class);
                intent.putExtra("type", 1);
                activity.startActivity(intent);
            }
        }
    }

    public void setMainActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getMainActivity() {
        return this.activity;
    }

    /**
     * Before onCreate has run the button is still null, so the listener is kept for onCreate;
     * afterwards it is attached directly, replacing any earlier listener. setCancelBtn works the
     * same way for the cancel button.
     */
    public void setOKBtn(View.OnClickListener listener) {
        if (mOKBtn == null) {
            tempOkListener = listener;
        } else {
            mOKBtn.setOnClickListener(listener);
        }
    }

    public void setCancelBtn(View.OnClickListener listener) {
        if (mCancelBtn == null) {
            tempCancelListener = listener;
        } else {
            mCancelBtn.setOnClickListener(listener);
        }
    }
}
