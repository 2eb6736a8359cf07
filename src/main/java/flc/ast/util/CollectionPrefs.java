package flc.ast.util;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.List;

import stark.common.bean.StkResBean;

/**
 * The collected pictures, videos and piano scores, each kept as a json list under its own key.
 * The screens call the store and each list by two names.
 */
public final class CollectionPrefs {
    public static final SPUtils prefs = SPUtils.getInstance();
    public static final SPUtils sp = prefs;

    private CollectionPrefs() {
    }

    /** @return the collected pictures, or null when none were ever stored */
    public static List<StkResBean> getPicCollectionList() {
        return getList("key_pic_collection_list");
    }

    public static List<StkResBean> getHotCourseList() {
        return getPicCollectionList();
    }

    public static List<StkResBean> getCollectionList() {
        return getList("key_video_collection_list");
    }

    public static List<StkResBean> getVideoCourseList() {
        return getCollectionList();
    }

    public static List<StkResBean> getPianoCollectionList() {
        return getList("key_piano_collection_list");
    }

    public static List<StkResBean> getPianoScoreList() {
        return getPianoCollectionList();
    }

    private static List<StkResBean> getList(String key) {
        return GsonUtils.fromJson(prefs.getString(key), GsonUtils.getListType(StkResBean.class));
    }
}
