/*
 * Shows a set of photos on a service detail screen, with an add cell while fewer than maxCount are
 * held and the adapter is not read-only. Paths are URLs or local files. Each bound picture view is
 * recorded in imageViews at its position, so a tap can hand PhotosShowActivity every path with its
 * screen bounds. Adding and deleting are only reported to the listeners together with type; the
 * shared paths list changes through appendPictures or through the caller that owns it.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseActivity;
import com.evtara.fws.R;
import com.evtara.fws.constant.ImgOptionEntity;
import com.evtara.fws.mvp.ui.PhotosShowActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.snackbar.ScreenUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 服务详情的照片展示
 */
public class ServiceDetailPhotoAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public ArrayList<String> paths;
    public Context context;
    public DeletePicListener deleteListener;
    public AddPicListener addListener;
    public boolean readOnly;
    /**
     * Echoed back unchanged in both listener calls, so one listener can serve several of these
     * adapters.
     */
    public int type;
    /**
     * The constructor always overwrites this default.
     */
    public int maxCount = 3;
    public ArrayList<ImageView> imageViews = new ArrayList<>();

    public ServiceDetailPhotoAdapter(Context context, ArrayList<String> paths, int type, int maxCount) {
        this.inflater = LayoutInflater.from(context);
        this.paths = paths;
        this.context = context;
        this.type = type;
        this.maxCount = maxCount;
        this.readOnly = false;
    }

    public interface AddPicListener{
        void onAdd(int position,int type, int remainCount);
    }

    public interface DeletePicListener{
        void onDelete(int position, int type);
    }

    @Override
    public int getItemCount() {
        if (readOnly) {
            return paths.size();
        }
        // Example with maxCount 3: two paths give 3 items, the last being the add cell; three
        // paths also give 3, all pictures. Paths beyond maxCount are not shown in edit mode.
        if (paths.size() + 1 > maxCount) {
            return maxCount;
        }
        return Math.min(paths.size() + 1, maxCount);
    }

    @Override
    public int getItemViewType(int position) {
        if (readOnly) {
            return ITEM_TYPE_PICTURE;
        }
        // The add cell is the slot just after the last path; when the list is full the count stops
        // before that slot, so it never appears.
        if (position == paths.size() && position != maxCount) {
            return ITEM_TYPE_ADD;
        } else {
            return ITEM_TYPE_PICTURE;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == ITEM_TYPE_PICTURE) {
            PictureViewHolder viewHolder = (PictureViewHolder) holder;
            String imgPath = paths.get(position);
            // URLs load directly; local paths go through a file URI.
            if (TTUtil.isUrl(imgPath)) {
                GlideUtil.loadRoundImage(context, imgPath, viewHolder.getPictureView(viewHolder),
                        ScreenUtil.dp2px(context, 3.0F));
            } else {
                File file = new File(paths.get(position));
                Uri uri = Uri.fromFile(file);
                GlideUtil.loadRoundImage(context, uri.toString(), viewHolder.getPictureView(viewHolder),
                        ScreenUtil.dp2px(context, 3.0F));
            }

            viewHolder.getDeleteView(viewHolder).setVisibility(readOnly ?
                    View.GONE : View.VISIBLE);

           viewHolder.getDeleteView(viewHolder).setOnClickListener(v -> {
                // The position is captured at bind; the adapter removes nothing itself, and the
                // redraw shows whatever the listener did to the list.
                deletePic(position);
               notifyDataSetChanged();
            });
            // imageViews holds the picture view last bound at each position.
            int stale = imageViews.indexOf(viewHolder.getPictureView(viewHolder));
            if (stale >= 0) {
                imageViews.set(stale, null);
            }
            // Pads with nulls so set() at this index is in range.
            while (imageViews.size() <= position) {
                imageViews.add(null);
            }
            imageViews.set(position, viewHolder.getPictureView(viewHolder));
            viewHolder.getPictureView(viewHolder).setOnClickListener(v -> {
               //防抖
                if (AntiShake.isDoubleClick(v.getId())){
                    return;
                }
                if (imageViews == null || imageViews.size() == 0)
                    return;
                ArrayList<ImgOptionEntity> optionEntityArrayList = new ArrayList();
                int[] location = new int[2];
                // Walks imageViews rather than paths, so paths at indexes never bound get no
                // entry: with three paths but only indexes 0 and 1 bound, two entries are sent.
                for (int i = 0; i < imageViews.size(); i++) {
                    ImageView iv = imageViews.get(i);
                    if (iv != null) {
                        iv.getLocationOnScreen(location);
                    }
                    // Slots beyond the current paths, left from earlier binds, are skipped.
                    if (i < paths.size()){
                        // A cleared slot gets zero bounds; location is only read when iv is set.
                        optionEntityArrayList.add(iv == null ? new ImgOptionEntity(0, 0, 0, 0, paths.get(i))
                                : new ImgOptionEntity(location[0], location[1],
                                iv.getWidth(), iv.getHeight(), paths.get(i)));
                    }
                }
                Intent intent = new Intent(context, PhotosShowActivity.class);
                // Entries run from index 0 without gaps, so position picks the tapped image in
                // urls.
                intent.putExtra("position", position);
                intent.putParcelableArrayListExtra("urls", optionEntityArrayList);
                context.startActivity(intent);
                ((BaseActivity) context).overridePendingTransition(0, 0);
            });
        } else if (getItemViewType(position) == ITEM_TYPE_ADD) {
            AddViewHolder viewHolder = (AddViewHolder) holder;
            viewHolder.getAddButton(viewHolder).setOnClickListener(v -> {
                //防抖
                if (AntiShake.isDoubleClick(v.getId())){
                    return;
                }
                // Example: maxCount 3 with one path reports 2 remaining.
                addPic(position, maxCount - paths.size());
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_ADD:
                View addPicturesView = inflater.inflate(R.layout.item_add_image, parent, false);
                return new AddViewHolder(addPicturesView);
            case ITEM_TYPE_PICTURE:
                View picturesView = inflater.inflate(R.layout.item_picture, parent, false);
                return new PictureViewHolder(picturesView);
            default:
                // Unreachable for the two types getItemViewType returns.
                return null;
        }
    }

    /**
     * 删除
     * @param position
     */
    public final void deletePic(int position) {
        if (deleteListener != null) {
            deleteListener.onDelete(position,type);
        }
    }

    /**
     * 添加
     * @param position
     */
    public final void addPic(int position, int remainCount) {
        if (addListener != null){
            addListener.onAdd(position,type, remainCount);
        }
    }

    public void setAddListener(AddPicListener addListener){
        this.addListener = addListener;
    }

    public void setDeleteListener(DeletePicListener deleteListener){
        this.deleteListener = deleteListener;
    }

    public void appendPictures(List<String> paths, boolean readOnly) {
        // A null list only changes readOnly and redraws.
        if (paths != null)
            this.paths.addAll(paths);
        // Read-only shows every path with the delete buttons hidden and no add cell.
        this.readOnly = readOnly;
        notifyDataSetChanged();
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder {

        public ImageView pictureView;
        public ImageView deleteView;

        public PictureViewHolder(View itemView) {
            super(itemView);
            pictureView = itemView.findViewById(R.id.pic);
            deleteView = itemView.findViewById(R.id.pic_delete);
        }

        public static ImageView getPictureView(PictureViewHolder holder){
            return holder.pictureView;
        }

        public static ImageView getDeleteView(PictureViewHolder holder){
            return holder.deleteView;
        }

    }

    public static class AddViewHolder extends RecyclerView.ViewHolder {

        public ImageView addButton;

        public AddViewHolder(View itemView) {
            super(itemView);
            addButton = itemView.findViewById(R.id.pic_add);
        }

        public static ImageView getAddButton(AddViewHolder holder){
            return holder.addButton;
        }
    }

    /**
     * Returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int ITEM_TYPE_PICTURE = 2;
    public static final int ITEM_TYPE_ADD = 1;

}
