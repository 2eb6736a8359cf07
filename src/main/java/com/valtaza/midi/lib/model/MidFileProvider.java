/*
 * Builds song lists from one assets folder per category. Each public getter names a folder, and
 * getAssetSongs lists it, keeps only names ending in .mid and turns each into a MidFileBean with
 * an asset uri. A fresh list is built on every call.
 */
package com.valtaza.midi.lib.model;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.AssetUtil;

/**
 * 内置歌曲：assets/<分类>/ 下的 .mid 文件，文件名（去掉扩展名）就是歌名
 */
public class MidFileProvider {

    private static final String EXT = ".mid";

    public static List<MidFileBean> getHot() {
        return getAssetSongs("hot");
    }

    public static List<MidFileBean> getChildrenSong() {
        return getAssetSongs("children");
    }

    public static List<MidFileBean> getClassic() {
        return getAssetSongs("classic");
    }

    public static List<MidFileBean> getDance() {
        return getAssetSongs("dance");
    }

    public static List<MidFileBean> getMore() {
        return getAssetSongs("more");
    }

    private static List<MidFileBean> getAssetSongs(String dir) {
        List<MidFileBean> list = new ArrayList<>();
        try {
            for (String name : Utils.getApp().getAssets().list(dir)) {
                if (name.endsWith(EXT)) {
                    MidFileBean bean = new MidFileBean();
                    // Strips the extension for the title, so "Song.mid" becomes "Song". The match
                    // is case-sensitive, so ".MID" names are skipped.
                    bean.setFileName(name.substring(0, name.length() - EXT.length()));
                    bean.setFileUriStr(AssetUtil.getAssetUriByPath(dir + "/" + name));
                    list.add(bean);
                }
            }
        } catch (IOException e) {
            // A failed listing is only logged; the caller gets the beans collected so far, none if
            // the listing itself failed.
            e.printStackTrace();
        }
        return list;
    }
}
