/*
 * Builds the about screen: a toolbar with back navigation, a list driven by AboutItemAdapter, and
 * a footer holding a company line and tappable protocol text. initData creates the adapter with
 * this activity as its click listener, adds the footer, then fills the rows and the footer text.
 * The rows are one version item followed by one plain item per entry of about_name_array, paired
 * by index with about_content_array. onContentClick routes taps by matching the title against
 * entries 3 and 4 of that same array, the indices the adapter also uses.
 */
package com.caldebex.photon.ui.about;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.utils.LinkClickableUtils;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.webview.WebViewActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;

public class AboutPixbeActivity extends BaseActivity implements AboutItemAdapter.OnContentClickListener{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private AboutItemAdapter mAdapter;

    /**
     * Not bound by annotation; these are taken from the footer in initData, which must happen
     * before aboutProtocol uses them.
     */
    TextView mTvAboutProtocol;
    TextView mComponyTextView;


    @Override
    public void initData(Bundle savedInstanceState) {
        mToolbar.setNavigationIcon(R.drawable.back_icon);
        // Blank so that only toolbarTitle's text shows as the title.
        mToolbar.setTitle("");
        toolbarTitle.setText(R.string.setting_about_pixbe);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());
        mAdapter = new AboutItemAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Inflated with no parent because the adapter attaches it as a footer.
        View view = getLayoutInflater().inflate(R.layout.footer_about_pixbe, null, false);
        mTvAboutProtocol = view.findViewById(R.id.tv_about_protocol);
        mComponyTextView = view.findViewById(R.id.tv_company);

        mAdapter.addFooterView(view);

        parseItemData();
        aboutProtocol();
    }

    private void parseItemData() {

        List<IAboutItem> dataList = new ArrayList<>();

        //版本数据
        AboutVersionItem versionItem = new AboutVersionItem();
        // The version name gets a "V" prefix before being formatted in, so "2.1.0" becomes
        // "V2.1.0" inside about_version_name.
        versionItem.setVersionCode(getString(R.string.about_version_name,"V"+AppUtils.getAppVersionName()));
        versionItem.setVersionRes(R.drawable.icon_about_pxbee);
        dataList.add(versionItem);

        //其他数据
        String[] names = getResources().getStringArray(R.array.about_name_array);
        String[] contents = getResources().getStringArray(R.array.about_content_array);
        // contents is read with the same index, so it must have at least as many entries as names,
        // or this throws ArrayIndexOutOfBoundsException.
        for(int i = 0;i<names.length;i++){
            AboutNomalItem nomalItem = new AboutNomalItem();
            nomalItem.setName(names[i]);
            nomalItem.setContent(contents[i]);
            dataList.add(nomalItem);
            //微信官方号从接口获取
            if(i==1){

                String wechat = null;
                // Any exception in the config chain, such as a null link, leaves wechat null and
                // falls back to the array text.
                try {
                    wechat = ConfigManager.getInstance(this).getConfigInfo().getAppConfigVo().getWechatCustomService();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(TextUtils.isEmpty(wechat)){
                    wechat = contents[i];
                }

                nomalItem.setContent(wechat);
            }
        }

        mAdapter.setNewData(dataList);
    }



    private void aboutProtocol(){

        // Formats only the four-digit current year for the company line.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy",Locale.CHINA);

        String currYear = sdf.format(System.currentTimeMillis());

        mComponyTextView.setText(getString(R.string.about_user_company,currYear));

        // Needed so the link spans set below respond to taps.
        mTvAboutProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // Each tapped link opens WebViewActivity with its URL under the key "extra_link_url".
        LinkClickableUtils.setTextViewHTML(mTvAboutProtocol, getString(R.string.about_user_protocol), url -> {
            Intent intent = new Intent(AboutPixbeActivity.this, WebViewActivity.class);
            intent.putExtra("extra_link_url",url);
            startActivity(intent);
        });
    }



    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_about_pixbe;
    }

    @Override
    public void onContentClick(String title,String content) {

        String[] names = getResources().getStringArray(R.array.about_name_array);

        // The store row opens a market link; a failed resolve or launch shows the same toast.
        if(TextUtils.equals(title,names[3])){
            try {
                Uri uri = Uri.parse("market://details?id=com.valvarel.pixbe");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                if(intent.resolveActivity(getPackageManager())!=null){
                    startActivity(intent);
                }else {
                    PixbeToastUtils.showShort(R.string.app_market_not_installed);
                }
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
               PixbeToastUtils.showShort(R.string.app_market_not_installed);
            }
        }else if(TextUtils.equals(title,names[4])){
            //版本更新
            if(PixgramUtils.hasNewAppVersion()){
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://assets.example/downloads/app_download.apk");
                intent.setData(content_url);
                startActivity(intent);
            }
        }else {
            // Every other row copies its shown text to the clipboard with no label and confirms
            // with a toast.
            ClipboardManager myClipboard;
            myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData myClip = ClipData.newPlainText(null, content);
            myClipboard.setPrimaryClip(myClip);
            PixbeToastUtils.showShort(getString(R.string.product_block_chain_copy));
        }
    }
}
