// Stand-in for the maker's app framework (stark.common): the base dialog with data binding.
package stark.common.basic.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The binding is inflated and initView runs when the dialog is first shown, not when it is built,
 * so setters called between the constructor and show() are seen by initView.
 */
public abstract class BaseSmartDialog<VB extends ViewDataBinding> extends Dialog {

    public VB mDataBinding;

    public BaseSmartDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        View root = mDataBinding.getRoot();
        setContentView(root);
        setCanceledOnTouchOutside(canceledOnTouchOutside());
        setCancelable(cancelable());
        initView(root);
    }

    public abstract int getLayoutId();

    public abstract void initView(View root);

    /**
     * Whether a touch outside the dialog closes it.
     */
    public boolean canceledOnTouchOutside() {
        return false;
    }

    /**
     * Whether the back key closes the dialog.
     */
    public boolean cancelable() {
        return true;
    }
}
