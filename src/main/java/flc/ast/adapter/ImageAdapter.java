/*
 * Turns a list of resource beans into banner pages, loading each bean's thumbnail URL into that
 * page's image view.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import stark.common.bean.StkResBean;

/**
 * The banner's pages: each shows the thumbnail of its resource.
 */
public class ImageAdapter extends BannerImageAdapter<StkResBean> {

    public ImageAdapter(List<StkResBean> list) {
        super(list);
    }

    @Override
    public void onBindView(BannerImageHolder holder, StkResBean data, int position, int size) {
        // Glide is tied to the page's item view, so the load follows that view's lifecycle.
        Glide.with(holder.itemView).load(data.getThumbUrl()).into(holder.imageView);
    }
}
