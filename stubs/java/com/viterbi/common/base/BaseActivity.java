package com.viterbi.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.ParameterizedType;

/**
 * Stand-in for the maker's base screen, written from its callers: the layout's binding (made by
 * the first type argument's static bind(View)), the presenter and a loading dialog.
 */
public abstract class BaseActivity<VDB, P extends BasePresenter> extends AppCompatActivity {
    protected VDB binding;
    protected P presenter;
    protected Activity mContext;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        VTBApplication.getInstance().activities.add(this);
    }

    @Override
    protected void onDestroy() {
        VTBApplication.getInstance().activities.remove(this);
        super.onDestroy();
    }

    protected void setDataBindingLayout(int layoutId) {
        View root = getLayoutInflater().inflate(layoutId, null);
        setContentView(root);
        binding = bind(this, root);
        initView();
        bindEvent();
    }

    @SuppressWarnings("unchecked")
    static <VDB> VDB bind(Object screen, View root) {
        try {
            Class<?> type = (Class<?>) ((ParameterizedType) screen.getClass().getGenericSuperclass())
                    .getActualTypeArguments()[0];
            return (VDB) type.getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** Called by the maker's network watcher when connectivity changes. */
    public void networkstateChange(boolean netState) {
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);
}
