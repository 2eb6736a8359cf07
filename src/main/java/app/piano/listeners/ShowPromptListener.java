/*
 * Writes a toggle's checked state straight into the StaffManager singleton's show-prompt setting
 * on every change.
 */
package app.piano.listeners;

import android.widget.CompoundButton;

import com.valtaza.piano.lib.model.StaffManager;

/**
 * 是否显示提示监听器
 */
public final class ShowPromptListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        StaffManager.getInstance().setShowPrompt(isChecked);
    }
}
