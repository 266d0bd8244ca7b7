/*
 * Lists staff members in a grid, each with avatar, name and mobile number, and reports taps on an
 * item's edit icon as that staff member's id. setStaffs replaces the list and refreshes the grid.
 * getView fills a recycled item from the staff member at its position. setModifyListener registers
 * the receiver of those ids; without a listener, the taps do nothing.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.ShopInfoBean;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.view.DialogStaff;
import com.evtara.fws.view.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 首页的技工适配器
 */
public class HomeJgAdapter extends BaseAdapter {
    /**
     * Held by reference from setStaffs; null gives a count of zero.
     */
    public List<ShopInfoBean.CarServiceProviderVoBean.StaffBean> staffs;
    public Context context;
    public jgModifyListener modifyListener;

    public HomeJgAdapter(Context context, DialogStaff dialogStaff) {
        ArrayList<String> arrayList = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getCount() {
        return staffs == null ? 0 : staffs.size();
    }

    @Override
    public Object getItem(int position) {
        return staffs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.listitem_menu_jg, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // When the grid reports shouldSkipBind, the item keeps its earlier contents and its
        // earlier edit listener.
        if (parent instanceof MyGridView) {
            MyGridView gridView = (MyGridView) parent;
            //为true时不绑定数据,直接返回视图
            if (gridView.shouldSkipBind()) return convertView;
        }
        GlideUtil.loadImageSimple(context,staffs.get(position).getAvatar(),holder.mAvatar);
        holder.mTvName.setText(staffs.get(position).getName());
        holder.mTvMobile.setText(staffs.get(position).getMobile());
        // The listener is replaced on each full bind, so a recycled item reports the staff member
        // at the position it now shows. AntiShake.isDoubleClick returning true drops the tap.
        holder.mIvEditor.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) return;
            if (modifyListener != null) modifyListener.onModify(staffs.get(position).getId());
        });

        return convertView;
    }


    public static class ViewHolder {
        @BindView(R.id.avatar)
        public CircleImageView mAvatar;
        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.tv_mobile)
        public TextView mTvMobile;
        @BindView(R.id.iv_editor)
        public ImageView mIvEditor;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Call this for any new list; the grid redraws only through the notifyDataSetChanged here.
     */
    public void setStaffs(List<ShopInfoBean.CarServiceProviderVoBean.StaffBean> staffs) {
        this.staffs = staffs;
        notifyDataSetChanged();
    }


    public void setModifyListener(jgModifyListener modifyListener) {
        this.modifyListener = modifyListener;
    }

    /**
     * onModify gets the id string of the staff member whose edit icon was tapped.
     */
    public interface jgModifyListener{
        void onModify(String id);
    }

}
