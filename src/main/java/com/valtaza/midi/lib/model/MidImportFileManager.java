/*
 * Keeps the imported songs in a lazily created singleton. The constructor reads the saved JSON
 * list once, and each change rewrites the whole list under the same preferences key. All access to
 * the list goes through methods synchronized on the one instance.
 */
package com.valtaza.midi.lib.model;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 导入的Midi歌曲，以JSON保存在SharedPreferences里，重启后仍在
 */
public class MidImportFileManager {

    private static final String KEY_FILES = "key_import_mid_files";

    private static MidImportFileManager sInstance;

    private final List<MidFileBean> fileBeanList = new ArrayList<>();

    private MidImportFileManager() {
        List<MidFileBean> saved = GsonUtils.fromJson(SPUtils.getInstance().getString(KEY_FILES, "[]"),
                GsonUtils.getListType(MidFileBean.class));
        // Guards against the parser returning null, which leaves the list empty.
        if (saved != null) {
            fileBeanList.addAll(saved);
        }
    }

    public static synchronized MidImportFileManager getInstance() {
        if (sInstance == null) {
            sInstance = new MidImportFileManager();
        }
        return sInstance;
    }

    /**
     * @return 导入歌曲的副本，调用方可以随意修改
     */
    public synchronized List<MidFileBean> getFileBeanList() {
        return new ArrayList<>(fileBeanList);
    }

    /**
     * 追加导入的歌曲，已有的uri跳过
     */
    public synchronized void addMidFileBeans(List<MidFileBean> beans) {
        for (MidFileBean bean : beans) {
            // contains() uses MidFileBean.equals, so a uri that is already stored, or that is
            // repeated within beans, is added once.
            if (!fileBeanList.contains(bean)) {
                fileBeanList.add(bean);
            }
        }
        // Saves even when nothing new was added.
        save();
    }

    public synchronized void delMidFileBean(MidFileBean bean) {
        if (fileBeanList.remove(bean)) {
            save();
        }
    }

    private void save() {
        SPUtils.getInstance().put(KEY_FILES, GsonUtils.toJson(fileBeanList));
    }
}
