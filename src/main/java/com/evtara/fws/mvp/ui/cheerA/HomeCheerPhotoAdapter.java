/*
 * Shows up to five pictures in a RecyclerView, followed by an add tile while fewer than five are
 * present. Each entry in pictures is loaded with rounded corners, either as a URL or otherwise as
 * a local file path turned into a file Uri. Tapping a picture's delete icon reports its position
 * to DeletePicListener and then refreshes the whole list. Tapping the add tile asks for camera and
 * storage permission, then opens a gallery picker capped at the remaining slots, and the picker's
 * result goes back to the hosting MainCheerActivity.
 */
package com.evtara.fws.mvp.ui.cheerA;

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
import com.evtara.fws.mvp.ui.MainCheerActivity;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.permissionutil.PermissionHelper;
import com.evtara.fws.util.snackbar.ScreenUtil;
import com.evtara.fws.view.GlideEngine;

import java.io.File;
import java.util.ArrayList;

public class HomeCheerPhotoAdapter extends RecyclerView.Adapter {

    public DeletePicListener deletePicListener;
    public Context context;
    /**
     * Held by reference, not copied, so changes the owner makes to this list show up after a
     * notify call.
     */
    public ArrayList<String> pictures;
    public LayoutInflater inflater;

    public HomeCheerPhotoAdapter(Context context, ArrayList<String> pictures) {
        this.pictures = pictures;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    //返回item个数，要求最多5张
    @Override
    public int getItemCount() {
        // One extra slot is added for the add tile and the total is capped at five: 3 pictures
        // give 4 items, and 5 pictures give 5 items with no add tile.
        int num = pictures.size() + 1;
        return num > 5 ? 5 : num;
    }

    @Override
    public int getItemViewType(int position) {
        //图片之后的位置为+按钮（未满5张时），其他位置都是图片
        if (position == pictures.size() && position != 5) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 2) {
            PictureViewHolder pictureViewHolder = (PictureViewHolder) holder;
            String pictureURL = pictures.get(position);
            // Strings that are not URLs are treated as local file paths, and both branches round
            // the corners by 3dp converted to pixels for this screen.
            if (TTUtil.isUrl(pictureURL)) {
                GlideUtil.loadRoundedCorners(context, pictureURL, PictureViewHolder.getPictureImage(pictureViewHolder), ScreenUtil.dp2px(context, 3.0F));
            } else {// 本地选择图片
                Uri uri = Uri.fromFile(new File(pictures.get(position)));
                GlideUtil.loadRoundedCorners(context, uri.toString(), PictureViewHolder.getPictureImage(pictureViewHolder), ScreenUtil.dp2px(context, 3.0F));
            }
            //设置position位置item的删除监听
            PictureViewHolder.getDeleteIcon(pictureViewHolder).setOnClickListener(v -> {
                deletePicture(position);
                //删除之后刷新适配器
                notifyDataSetChanged();
            });
        } else if (getItemViewType(position) == 1) {
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            // count is read at bind time, so with 3 pictures the picker allows 5 - 3 = 2 more
            // selections.
            int count = pictures.size();
            //添加点击事件
            AddViewHolder.getAddIcon(addViewHolder).setOnClickListener(view ->
                    PermissionHelper.requestCameraAndStorage(() -> {
                        // Requires context to be a MainCheerActivity, because the cast fails
                        // otherwise. The selection is delivered to that activity under
                        // PictureConfig.CHOOSE_REQUEST.
                        PictureSelector.create((MainCheerActivity) context)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.getInstance())//图片加载引擎
                                .isCamera(true)//显示拍照
                                .maxSelectNum(5 - count)//最大选择数量
                                .imageSpanCount(3)//每行三张图片显示
                                .previewImage(true)//可预览图片
                                .enableCrop(true)//裁剪
                                .withAspectRatio(16, 9)//裁剪比例
                                .isDragFrame(true)//拖动裁剪框
                                .compress(true)//压缩
                                .minimumCompressSize(100)//图片大小超过多少kb才进行压缩
                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调
                    }));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns types 1 and 2, which match the two cases here.
        switch (viewType) {
            case 1://添加
                View addView = inflater.inflate(R.layout.pic_add_item, parent, false);
                return new AddViewHolder(addView);
            case 2://图片
                View pictureView = inflater.inflate(R.layout.pic_view_item, parent, false);
                return new PictureViewHolder(pictureView);
            default:
                break;
        }
        return null;
    }

    /**
     * 添加图片布局
     */
    public static class AddViewHolder extends RecyclerView.ViewHolder {
        public ImageView addIcon;

        public AddViewHolder(View addView) {
            super(addView);
            addIcon = addView.findViewById(R.id.image_add);
        }

        public static ImageView getAddIcon(AddViewHolder holder) {
            return holder.addIcon;
        }

    }

    /**
     * 图片布局
     */
    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        public ImageView pictureImage;
        public ImageView deleteIcon;

        public PictureViewHolder(View pictureView) {
            super(pictureView);
            pictureImage = pictureView.findViewById(R.id.icon_image);
            deleteIcon = pictureView.findViewById(R.id.image_delete);
        }

        public static ImageView getPictureImage(PictureViewHolder holder) {
            return holder.pictureImage;
        }

        public static ImageView getDeleteIcon(PictureViewHolder holder) {
            return holder.deleteIcon;
        }

    }

    /**
     * The adapter does not remove the entry itself, so the listener must update pictures, because
     * the caller refreshes right after this returns. With no listener set, the tap only refreshes
     * the list.
     */
    public final void deletePicture(int position) {
        DeletePicListener deletePicListener = this.deletePicListener;
        if (deletePicListener != null) {
            deletePicListener.onDelete(position);
        }
    }


    public void setDeletePicListener(DeletePicListener deletePicListener) {
        this.deletePicListener = deletePicListener;
    }

    public interface DeletePicListener {
        void onDelete(int position);
    }
}
