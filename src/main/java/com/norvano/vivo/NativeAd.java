/*
 * Requests native ads from the vivo SDK and sorts the results by material mode. initAdParams
 * inflates a layout onto the activity, finds its container, count field and type label, and starts
 * a load. The listener keeps the returned list, and showAd later walks that list, labelling each
 * entry and calling a renderer for its mode. initAdParams must run first, since loadAd and showAd
 * use the builder and views it sets up.
 */
package com.norvano.vivo;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unity3d.player.R;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.view.NativeVideoView;

import java.util.List;

public class NativeAd {
    private LinearLayout llContainer;

    /**
     * 可以申请多条原生广告
     */
    private int adCount = 3;
    /**
     * If its text parses as an integer, that number replaces adCount on each load.
     */
    private EditText etAdCount;
    private TextView tvMaterialType;

    private VivoNativeAd vivoNativeAd;

    /**
     * Static, so the activity from the latest initAdParams call is shared by every NativeAd
     * instance.
     */
    private static Activity activity;
    private NativeAdParams adParams;
    private String posId;
    private NativeAdParams.Builder builder;

    /**
     * Holds the most recent non-empty result. A later empty load or onNoAD leaves the previous
     * list in place.
     */
    private List<NativeResponse> nativeResponseList;

    private NativeVideoView videoView;

    private static final String TAG = "";

    private NativeAdListener nativeAdListener = new NativeAdListener() {

        @Override
        public void onADLoaded(List<NativeResponse> list) {
            // An empty list or a null first entry is ignored, so showAd keeps drawing from the
            // previous result.
            if (list == null || list.size() <= 0) {
                return;
            }
            if (list.get(0) == null) {
                return;
            }

            nativeResponseList = list;

            Log.d(TAG, "NativeAd -- size :  " + list.size());
        }

        @Override
        public void onClick(NativeResponse nativeResponse) {
            Log.d("NativeAd", "onClick" + nativeResponse);
        }

        @Override
        public void onAdShow(NativeResponse nativeResponse) {
            Log.i(TAG, "onAdShow");
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.i(TAG, "onNoAD:" + adError);
        }
    };

    /**
     * The layout that initAdParams inflates. It must contain llContainer, etAdCount and
     * tvMaterialType, because the other methods rely on those views.
     */
    protected int getLayoutRes() {
        Log.d("native1111", "-------------getLayoutRes------------");

        return R.layout.com_facebook_tooltip_bubble;
    }
    protected void initAdParams(Activity activity, String posId) {
        //广告位ID
        NativeAd.activity = activity;
        this.posId = posId;
        builder = new NativeAdParams.Builder(posId);
        // The layout is added over the activity's existing content, centred with wrap-content
        // height. Each call to initAdParams adds another copy.
        View contentView = activity.getLayoutInflater().inflate(getLayoutRes(), null);
        llContainer = contentView.findViewById(R.id.llContainer);
        etAdCount = contentView.findViewById(R.id.etAdCount);
        tvMaterialType = contentView.findViewById(R.id.tvMaterialType);
        activity.addContentView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadAd();
    }

    protected void loadAd() {
        try {
            // If the text is empty or not a number, parseInt throws and the catch keeps the
            // previous adCount, which starts at 3. For example, "2" gives 2, while "" or "x" keeps
            // 3.
            adCount = Integer.parseInt(etAdCount.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // builder is created only in initAdParams, so loadAd cannot run before it.
        builder.setAdCount(adCount);
        adParams = builder.build();
        vivoNativeAd = new VivoNativeAd(activity, adParams, nativeAdListener);
        vivoNativeAd.loadAd();
    }

    /**
     * Scales dp by the display density and truncates to an int. At density 2.0, 10 dp gives 20 and
     * 10.3 dp gives 20.
     */
    public static int dp2px(Context ctx, float dp) {
        Resources resources = ctx.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    protected void showAd() {
        // Does nothing until a load has delivered results. Each call renders the same stored list
        // again from an emptied container.
        if (nativeResponseList != null && nativeResponseList.size() > 0) {
            llContainer.removeAllViews();
            for (NativeResponse nativeResponse : nativeResponseList) {
                if (nativeResponse == null) {
                    continue;
                }
                // Modes -1 through 4 each set the label and call one renderer, and any other mode
                // is skipped. With several responses, the label ends up showing the type of the
                // last handled entry.
                switch (nativeResponse.getMaterialMode()) {
                    case -1:
                        tvMaterialType.setText("无法识别样式");
                        showNoneImageAd(nativeResponse, llContainer);
                        break;
                    case 1:
                        tvMaterialType.setText("组图样式");
                        showMultiImageAd(nativeResponse, llContainer);
                        break;
                    case 2:
                        tvMaterialType.setText("大图样式");
                        showLargeImageAd(nativeResponse, llContainer);
                        break;
                    case 3:
                        tvMaterialType.setText("小图样式");
                        showTinyImageAd(nativeResponse, llContainer);
                        break;
                    case 4:
                        tvMaterialType.setText("原生视频，可自行控制是否自动播放");
                        showVideo(nativeResponse, llContainer);
                        break;
                }
            }
        }
    }

    private void showVideo(final NativeResponse nativeResponse, ViewGroup viewGroup) {
        Log.d("NativeAd", "-------------showVideo------------");
    }

    private void showNoneImageAd(NativeResponse nativeResponse, ViewGroup viewGroup) {
        Log.d("native1111", "-------------showNoneImageAd------------");
    }

    private void showTinyImageAd(NativeResponse nativeResponse, ViewGroup viewGroup) {
        Log.d("native1111", "-------------showTinyImageAd------------");
    }

    private void showLargeImageAd(NativeResponse nativeResponse, ViewGroup viewGroup) {
        Log.d("native1111", "-------------showLargeImageAd------------");
    }

    private void showMultiImageAd(NativeResponse nativeResponse, final ViewGroup viewGroup) {
        Log.d("native1111", "-------------showMultiImageAd------------");
    }

    private void setButton(NativeResponse nativeResponse, Button button) {
        Log.d("native1111", "-------------setButton------------");
    }

    private void renderAdLogoAndTag(final NativeResponse nativeResponse, View containerView) {
        Log.d("native1111", "-------------renderAdLogoAndTag------------");
    }
}
