/*
 * Adapter for MidFileBean items with one MultiItemProvider given this adapter and 0; iconList
 * starts null and the constructor leaves it so.
 */
package flc.ast.adapter;

import ui.adapter.MultiItemProvider;

import com.valtaza.midi.lib.model.MidFileBean;

import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class HotMusicAdapter extends StkProviderMultiAdapter<MidFileBean> {

    public List<Integer> iconList;

    public HotMusicAdapter() {
        addItemProvider(new MultiItemProvider(this, 0));
    }
}
