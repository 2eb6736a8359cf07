/*
 * Binds rows for several lists, with the type given at construction selecting both the layout and
 * the branch of convert. Types 0 to 3 take StkResBean items and load the thumbnail into a
 * RoundImageView with Glide, adding the name and, for 2 and 3, a media duration. Type 4 numbers
 * MidFileBean titles. Any other type shows StaffClefType choices and marks the one StaffManager
 * currently holds. Unlike MultiItemProvider, it keeps no adapter reference.
 */
package ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.piano.lib.model.StaffClefType;
import com.valtaza.piano.lib.model.StaffManager;

import flc.ast.R;
import stark.common.basic.utils.MathUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

public final class StkItemProvider extends BaseItemProvider {
    /**
     * 0 hot, 1 recommended, 2 and 3 video rows, 4 numbered MIDI list, and anything else staff clef
     * choices.
     */
    public final int type;

    public StkItemProvider(int i) {
        this.type = i;
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        // Starts as 0, View.VISIBLE; the clef branch changes it to 4, View.INVISIBLE, for
        // unselected rows.
        int visibility = 0;
        switch (this.type) {
            case 0:
                StkResBean stkResBean = (StkResBean) obj;
                Glide.with(this.context).load(stkResBean.getThumbUrl()).into((RoundImageView) baseViewHolder.getView(R.id.ivHotMusicItemPic));
                baseViewHolder.setText(R.id.tvHotMusicItemName, stkResBean.getName());
                // The hot count is drawn from MathUtil.randomInt(800, 5000) on every bind, so it
                // is not tied to the item and can change when the row is rebound or scrolled back
                // into view.
                baseViewHolder.setText(R.id.tvHotMusicItemTime, this.context.getString(R.string.st_s_hot, Integer.valueOf(MathUtil.randomInt(800, 5000))));
                return;
            case 1:
                StkResBean stkResBean2 = (StkResBean) obj;
                Glide.with(this.context).load(stkResBean2.getThumbUrl()).into((RoundImageView) baseViewHolder.getView(R.id.ivRecommendItemPic));
                baseViewHolder.setText(R.id.tvRecommentItemName, stkResBean2.getName());
                return;
            case 2:
                StkResBean stkResBean3 = (StkResBean) obj;
                Glide.with(this.context).load(stkResBean3.getThumbUrl()).into((RoundImageView) baseViewHolder.getView(R.id.ivVideoItemPic));
                // The duration comes from MediaUtil.getDuration on the item URL during binding and
                // is then formatted by TimeUtil.getMmss.
                baseViewHolder.setText(R.id.tvVideoEditDuration, TimeUtil.getMmss(MediaUtil.getDuration(stkResBean3.getUrl())));
                baseViewHolder.setText(R.id.tvVideoEditName, stkResBean3.getName());
                return;
            case 3:
                StkResBean stkResBean4 = (StkResBean) obj;
                Glide.with(this.context).load(stkResBean4.getThumbUrl()).into((RoundImageView) baseViewHolder.getView(R.id.ivVideoLatestItemPic));
                baseViewHolder.setText(R.id.tvLatestDuration, TimeUtil.getMmss(MediaUtil.getDuration(stkResBean4.getUrl())));
                baseViewHolder.setText(R.id.tvLatestName, stkResBean4.getName());
                return;
            case 4:
                MidFileBean midFileBean = (MidFileBean) obj;
                // Positions are 0-based, so the first row reads as 1 、 followed by the file name.
                baseViewHolder.setText(R.id.tvHotMusicItemTitle, (baseViewHolder.getAdapterPosition() + 1) + " 、" + midFileBean.getFileName());
                return;
            default:
                StaffClefType staffClefType = (StaffClefType) obj;
                ImageView imageView = (ImageView) baseViewHolder.getView(R.id.ivPianoSheetClefIcon);
                // LOW and HIGH have their own icons; every other clef value falls through to
                // zxpp_duif.
                if (staffClefType == StaffClefType.LOW) {
                    imageView.setImageResource(R.drawable.zxpp_dif);
                } else if (staffClefType == StaffClefType.HIGH) {
                    imageView.setImageResource(R.drawable.zxpp_gif);
                } else {
                    imageView.setImageResource(R.drawable.zxpp_duif);
                }
                ((TextView) baseViewHolder.getView(R.id.tvHotMusicItemTitle)).setText(staffClefType.getName());
                // Selection is read from the StaffManager singleton, not from the adapter, so a
                // clef change made there shows only after these rows are rebound.
                boolean selected = StaffManager.getInstance().getStaffClefType() == staffClefType;
                baseViewHolder.itemView.setSelected(selected);
                View view = baseViewHolder.getView(R.id.ivPianoSheetClefSelect);
                if (!selected) {
                    // INVISIBLE keeps the marker's space, so selected and unselected rows keep the
                    // same layout.
                    visibility = 4;
                }
                view.setVisibility(visibility);
                return;
        }
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final int getItemViewType() {
        // All types report view type 1.
        switch (this.type) {
            case 0:
                return 1;
            case 1:
                return 1;
            case 2:
                return 1;
            case 3:
                return 1;
            case 4:
                return 1;
            default:
                return 1;
        }
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final int getLayoutId() {
        // The default layout belongs to the clef rows, matching the default branch of convert.
        switch (this.type) {
            case 0:
                return R.layout.item_hot_muisc;
            case 1:
                return R.layout.item_recommend;
            case 2:
                return R.layout.item_video_pic;
            case 3:
                return R.layout.item_video_latest;
            case 4:
                return R.layout.item_record_list;
            default:
                return R.layout.item_piano_sheet_clef;
        }
    }
}
