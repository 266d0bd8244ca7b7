/*
 * Shows up to five picked photos in a RecyclerView, each with a delete button, followed by an add
 * tile while fewer than five are shown. Item count and view type both derive from photoPaths, so
 * the list the caller passed in is the state. The adapter never changes that list itself;
 * deletions go out through DeletePicListener. The add tile opens PictureSelector for the remaining
 * slots.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.evtara.fws.R;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.permissionutil.PermissionHelper;
import com.evtara.fws.util.snackbar.ScreenUtil;
import com.evtara.fws.view.GlideEngine;

import java.io.File;
import java.util.ArrayList;

/**
 * @desc 首页上传图片的展示适配器
 */
public class HomePhotoAdapter extends RecyclerView.Adapter {
    /**
     * View types: ADD_ITEM for the trailing add tile, PICTURE_ITEM for a photo.
     */
    private final static int ADD_ITEM = 1;
    private final static int PICTURE_ITEM = 2;
    public Context context;
    public ArrayList<String> photoPaths;
    public DeletePicListener deleteListener;
    public LayoutInflater inflater;

    public HomePhotoAdapter(Context context, ArrayList<String> photoPaths) {
        this.photoPaths = photoPaths;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        // Example: three photos give 4 items, three pictures and the add tile. Five or more give
        // 5, so with six paths only the first five are shown and no add tile appears.
        int ret = photoPaths.size() + 1;
        if (ret > 5) ret = 5;
        return ret;
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile sits at index photoPaths.size(), which is within the count only while fewer
        // than five paths exist; every other position is a photo.
        if (position == photoPaths.size() && position != 5) {
            return ADD_ITEM;
        } else {
            return PICTURE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == PICTURE_ITEM) {
            final PictureViewHolder pictureViewHolder = (PictureViewHolder) holder;
            String path = photoPaths.get(position);
            boolean isUrl = TTUtil.isUrl(path);
            if (isUrl) {
                //网络图片
                GlideUtil.loadRoundedCorners(context, path,
                        pictureViewHolder.getImage(),
                        ScreenUtil.dp2px(context, 3f));
            } else {
                //本地图片
                Uri uri = Uri.fromFile(new File(photoPaths.get(position)));
                GlideUtil.loadRoundedCorners(context, uri.toString(),
                        pictureViewHolder.getImage(), ScreenUtil.dp2px(context, 3f));
            }

            // deletePhoto only notifies the listener. The item disappears only if that listener
            // removes the path from photoPaths before notifyDataSetChanged rebinds every item with
            // fresh positions.
            pictureViewHolder.getDeleteView().setOnClickListener(v -> {
                deletePhoto(position);
                notifyDataSetChanged();
            });
        } else if (getItemViewType(position) == ADD_ITEM) {
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            // Captured at bind time, so the picker allows 5 minus the current count. With two
            // photos, the user can pick three more.
            final int maxNum = photoPaths.size();
            // The gallery opens from the callback given to
            // PermissionHelper.requestCameraAndStorage. context must be a MainActivity, or the
            // cast throws.
            addViewHolder.getAddImage().setOnClickListener(v -> PermissionHelper.requestCameraAndStorage(() -> {
                //显示相册
                PictureSelector.create((MainActivity) context)
                        //仅图片
                        .openGallery(PictureMimeType.ofImage())
                        //选择引擎
                        .imageEngine(GlideEngine.getInstance())
                        //是否显示拍照按钮
                        .isCamera(true)
                        //最大选择数量
                        .maxSelectNum(5 - maxNum)
                        //每行显示个数
                        .imageSpanCount(3)
                        //是否可预览图片
                        .previewImage(true)
                        //是否裁剪
                        .enableCrop(true)
                        //剪裁比例
                        .withAspectRatio(16, 9)
                        //是否可拖动裁剪框
                        .isDragFrame(true)
                        //是否压缩
                        .compress(true)
                        //压缩大小
                        .minimumCompressSize(100)
                        //结果回调onActivityResult code
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result = null;
        View convertView;
        // getItemViewType yields only these two types, so the default branch that leaves result
        // null is not reached.
        switch (viewType) {
            case PICTURE_ITEM:
                convertView = inflater.inflate(R.layout.listitem_home_photo_picture, parent, false);
                result = new PictureViewHolder(convertView);
                break;
            case ADD_ITEM:
                convertView = inflater.inflate(R.layout.listitem_home_photo_add, parent, false);
                result = new AddViewHolder(convertView);
                break;
            default:
                break;
        }
        return result;
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView deleteView;

        public PictureViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_picture);
            deleteView = view.findViewById(R.id.iv_delete);
        }

        private ImageView getImage() {
            return image;
        }

        private ImageView getDeleteView() {
            return deleteView;
        }
    }

    public static class AddViewHolder extends RecyclerView.ViewHolder {
        public ImageView addImage;

        public AddViewHolder(View view) {
            super(view);
            addImage = view.findViewById(R.id.iv_photo);
        }

        private ImageView getAddImage() {
            return addImage;
        }
    }

    /**
     * position is an index into photoPaths, as bound in onBindViewHolder.
     */
    public final void deletePhoto(int position) {
        if (deleteListener != null) {
            deleteListener.onDelete(position);
        }
    }

    public interface DeletePicListener {
        void onDelete(int position);
    }

    /**
     * Without a listener, the delete button only triggers a redraw.
     */
    public void setDeleteListener(DeletePicListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
