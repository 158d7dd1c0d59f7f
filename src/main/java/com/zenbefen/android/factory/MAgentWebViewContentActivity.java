/*
 * Detail page that the news SDK opens for an item, with a themed action bar and share support.
 * onCreate finds the action bar and reads the module config named by the intent's "sign" extra. It
 * then colours and sizes the action bar from the global config and the module config, and takes
 * the title and first image from the item JSON the SDK provides. Share requests arrive on the
 * event bus as "magent_share_action" events that carry a Bundle. goShare picks a channel, tries to
 * attach a PNG of the scaled image, and starts the share. Weibo results come back through
 * onNewIntent.
 */
package com.zenbefen.android.factory;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zenbefen.android.factory.actionbar.HogeActionBar;
import com.zenbefen.android.factory.compmagent.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.utils.ShareUtils;
import com.zenbefen.android.factory.utils.share.IShare;
import com.zenbefen.android.factory.utils.share.QQ;
import com.zenbefen.android.factory.utils.share.QQZone;
import com.zenbefen.android.factory.utils.share.SinaWeibo;
import com.zenbefen.android.factory.utils.share.WeiXin;
import com.zenbefen.android.factory.utils.share.WeiXinMoments;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.library.EventUtil;
import com.zenbefen.android.library.bean.EventBean;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.stonesun.newssdk.activity.ContentViewActivity;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MAgentWebViewContentActivity extends ContentViewActivity implements HogeActionBar.OnMenuClickListener {
    private View contentView = null;
    private HogeActionBar actionBar;
    private String title;
    private String img_url;
    private String link_url;
    private Map<String, String> module_data;
    private Bundle bundle;
    private String share_type;
    private IShare iShare;
    private String sign = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and kept in contentView before being set as the content.
        contentView = LayoutInflater.from(this).inflate(R.layout.magent_webview_content_layout, null);
        setContentView(contentView);

        // initView must come first, because every later step uses the action bar it looks up.
        initView();
        actionBar.setMenuClickListener(this);
        // Must run before initActionBar, since the colour lookups read module_data and the share
        // calls read sign.
        getModuleData();
        initActionBar();
        initActionBarTitle();

        // Paired with the unregister in onDestroy; events posted before this line are not seen.
        EventUtil.getInstance().register(this);
        super.showView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 微博分享
        WbShareHandler shareHandler = SinaWeibo.getShareHandler(this);
        // The result intent is passed on only when the channel chosen last was Weibo; other
        // channels ignore it here.
        if (shareHandler != null && iShare instanceof SinaWeibo) {
            shareHandler.doResultIntent(intent, (SinaWeibo) iShare);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBean event) {
        if (event == null) {
            return;
        }
        if (TextUtils.equals("magent_share_action", event.action)) {
            // The event's object is cast to a Bundle, so this action must always carry one.
            Bundle bundle = (Bundle) event.object;
            goShare(bundle);
        }
    }

    @Override
    public void onMenuClick(int id, View view) {
        // 返回按钮
        if (id == -2) {
            finish();
        }
    }

    private void initView() {
        actionBar = findViewById(R.id.magent_hoge_action_bar);
    }

    private void goShare(Bundle bundle) {
        // Overwrites the image URL taken from the item JSON with the one sent in the share
        // request.
        img_url = bundle.getString("pic_url");
        share_type = bundle.getString("share_type");

        switch (share_type) {
            case "SinaWeibo":
                iShare = new SinaWeibo(this);
                break;
            case "QQ":
                iShare = new QQ(this);
                break;
            case "WechatMoments":
                iShare = new WeiXinMoments(this, false);
                break;
            case "Wechat":
                iShare = new WeiXin(this, false);
                break;
            // Any share_type not listed, such as "QZone" or an unknown value, falls through to
            // QQZone.
            default:
                iShare = new QQZone(this);
                break;
        }

        if (iShare != null) {
            // Asks for a 640×480 variant of the image, with each size passed through Util.toDip
            // first.
            final String newImgUrl = Util.getImageUrlByWidthHeight(img_url, Util.toDip(640.0F), Util.toDip(480.0F));
            if (!Util.isEmpty(newImgUrl)) {
                // The share is deferred until the image load reports back; if it reports a null
                // bitmap, the share still starts, only without image bytes.
                ShareUtils.displayImg(this, newImgUrl, new ShareUtils.IDisplayImgListener() {
                    @Override
                    public void displayListener(Bitmap bitmap) {
                        if (bitmap != null) {
                            ByteArrayOutputStream output = new ByteArrayOutputStream();
                            // PNG is lossless, so the quality value of 100 has no effect on the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                            byte[] bytes = output.toByteArray();
                            // Added to the same bundle that came with the event, so startShare
                            // sees the request's fields plus the image bytes.
                            bundle.putByteArray("bitmap", bytes);
                        }
                        ShareUtils.startShare(MAgentWebViewContentActivity.this, sign, iShare, bundle, null, false);
                    }
                });
            } else {
                ShareUtils.startShare(this, sign, iShare, bundle, null, false);
            }
        }
    }

    private void initActionBarTitle() {
        // With no item JSON, the title, image and link fields keep their previous values and the
        // action bar title is left unset.
        if (TextUtils.isEmpty(super.getJson())) {
            return;
        }

        try {
            JSONObject obj = new JSONObject(super.getJson());
            // optString returns an empty string when the key is missing, so the title can become
            // blank rather than null.
            title = obj.optString("title");

            JSONArray img_array = obj.optJSONArray("images");
            if (null != img_array && img_array.length() > 0) {
                // Only the first entry of the images array is kept.
                img_url = img_array.optString(0);
            }
            link_url = obj.optString("clickUrl");

            actionBar.setTitle(title);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initActionBar() {
        actionBar.setBackView(com.zenbefen.android.factory.compbase.R.drawable.nav_back_selector);
        // Drawable alpha runs from 0 (transparent) to 255 (opaque).
        actionBar.getBackground().setAlpha(Variable.ACTIONBAR_ALPHA);
        initActionBarColor();
        float title_size = ConfigureUtils.getMultiFloatNum(ConfigureUtils.config_map, "attrs/naviTitleSize", 0);
        // A configured size of 0, which is also the default when the key is absent, keeps the
        // action bar's own text size.
        if (title_size != 0) {
            actionBar.setTitleTextSize(title_size);
        }
    }

    private void initActionBarColor() {
        // The global config value is only a fallback; a value in module_data wins. With neither
        // set, the colour is "#ffffff".
        String actionBackColor = ConfigureUtils.getMultiValue(ConfigureUtils.config_map, "attrs/navBarBackground", "#ffffff");
        actionBar.setBackgroundColor(ConfigureUtils.getMultiColor(module_data, "attrs/navBarBackground", actionBackColor));

        String titleColor = ConfigureUtils.getMultiValue(ConfigureUtils.config_map, "attrs/navBarTitleColor", "#ffffff");
        actionBar.setTitleColor(ConfigureUtils.getMultiColor(module_data, "attrs/navBarTitleColor", titleColor));

        // The divider has no global fallback and goes straight to "#333333" when the module has no
        // value.
        actionBar.setDividerColor(ConfigureUtils.getMultiColor(module_data, "attrs/navbarDividerColor", "#333333"));
    }

    private void getModuleData() {
        bundle = getIntent().getBundleExtra("extra");
        // Without the "extra" bundle, sign becomes an empty string and the module config is looked
        // up by that.
        sign = bundle != null ? bundle.getString("sign") : "";
        module_data = ConfigureUtils.getModuleData(sign);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the action bar must not depend on anything the SDK
        // releases there.
        actionBar.hideProgress();
        EventUtil.getInstance().unregister(this);
        ShareUtils.releaseShareData(this);
    }
}
