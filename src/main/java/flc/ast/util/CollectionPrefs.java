package flc.ast.util;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.List;

import stark.common.bean.StkResBean;

/**
 * The collected pictures, videos and piano scores, each kept as a json list under its own key.
 */
public final class CollectionPrefs {
    public static final SPUtils prefs = SPUtils.getInstance();

    private CollectionPrefs() {
    }

    /** @return the collected pictures, or null when none were ever stored */
    public static List<StkResBean> getPicCollectionList() {
        return getList("key_pic_collection_list");
    }

    public static List<StkResBean> getVideoCollectionList() {
        return getList("key_video_collection_list");
    }

    public static List<StkResBean> getPianoCollectionList() {
        return getList("key_piano_collection_list");
    }

    private static List<StkResBean> getList(String key) {
        return GsonUtils.fromJson(prefs.getString(key), GsonUtils.getListType(StkResBean.class));
    }
}
