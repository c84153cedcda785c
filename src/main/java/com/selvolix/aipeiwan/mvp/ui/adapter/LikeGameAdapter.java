package com.selvolix.aipeiwan.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvolix.aipeiwan.R;
import com.selvolix.aipeiwan.core.mvp.model.entity.Game;

/**
 * Games offered as the favourite game on the complete-profile screen. One game at a time is
 * selected; the selected row is drawn in its selected state.
 */
public class LikeGameAdapter extends BaseQuickAdapter<Game, BaseViewHolder> {

    private int selectedPosition = -1;

    public LikeGameAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Game item) {
        helper.setText(R.id.tvGameName, item.getGameName());
        helper.itemView.setSelected(item == getSelecteGame());
    }

    public void selectedGame(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * The selected game, or null while none is selected.
     */
    public Game getSelecteGame() {
        if (selectedPosition < 0 || selectedPosition >= getData().size()) {
            return null;
        }
        return getData().get(selectedPosition);
    }
}
