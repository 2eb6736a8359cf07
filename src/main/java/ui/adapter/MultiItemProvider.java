/*
 * Binds rows for several list adapters from one provider class: the type given at construction
 * picks both the row layout and the branch of convert that fills it. Each branch casts the owning
 * adapter to one concrete adapter class and reads its state, such as selectedPosition, iconList,
 * playTime or playingFile. The type must therefore match the adapter passed in, or the cast throws
 * ClassCastException. getItemViewType reports 1 for every type.
 */
package ui.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.more.about.DefAboutItemAdapter;
import com.valtaza.more.entity.AboutItem;
import com.valtaza.piano.lib.ui.PianoRecFileAdapter;
import com.valtaza.piano.lib.ui.PianoSongCategoryAdapter;

import flc.ast.R;
import flc.ast.adapter.HotMusicAdapter;
import flc.ast.adapter.MusicTitleAdapter;
import flc.ast.adapter.MusicTitleAdapter2;
import flc.ast.adapter.RecommendAdapter;
import flc.ast.adapter.RecordListAdapter;

import java.io.File;
import java.util.Date;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.TimeUtil;

public final class MultiItemProvider extends BaseItemProvider {
    /**
     * The adapter that owns this provider; convert casts it to the concrete adapter class for the
     * current type.
     */
    public final StkProviderMultiAdapter adapter;
    /**
     * Selects layout and binding: 0 hot music, 1 and 2 title rows, 3 recommendations, 4
     * recordings, 5 about items, 6 piano recordings, and any other value the piano song
     * categories.
     */
    public final int type;

    public MultiItemProvider(StkProviderMultiAdapter stkProviderMultiAdapter, int i) {
        this.type = i;
        this.adapter = stkProviderMultiAdapter;
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        // Cleared by case 6 unless this row's file is the adapter's playing file and playback is
        // on.
        boolean isPlaying = true;
        StkProviderMultiAdapter stkProviderMultiAdapter = this.adapter;
        // Shared result flag for case 5 (divider visible) and the default case (row selected); it
        // starts false.
        boolean flag = false;
        switch (this.type) {
            case 0:
                // The name goes through the stk_music_name format string rather than being set
                // raw.
                baseViewHolder.setText(R.id.tvItemHotAdapterName, this.context.getString(R.string.stk_music_name, ((MidFileBean) obj).getFileName()));
                HotMusicAdapter hotMusicAdapter = (HotMusicAdapter) stkProviderMultiAdapter;
                // With no iconList, the row gets a placeholder background and the state icon is
                // removed.
                if (hotMusicAdapter.iconList == null) {
                    baseViewHolder.setImageResource(R.id.ivHotMusicItemPicture, R.drawable.shape_image_bg);
                    baseViewHolder.setGone(R.id.ivHotItemMusicState, true);
                    return;
                }
                baseViewHolder.setImageResource(R.id.ivHotMusicItemPicture, R.drawable.stk_music_image);
                baseViewHolder.setGone(R.id.ivHotItemMusicState, false);
                // iconList is indexed by binding position, so it needs an entry for every item in
                // the adapter.
                baseViewHolder.setImageResource(R.id.ivHotItemMusicState, hotMusicAdapter.iconList.get(baseViewHolder.getBindingAdapterPosition()));
                return;
            case 1:
                String str = (String) obj;
                TextView textView2 = (TextView) baseViewHolder.getView(R.id.tvItemTitle);
                textView2.setText(str);
                // The selected row is bold on the solid colour. Other rows go back to normal on
                // a translucent white. Both branches must set both properties
                // because row views are reused.
                if (baseViewHolder.getBindingAdapterPosition() == ((MusicTitleAdapter) stkProviderMultiAdapter).selectedPosition) {
                    textView2.setTypeface(null, Typeface.BOLD);
                    textView2.setBackgroundColor(Color.parseColor("#816FFF"));
                    return;
                }
                textView2.setTypeface(null, Typeface.NORMAL);
                textView2.setBackgroundColor(Color.parseColor("#45FFFFFF"));
                return;
            case 2:
                String str2 = (String) obj;
                TextView textView3 = (TextView) baseViewHolder.getView(R.id.tvItemTitle);
                textView3.setText(str2);
                // Same selection check as case 1, but only the background changes; the typeface is
                // left alone.
                if (baseViewHolder.getBindingAdapterPosition() == ((MusicTitleAdapter2) stkProviderMultiAdapter).selectedPosition) {
                    textView3.setBackgroundColor(Color.parseColor("#816FFF"));
                    return;
                } else {
                    // A fully transparent colour resets a reused view that was
                    // previously highlighted.
                    textView3.setBackgroundColor(Color.TRANSPARENT);
                    return;
                }
            case 3:
                baseViewHolder.setText(R.id.tvItemRecommendName, this.context.getString(R.string.stk_music_name, ((MidFileBean) obj).getFileName()));
                // mResIdList is indexed by binding position and must be at least as long as the
                // data list.
                baseViewHolder.setImageResource(R.id.ivItemRecommendImage, (Integer) ((RecommendAdapter) stkProviderMultiAdapter).mResIdList.get(baseViewHolder.getBindingAdapterPosition()));
                return;
            case 4:
                AudioBean audioBean = (AudioBean) obj;
                baseViewHolder.setText(R.id.tvRecordName, audioBean.getName());
                // The stored time is multiplied by 1000 because Date takes milliseconds, so a
                // value of 5 becomes 5000 ms before formatting.
                baseViewHolder.setText(R.id.tvRecordTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(audioBean.getDateModified() * 1000L)));
                // The slash prefix sets the total duration off from the play position that the
                // selected row writes into tvPlayDuration.
                baseViewHolder.setText(R.id.tvRecordDuration, "/" + TimeUtil.getMmss(audioBean.getDuration()));
                SeekBar seekBar = (SeekBar) baseViewHolder.getView(R.id.seekBarRecordPlay);
                // Disabled so the bar only reflects playback and the user cannot drag it.
                seekBar.setEnabled(false);
                RecordListAdapter recordListAdapter = (RecordListAdapter) stkProviderMultiAdapter;
                // The range comes from the adapter's totalTime and the progress from its
                // playTime. Every row shares these values, but only the selected row shows
                // the bar.
                seekBar.setMax(recordListAdapter.totalTime);
                seekBar.setProgress(recordListAdapter.playTime);
                ImageView imageView = (ImageView) baseViewHolder.getView(R.id.ivPlayRecordList);
                // The selected recording swaps the date for the progress bar and shows the bfzt
                // icon. Other rows show the date, hide the bar and show bfan.
                if (audioBean.isSelected()) {
                    imageView.setImageResource(R.drawable.bfzt);
                    baseViewHolder.setGone(R.id.tvRecordTime, true);
                    baseViewHolder.setGone(R.id.llSeekBar, false);
                    baseViewHolder.setText(R.id.tvPlayDuration, TimeUtil.getMmss(recordListAdapter.playTime));
                    return;
                }
                imageView.setImageResource(R.drawable.bfan);
                baseViewHolder.setGone(R.id.tvRecordTime, false);
                baseViewHolder.setGone(R.id.llSeekBar, true);
                return;
            case 5:
                baseViewHolder.setText(R.id.tvItemAboutContent, ((AboutItem) obj).getTitle());
                DefAboutItemAdapter defAboutItemAdapter = (DefAboutItemAdapter) stkProviderMultiAdapter;
                // The divider shows under every row but the last: with 3 real items, positions 0
                // and 1 get a line and position 2 does not.
                if (baseViewHolder.getAdapterPosition() != defAboutItemAdapter.getRealDataCount() - 1) {
                    flag = true;
                }
                baseViewHolder.setVisible(R.id.vDeAboutItemLine, flag);
                return;
            case 6:
                File file = (File) obj;
                // The name drops the extension, so song.mid shows as song.
                baseViewHolder.setText(R.id.tvItemMusicName, file == null ? "" : FileUtils.getFileNameNoExtension(file.getPath()));
                baseViewHolder.setText(R.id.tvItemMusicTime, TimeUtil.timeByPattern(file.lastModified(), "yyyy-MM-dd HH:mm:ss"));
                PianoRecFileAdapter pianoRecFileAdapter = (PianoRecFileAdapter) stkProviderMultiAdapter;
                // The check compares File references, so an equal path held in a different File
                // object does not count as playing.
                if (pianoRecFileAdapter.playingFile != file || !pianoRecFileAdapter.playing) {
                    isPlaying = false;
                }
                // zxp_zt marks the row that is playing, and zxp_bf marks every other row.
                baseViewHolder.setImageResource(R.id.iv_play, isPlaying ? R.drawable.zxp_zt : R.drawable.zxp_bf);
                return;
            default:
                String str3 = (String) obj;
                int adapterPosition = baseViewHolder.getAdapterPosition();
                // Uses getAdapterPosition, unlike the binding position used in cases 0 to 3, to
                // compare against the category adapter's selectedPosition.
                if (adapterPosition == ((PianoSongCategoryAdapter) stkProviderMultiAdapter).selectedPosition) {
                    flag = true;
                }
                // setSelected drives the row's selected drawable state; it is set on every bind,
                // so recycled rows clear it.
                baseViewHolder.itemView.setSelected(flag);
                ((TextView) baseViewHolder.getView(R.id.tvHotMusicItemTitle)).setText(str3);
                return;
        }
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final int getItemViewType() {
        // Every type returns 1, so the view type does not separate these providers.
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
            case 5:
                return 1;
            case 6:
                return 1;
            default:
                return 1;
        }
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final int getLayoutId() {
        // Each type maps to its own layout; the default layout covers any type above 6, matching
        // the default branch of convert.
        switch (this.type) {
            case 0:
                return R.layout.item_hot_music;
            case 1:
                return R.layout.item_music_title;
            case 2:
                return R.layout.item_music_title2;
            case 3:
                return R.layout.item_recommend_music;
            case 4:
                return R.layout.item_record_music;
            case 5:
                return R.layout.de_about_item;
            case 6:
                return R.layout.item_piano_rec_file;
            default:
                return R.layout.item_piano_sheet_category;
        }
    }
}
