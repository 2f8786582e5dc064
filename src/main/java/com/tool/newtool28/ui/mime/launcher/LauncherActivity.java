/*
 * Runs the startup screen: onCreate checks the saved privacy-agreement flag and either shows a
 * consent dialog or asks the presenter to prepare the launch. Accepting initializes third-party
 * SDKs, saves the flag and continues the same way, while declining exits the app. toMain has
 * CoreManager prepare for the channel and then show its launch content in the container. Only when
 * that content ends does it open MainActivity and finish this screen. Touches on the masker are
 * swallowed while CoreManager reports them blocked.
 */
package com.tool.newtool28.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.tool.newtool28.common.App;
import com.tool.newtool28.databinding.ActivityLauncherBinding;
import com.tool.newtool28.ui.mime.main.MainActivity;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import ning.zuo.yangguang.R;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    @Override
    public void initView() {

    }

    @Override
    public void onClickCallback(View v) {
        
    }

    /**
     * 权限检测
     */
    private void permissionsCheck() {
        // The saved flag decides the path: when it is not set the consent dialog appears, and when
        // it is set the launch preparation starts without prompting again.
        if (!SharedPreferencesUtil.getArgeePrivacy(this)) {
            showPermissionsDialog();
        } else {
            presenter.prepareLaunch();
        }
    }

    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                // SDK setup happens only after the user accepts, and saving the flag sends later
                // starts down the direct branch of permissionsCheck.
                VTBApplication.getInstance().initThirdSdk();
                presenter.prepareLaunch();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                VTBApplication.getInstance().exit();
            }

            @Override
            public void onXieyi() {
                // Opens the agreement page; the type extra is the enum constant's name, and the
                // terms address comes from App.
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "Example Co.");
                intent.putExtra("replayAppName", "\u9633\u5149\u517b\u732a\u573a");
                intent.putExtra("app_terms", App.TERMS_URL);
                startActivity(intent);
            }

            @Override
            public void onYinsi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Example Co.");
                intent.putExtra("replayAppName", "\u9633\u5149\u517b\u732a\u573a");
                intent.putExtra("channelType", App.CHANNEL);
                intent.putExtra("app_privacy", App.PRIVACY_URL);
                startActivity(intent);
            }
        });
        // Showing a dialog on an activity that is already finishing would fail, so it is skipped
        // in that case.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }

    private void start() {
        // The callback fires when CoreManager's launch display ends; finish() removes this screen
        // so Back from MainActivity does not return here.
        com.viterbi.basecore.CoreManager.getInstance().showLaunch(this, binding.container, new com.viterbi.basecore.CoreManager.LaunchCallback() {
            @Override
            public void onLaunchFinished() {
                Intent mainIntent = new Intent(mContext, MainActivity.class);
                startActivity(mainIntent);
                finish();
            }
        });
    }

    @Override
    public void bindEvent() {
        // 启动流程要求时拦截触摸
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch at the masker while blocking is on; false lets
                // it pass on normally.
                if (com.viterbi.basecore.CoreManager.getInstance().isTouchBlocked()) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void toMain() {
        com.viterbi.basecore.CoreManager.getInstance().prepare(this, App.CHANNEL, new com.viterbi.basecore.CoreManager.PrepareCallback() {
            @Override
            public void onPrepared() {
                start();
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);

        // The presenter must exist before permissionsCheck runs, since both of its branches end in
        // presenter.prepareLaunch().
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();
    }
}
