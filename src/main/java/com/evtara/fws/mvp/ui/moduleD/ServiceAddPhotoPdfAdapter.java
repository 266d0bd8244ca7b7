/*
 * Adapter for a single-slot picture or PDF picker, or for a read-only list of paths. Each path is
 * either a URL or a local file path. Bound picture views are tracked by index in imageViews, so a
 * tap on an image can collect every path with its on-screen bounds and open PhotosShowActivity,
 * while a tap on a PDF URL opens PDFPreViewActivity after a storage permission request. Adding and
 * deleting are only reported to the listeners with the tapped position; the list itself changes
 * through appendPictures or through the caller, which passed in the same list object.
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
import com.permissionx.guolindev.PermissionX;
import com.evtara.fws.R;
import com.evtara.fws.constant.ImgOptionEntity;
import com.evtara.fws.mvp.ui.PhotosShowActivity;
import com.evtara.fws.mvp.ui.moduleD.pdf.PDFPreViewActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.snackbar.ScreenUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ServiceAddPhotoPdfAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    /**
     * The caller's list object, kept by reference and appended to in place by appendPictures.
     */
    public ArrayList<String> paths;
    public Context context;
    public DeletePicListener deleteListener;
    public AddPicListener addListener;
    /**
     * Only forwarded to the listeners; the item count below uses a fixed limit of one.
     */
    public int maxCount;
    public boolean readOnly;
    /**
     * The ImageView bound for each path is kept at that path's index. The tap handler reads it by
     * index to get on-screen positions.
     */
    public ArrayList<ImageView> imageViews = new ArrayList<>();


    public ServiceAddPhotoPdfAdapter(Context context, ArrayList<String> paths, int maxCount) {
        this.inflater = LayoutInflater.from(context);
        this.paths = paths;
        this.context = context;
        this.maxCount = maxCount;
        this.readOnly = false;
    }

    public interface AddPicListener{
        void onAdd(int position, int maxCount, int remainCount);
    }

    public interface DeletePicListener{
        void onDelete(int absolutePosition, int currentIndx);
    }

    @Override
    public int getItemCount() {
        if (readOnly) {
            return paths.size();
        }
        // In edit mode the count is always one, since paths.size() + 1 is at least one: an empty
        // list shows only the add cell, and a list with paths shows only its first path.
        return Math.min(paths.size() + 1, 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (readOnly) {
            return ITEM_TYPE_PICTURE;
        }
        // Example: with no paths, position 0 equals size 0 and gives the add cell; with two paths,
        // the only position, 0, is not 2 and gives a picture.
        if (position == paths.size() && position != 1) {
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
            if (TTUtil.isUrl(imgPath)) {
                // PDF files are shown with a placeholder icon
                String loadPath = imgPath;
                // A URL containing .pdf anywhere is drawn with the fixed placeholder image.
                if (imgPath.contains(".pdf")){
                    loadPath = "https://cdn.example/assets/pdf_logo.png";
                }
                GlideUtil.loadRoundImage(context, loadPath, viewHolder.getPictureView(viewHolder),
                        ScreenUtil.dp2px(context, 3.0F));
            }else {
                // Local paths are turned into file URIs for the image loader.
                File file = new File(paths.get(position));
                Uri uri = Uri.fromFile(file);
                GlideUtil.loadRoundImage(context, uri.toString(), viewHolder.getPictureView(viewHolder),
                        ScreenUtil.dp2px(context, 3.0F));
            }
            ImageView boundView = viewHolder.getPictureView(viewHolder);
            // A recycled holder brings its ImageView from an earlier position; clearing that old
            // slot keeps one view from being reported for two paths.
            int staleIndex = imageViews.indexOf(boundView);
            if (staleIndex >= 0) {
                imageViews.set(staleIndex, null);
            }
            // Pads with nulls so set() at this position cannot go out of range.
            while (imageViews.size() <= position) {
                imageViews.add(null);
            }
            imageViews.set(position, boundView);
            viewHolder.getDeleteView(viewHolder).setVisibility(readOnly ?
                    View.GONE : View.VISIBLE);
            String finalImgPath = imgPath;
            viewHolder.getPictureView(viewHolder).setOnClickListener(v -> {
                if (finalImgPath.contains(".pdf")){
                    // Local PDF files do nothing on tap; only PDF URLs open the preview.
                    if (!TTUtil.isUrl(finalImgPath)){
                        return;
                    }
                    // The context must be a BaseActivity or this cast throws; the preview opens
                    // only when the permission is granted, and a denial does nothing.
                    PermissionX.init((BaseActivity)context)
                            .permissions("android.permission.WRITE_EXTERNAL_STORAGE").request((allGranted, grantedList, deniedList) -> {
                        if (allGranted){
                            Intent intent1 = new Intent(context, PDFPreViewActivity.class);
                            intent1.putExtra("pdfUrl",finalImgPath);
                            context.startActivity(intent1);
                        }
                    });
                }else {
                    if (imageViews == null || imageViews.size() == 0)
                        return;
                    ArrayList<ImgOptionEntity> optionEntityArrayList = new ArrayList();
                    int[] location = new int[2];
                    // One entry per path, taken from imageViews at the same index. The screen
                    // bounds let PhotosShowActivity place each image; paths without a view on
                    // screen get zero bounds.
                    for (int i = 0; i < paths.size(); i++){
                        // Paths past the end of imageViews, or whose slot was cleared, have no
                        // view.
                        ImageView iv = i < imageViews.size() ? imageViews.get(i) : null;
                        // A view no longer attached to the window has no meaningful screen
                        // position, so its entry gets zero bounds.
                        if (iv == null || !iv.isAttachedToWindow()) {
                            optionEntityArrayList.add(new ImgOptionEntity(0, 0, 0, 0, paths.get(i)));
                            continue;
                        }
                        iv.getLocationOnScreen(location);
                        optionEntityArrayList.add(new ImgOptionEntity(location[0], location[1],iv.getWidth(),iv.getHeight(), paths.get(i)));
                    }
                    Intent intent = new Intent(context, PhotosShowActivity.class);
                    // Entries follow path order, so the tapped position also indexes the tapped
                    // image in urls.
                    intent.putExtra("position", position );
                    intent.putParcelableArrayListExtra("urls", optionEntityArrayList);
                    context.startActivity(intent);
                }
            });

            viewHolder.getDeleteView(viewHolder).setOnClickListener(v -> {
                // The position was captured at bind time; the adapter does not remove the path
                // itself, and the redraw shows whatever the listener did to the shared list.
                deletePic(position);
                notifyDataSetChanged();
            });
        } else if (getItemViewType(position) == ITEM_TYPE_ADD) {
            AddViewHolder viewHolder = (AddViewHolder) holder;
            viewHolder.getAddButton(viewHolder).setOnClickListener(v -> {
                //防抖
                if (AntiShake.isDoubleClick(v.getId())){
                    return;
                }
                // Remaining count is 1 - paths.size(); the add cell only shows with an empty list,
                // so it is 1 there.
                addPic(position, 1 - paths.size());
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
            // Unreachable for the types getItemViewType returns.
            default:
                return null;
        }
    }

    public final void deletePic(int position) {
        if (deleteListener != null) {
            // maxCount is passed as the listener's second argument.
            deleteListener.onDelete(position,maxCount);
        }
    }

    public final void addPic(int position, int remainCount) {
        if (addListener != null){
            addListener.onAdd(position ,maxCount, remainCount);
        }
    }

    public void setDeleteListener(DeletePicListener deleteListener){
        this.deleteListener = deleteListener;

    }
    public void setAddListener(AddPicListener addListener){
        this.addListener = addListener;
    }

    public void appendPictures(List<String> paths, boolean readOnly) {
        // Appends in place to the same list object the caller handed to the constructor.
        this.paths.addAll(paths);
        // Read-only mode drops the add cell, hides the delete buttons and shows every path.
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
     * Values returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int ITEM_TYPE_PICTURE = 2;
    public static final int ITEM_TYPE_ADD = 1;


}
