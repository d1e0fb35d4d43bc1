/*
 * Shows one native ad in a floating window over MainActivity.activity, placed at x and y offsets.
 * Init must run first: it creates a hidden full-size LinearLayout and attaches it to the window
 * manager once, and each show afterwards only updates that window's layout. openNative stores the
 * offsets on the UI thread and starts a load, and the loaded callback passes the ad to showAd.
 * showAd inflates the icon layout, binds it through initNativeView and moves the window to the
 * stored offsets. The close icon or a call to destroyAd hides the container, and showSuc guards
 * that hiding.
 */
package com.zenbevio.www;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.zenbevio.www.util.DebugUtil;

import java.util.ArrayList;
import java.util.List;

public class NativeIcon extends Activity {
    public static String TAG = "test NativeIcon";
    /**
     * Rebuilt on every loadAd call; showAd checks it to skip showing while a load is still
     * running.
     */
    private static NativeAdLoader nativeAdLoader;
    /**
     * Created once in Init and kept attached to the window; each show replaces only its child
     * view.
     */
    public static LinearLayout nativeAdContainer;
    /**
     * Starts as the first production native ad id; loadAd replaces it with the first test id when
     * PayConstants.isTest is set, and the replacement persists.
     */
    public static String AD_ID = AdIds.nativeAdIds[0].adId;
    /**
     * nX and nY are written by openNative and applied as the window's x and y in showAd; both stay
     * 0 until openNative has run.
     */
    public static int nX;
    public static int nY;
    public static ViewManager mWindowManager; //窗口管理者
    /**
     * True only after initNativeView has finished binding an ad; destroyAd acts and resets it only
     * in that state.
     */
    public static boolean showSuc = false;

    public static void Init(){
        ViewGroup.LayoutParams  params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        nativeAdContainer = new LinearLayout(MainActivity.activity);
        nativeAdContainer.setLayoutParams(params);
        // Hidden until showAd has an ad, so the empty attached window shows nothing.
        nativeAdContainer.setVisibility(View.GONE);

        //初始化WindowManager
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        mWindowManager = (WindowManager) MainActivity.activity.getSystemService(Context.WINDOW_SERVICE);
        // Default params at first; showAd's updateViewLayout needs this view to be attached
        // already, so Init has to run before any ad is shown.
        mWindowManager.addView(nativeAdContainer, wmParams);
    }

    public static void openNative(int x, int y) {
        // Runs on the UI thread so the offset writes, loader building and view changes all happen
        // on the main thread; each call starts a fresh load.
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nX = x;
                nY = y;
                loadAd();
            }
        });
    }

    /**
     * Creates a loader for AD_ID that forwards a loaded ad to showAd and requests an ad limited to
     * the listed creative type; the failure and click listeners only log.
     */
    private static void loadAd() {
        if(PayConstants.isTest){
            AD_ID = TestAdIds.nativeAdIds[0].adId;
        }
        //构造原生广告加载器
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(MainActivity.activity, AD_ID);
        nativeAdLoader = builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                DebugUtil.d(TAG,"onNativeAdLoaded");
                showAd(nativeAd); //展示原生广告
            }
        }).build();
        builder.setAdListener(new AdListener() {
            @Override
            public void onAdFailed(int errorCode) {
                DebugUtil.d(TAG,"onAdFailed" + errorCode);
            }
            @Override
            public void onAdClicked() {
                DebugUtil.d(TAG,"onAdClicked");
            }
        }).build();

        //配置原生广告参数
        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                .setRequestCustomDislikeThisAd(true)
                .setChoicesPosition(4)
                .build();
        builder.setNativeAdOptions(adConfiguration).build();

        List<Integer> detailedCreativeTypes = new ArrayList<>();
        detailedCreativeTypes.add(901);  //期望返回的广告创意类型
        AdParam.Builder adParamBuilder = new AdParam.Builder();
        adParamBuilder.setDetailedCreativeTypeList(detailedCreativeTypes);
        //加载原生广告
        nativeAdLoader.loadAd(adParamBuilder.build());
    }

    /**
     * Skips showing while the loader reports it is still loading; otherwise it inflates a new icon
     * view and replaces any previous one in the container.
     */
    public static void showAd(NativeAd ad){
        // 如当前广告没有获取完成不能展示。
        if (nativeAdLoader.isLoading()) {
            DebugUtil.d(TAG, "nativeAdLoader仍在获取广告");
            return;
        }
        DebugUtil.d(TAG, "nativeAdLoader完成广告获取");
        NativeView nativeView = (NativeView) MainActivity.activity.getLayoutInflater().inflate(R.layout.ad_native_icon, null);
        initNativeView(ad, nativeView); //填充广告内容到原生广告view

        nativeAdContainer.removeAllViews();
        nativeAdContainer.addView(nativeView);
        nativeAdContainer.setVisibility(View.VISIBLE);
        // Unlike the banner, this window has no orientation branch: it always uses
        // FLAG_NOT_FOCUSABLE with a translucent navigation bar, and it is placed by x and y
        // instead of a gravity value.
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.x = nX;
        wmParams.y = nY;
        wmParams.flags =   WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE //不可聚焦
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION; //半透明导航栏

        //初始化WindowManager
        mWindowManager = (WindowManager) MainActivity.activity.getSystemService(Context.WINDOW_SERVICE);
        // Applies the wrap-content size and the stored offsets to the window added in Init; fields
        // not set here keep their LayoutParams defaults.
        mWindowManager.updateViewLayout(nativeAdContainer, wmParams);
    }

    /**
     * Binds the title, media, source and call-to-action views to the ad and registers it last;
     * showSuc becomes true only after every step has run.
     */
    private static void initNativeView(NativeAd nativeAd, NativeView nativeAdView) {
        //广告关闭
        ImageView closeIv = nativeAdView.findViewById(R.id.close_iv);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Destroys the ad before hiding the container; the window itself stays attached
                // for reuse.
                nativeAd.destroy();
                destroyAd();
            }
        });
        //标题
        nativeAdView.setTitleView(nativeAdView.findViewById(R.id.ad_title));
        ((TextView) nativeAdView.getTitleView()).setText(nativeAd.getTitle());
        DebugUtil.d(TAG, "title" + nativeAd.getTitle());
        DebugUtil.d(TAG, "source" + nativeAd.getAdSource());
        DebugUtil.d(TAG, "CallToAction" + nativeAd.getCallToAction());

        //媒体内容布局
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        //媒体内容（视频、大图）
        nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        //广告源
        nativeAdView.setAdSourceView(nativeAdView.findViewById(R.id.ad_source));
        //广告点击（行动按钮，自定义点击区域）
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));

        // A null source or call-to-action leaves the view INVISIBLE, which keeps its space in the
        // icon layout, and the text is set only when it is present.
        if (nativeAd.getAdSource() != null) {
            ((TextView) nativeAdView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        nativeAdView.getAdSourceView()
                .setVisibility(nativeAd.getAdSource() == null ? View.INVISIBLE : View.VISIBLE);
        if (nativeAd.getCallToAction() != null) {
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        nativeAdView.getCallToActionView()
                .setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
        //注册原生广告到视图
        nativeAdView.setNativeAd(nativeAd);

        showSuc = true;
    }

    /**
     * Safe to call from any thread, since the hide is posted to the UI thread; it does nothing
     * unless an ad was bound.
     */
    public static void destroyAd() {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(showSuc){
                    showSuc = false;
                    nativeAdContainer.setVisibility(View.GONE);
                }
            }
        });
    }
}
