// Stand-in for the maker's app framework (stark.common): the base activity with data binding and click routing.
package stark.common.basic.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.utils.StatusBarUtils;

/**
 * Binds the layout that {@link #onCreate()} names, then runs initView and initData. Clicks on views,
 * rows and row children that use this activity as their listener reach onClickCallback and
 * onItemClickCallback.
 */
public abstract class BaseNoModelActivity<VB extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    public VB mDataBinding;
    public Context mContext;

    private final LoadingDialog mLoadingDialog = new LoadingDialog();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setStatusBar();
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    /**
     * @return the layout id of this screen
     */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    /**
     * A transparent status bar over the page with dark icons; screens override it for another look.
     */
    public void setStatusBar() {
        StatusBarUtils.with(this).init();
        StatusBarUtils.setSystemStatusTextColor(true, this);
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    /**
     * Clicks on views this activity listens to; screens override it.
     */
    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    /**
     * Row and row-child clicks; a child click is told apart by view.getId(). Screens override it.
     */
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    public void showDialog(String message) {
        mLoadingDialog.show(this, message);
    }

    public void hideDialog() {
        mLoadingDialog.dismiss();
    }

    public void dismissDialog() {
        mLoadingDialog.dismiss();
    }

    public void toast(String message) {
        ToastUtils.showShort(message);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        mLoadingDialog.dismiss();
        super.onDestroy();
    }
}
