/*
 * Builds the profile page: it shows the cache size, mirrors a notification setting in a switch,
 * and routes row taps to a cache-clear dialog, the feedback and about screens, or the agreement
 * and privacy screen. The binding gets onClickCallback as its click handler, and the switch there
 * picks the action by view id. Each resume reports the MY page key to CoreManager.
 */
package com.tool.newtool28.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.tool.newtool28.common.App;
import com.tool.newtool28.databinding.FraMainMyBinding;
import com.tool.newtool28.utils.CacheUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKey;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import ning.zuo.yangguang.R;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        try {
            // If reading the cache size throws, the exception is only printed and the label keeps
            // whatever text the layout gave it.
            binding.tvCache.setText(CacheUtils.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean isNotificationEnabled = CoreManager.getInstance().isNotificationEnabled(getActivity());
        // The switch is set to the stored state before its listener is attached, so this first
        // setChecked does not call setNotificationEnabled.
        binding.stGxh.setChecked(isNotificationEnabled);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is written straight to CoreManager; the fragment keeps no copy of
                // the setting.
                CoreManager.getInstance().setNotificationEnabled(getActivity(), isChecked);
            }
        });

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ll_mine_clear:
                // The cache is cleared only from the dialog's confirm; cancel does nothing.
                DialogUtil.showConfirmRreceiptDialog(mContext,"清理缓存", "是否清除缓存", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        CacheUtils.clearAllCache(mContext);
                        ToastUtils.showShort("已清除缓存");
                        // The label is set to a fixed zero value instead of being measured again
                        // with getTotalCacheSize.
                        binding.tvCache.setText("0KB");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_tiaokuan:
                // The agreement and privacy rows open the same activity, and the PRIVACY enum name
                // in "type" selects the variant; this one passes the terms URL under "app_terms".
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "Example Company");
                intent.putExtra("replayAppName", "阳光养猪场");
                intent.putExtra("app_terms", App.TERMS_URL);
                startActivity(intent);
                break;
            case R.id.ll_mine_yinsi:
                Intent privacyIntent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                privacyIntent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                privacyIntent.putExtra("replayCompanyName", "Example Company");
                privacyIntent.putExtra("replayAppName", "阳光养猪场");
                // Unlike the agreement intent, this one also carries App.CHANNEL and passes the
                // privacy URL under "app_privacy".
                privacyIntent.putExtra("channelType", App.CHANNEL);
                privacyIntent.putExtra("app_privacy", App.PRIVACY_URL);
                startActivity(privacyIntent);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this page to CoreManager; the other two main fragments do the same with ONE and
        // TWO.
        CoreManager.getInstance().onPageResumed(getActivity(), PageKey.MY);
    }

}
