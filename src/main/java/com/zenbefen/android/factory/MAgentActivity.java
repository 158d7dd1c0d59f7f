/*
 * Hosts a news-recommendation list from the news SDK under a titled action bar. onCreate reads the
 * title into the action bar, sets the layout, and then schedules the SDK setup to run 500 ms later
 * on the activity's handler. That delayed task registers the share and detail-page handlers,
 * creates a recommendation fragment under a name, fetches it back by the same name and adds it to
 * the container. onPause destroys that fragment only when the activity is finishing.
 */
package com.zenbefen.android.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.zenbefen.android.factory.base.BaseSimpleActivity;
import com.zenbefen.android.factory.compmagent.R;
import com.zenbefen.android.factory.constants.Constants;
import com.zenbefen.android.factory.share.MAgentShare;
import com.zenbefen.android.factory.variable.Variable;
import com.stonesun.newssdk.NewsAgent;
import com.stonesun.newssdk.fragment.NewsAFragment;

public class MAgentActivity extends BaseSimpleActivity {
    private String title;
    private NewsAFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the bundle and actionBar supplied by the base class, so it has to run after
        // super.onCreate; a missing title key gives an empty title.
        getBundleParams();
        setContentView(R.layout.magent_layout);

        initNewsAgent();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
    }

    private void getBundleParams(){
        title = bundle.getString(Constants.Title,"");

        actionBar.setTitle(title);
    }

    private void initNewsAgent() {
        try {
            // Because the fragment is added only after this delay, the fragment field stays null
            // until the task runs, which is why onPause checks for null.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //自定义详情页分享功能
                    NewsAgent.setShowShare(new MAgentShare(),"详情页面");
                    // Tapping an item in the list opens MAgentWebViewContentActivity, which in
                    // turn handles the share requests raised by MAgentShare.
                    NewsAgent.setContentViewActivity(new MAgentWebViewContentActivity(), "详情页面");
                    //创建默认推荐
                    NewsAgent.createDefaultRecomFragment("默认推荐", Variable.MAGENT_SPOT_TAG,"详情页面");
                    FragmentTransaction fb = getSupportFragmentManager().beginTransaction();
                    //type对应实例化后的type
                    fragment = NewsAgent.getDefaultRecomFragment("默认推荐");
                    // commitAllowingStateLoss lets this late transaction commit even if the
                    // activity's state has already been saved by the time the delay ends.
                    fb.add(R.id.fl_main,fragment).commitAllowingStateLoss();
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // A pause that only sends the activity to the background keeps the fragment; it is torn
        // down only on the pause that comes before the activity closes.
        if(fragment!=null && isFinishing()){
            fragment.onDestroy();
        }
    }
}
