/*
 * Fills each search-result row from a PDFFileInfo: the name, the size formatted by PDFUtil, the
 * time, and a selected or unselected icon taken from the item's select flag. The two action views
 * are registered as child-click targets so the host's child-click listener receives taps on them.
 */
package com.evtara.fws.mvp.ui.moduleD.pdf;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.PDFFileInfo;
import com.evtara.fws.util.PDFUtil;

import java.util.List;

public class PDFAdapter extends BaseQuickAdapter<PDFFileInfo, BaseViewHolder> {

    public PDFAdapter(@Nullable List<PDFFileInfo> data) {
        super(R.layout.layout_search_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PDFFileInfo item) {
        if (item == null) return;

        helper.setText(R.id.tvName, item.getFileName());
        helper.setText(R.id.tvSubName, PDFUtil.formatSize(item.getFileSize()));
        helper.setText(R.id.tvType, item.getTime());

        // Without these registrations the host's item-child click listener is never called for
        // these two views.
        helper.addOnClickListener(R.id.tvAction);
        helper.addOnClickListener(R.id.ivAction);

        if (item.isSelect()) {
            helper.getView(R.id.ivSelect).setBackgroundResource(R.drawable.white_selected);
        } else {
            helper.getView(R.id.ivSelect).setBackgroundResource(R.drawable.white_unselect);
        }
    }
}
