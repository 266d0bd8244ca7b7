/*
 * Feeds a RecyclerView with thumbnails of up to five chosen images followed by an add tile.
 * Positions below picPaths.size() are picture items, and the position equal to the size becomes
 * the add tile while the count is under five. Tapping a picture's delete icon only notifies the
 * DeletePicListener and refreshes, so removal relies on that listener editing the list the adapter
 * holds. Tapping the add tile opens a gallery picker on AddShopActivity, limited to the remaining
 * slots.
 */
package com.evtara.fws.mvp.ui.start;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.evtara.fws.R;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.permissionutil.PermissionHelper;
import com.evtara.fws.util.snackbar.ScreenUtil;
import com.evtara.fws.view.GlideEngine;

import java.io.File;
import java.util.ArrayList;

/**
 * 展示图片
 */

public class AddShopAdapter extends RecyclerView.Adapter {

    /**
     * View type constants: ADD is the trailing tile that opens the picker, IMAGE a picture with a
     * delete icon.
     */
    private final static int IMAGE = 2;
    private final static int ADD = 1;
    /**
     * Same list object the caller passed in, so changes the caller makes show up after the next
     * notify.
     */
    public ArrayList<String> picPaths;
    public LayoutInflater inflater;
    public Context context;
    public DeletePicListener deletePicListener;

    /**
     * context must be the AddShopActivity itself, since the add tile casts it to start the picker.
     */
    public AddShopAdapter(Context context, ArrayList<String> picPaths) {
        this.picPaths = picPaths;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add tile, capped at five: 3 paths give 4 items (3 pictures plus
        // add), 4 paths give 5, and 5 paths give 5 pictures with no add tile.
        int size = picPaths.size() + 1;

        if (size > 5) {
            size = 5;
        }
        return size;


    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item时添加图片
        return position == picPaths.size() && position != 5 ? ADD : IMAGE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == IMAGE) {
            PictureViewHolder pictureViewHolder = (PictureViewHolder) holder;
            // Paths are local files, turned into file URIs for Glide, with a corner radius of 3dp
            // converted to pixels.
            Uri uri = Uri.fromFile(new File(picPaths.get(position)));
            GlideUtil.loadRoundedCorners(context, uri.toString(), pictureViewHolder.pictureImage, ScreenUtil.dp2px(context, 3.0F));

            // position is captured at bind time; notifyDataSetChanged rebinds every row, so after
            // the listener shrinks the list each remaining delete icon gets its new index.
            pictureViewHolder.deleteImage.setOnClickListener(view -> {
               deletePicAt(position);
               notifyDataSetChanged();
            });
        } else if (getItemViewType(position) == ADD) {
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            // Count taken at bind time sets the picker limit: with 2 paths, up to 3 more can be
            // chosen.
            int size = picPaths.size();
            addViewHolder.addImage.setOnClickListener(view -> {
                // The picker opens from the callback given to PermissionHelper for camera and
                // storage; images are cropped to 16:9 and compressed, and the selection returns to
                // the activity under CHOOSE_REQUEST.
                PermissionHelper.requestCameraAndStorage(() -> PictureSelector.create((AddShopActivity) context)
                        .openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.getInstance()).isCamera(true)
                        .maxSelectNum(5 - size).imageSpanCount(3).previewImage(true).enableCrop(true).withAspectRatio(16, 9)
                        .isDragFrame(true).compress(true).minimumCompressSize(100).forResult(PictureConfig.CHOOSE_REQUEST));
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            // 添加图片
            case ADD:
                view = inflater.inflate(R.layout.item_add_shop, parent, false);
                return new AddViewHolder(view);
            // 展示图片
            case IMAGE:
                view = inflater.inflate(R.layout.item_shop_picture, parent, false);
                return new PictureViewHolder(view);
        }
        return null;
    }

    /**
     * Does nothing when no listener is set, so a delete tap then just rebinds without removing
     * anything.
     */
    public final void deletePicAt(int position) {
        if (null != deletePicListener) {
            deletePicListener.onDelete(position);
        }
    }

    public void setDeletePicListener(DeletePicListener deletePicListener) {
        this.deletePicListener = deletePicListener;
    }

    public interface DeletePicListener {
        void onDelete(int index);
    }

    public static class AddViewHolder extends RecyclerView.ViewHolder {

        public ImageView addImage;

        public AddViewHolder(View itemView) {
            super(itemView);
            addImage = itemView.findViewById(R.id.iv_add);
        }
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        public ImageView pictureImage;
        public ImageView deleteImage;

        public PictureViewHolder(View itemView) {
            super(itemView);
            pictureImage = itemView.findViewById(R.id.iv_shop);
            deleteImage = itemView.findViewById(R.id.iv_delete);
        }
    }


}
