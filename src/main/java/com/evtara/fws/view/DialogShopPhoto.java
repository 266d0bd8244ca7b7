/*
 * Collects one storefront photo and a list of in-store photos in a tall bottom dialog. Tapping the
 * storefront image asks for camera and storage permission and opens a picker. The picked path only
 * reaches the dialog when setPhotoPath is called; the in-store grid grows through addPhotos.
 * Confirm requires both a storefront photo and at least one in-store photo, then passes photoList
 * to the listener and closes. The cast contexts must be a MainActivity.
 */
package com.evtara.fws.view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.evtara.fws.R;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.mvp.ui.moduleB.HomePhotoAdapter;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.util.permissionutil.PermissionHelper;
import com.evtara.fws.util.snackbar.ScreenUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DialogShopPhoto extends AlertDialog implements HomePhotoAdapter.DeletePicListener {
    public ImageButton deleteButton;
    /**
     * In-store photo paths shown by the grid adapter and handed to the listener on confirm; at
     * least one is required.
     */
    public ArrayList<String> photoList = new ArrayList<>();
    public shopPhotoListener listener;
    public HomePhotoAdapter adapter;
    public ImageView photoView;
    /**
     * Storefront photo path or URL; null or empty means none is chosen, and the delete button sets
     * it back to empty.
     */
    public String photoPath;

    private final Context ownerContext;

    public DialogShopPhoto(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        ownerContext = context;
    }

    public static DialogShopPhoto create(Context context) {
        return new DialogShopPhoto(context, R.style.CommonDialogTheme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = ownerContext;

        setContentView(R.layout.dialog_shop_photo);

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 90% of the screen: on a 2000 px screen the dialog is 1800 px tall.
        params.height = (int) (ScreenUtil.getScreenHeight(context) * 0.9);
        getWindow().setAttributes(params);

        TextView tvBack = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_save);
        photoView = findViewById(R.id.iv_picture);
        MaxRecyclerView imageList = findViewById(R.id.recycler);
        deleteButton = findViewById(R.id.ib_delete);

        tvBack.setOnClickListener(v -> dismiss());

        adapter = new HomePhotoAdapter(context, photoList);
        // Two-column vertical staggered grid, so photos of different heights pack without gaps.
        imageList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        imageList.setAdapter(adapter);
        adapter.setDeleteListener(this);

        // Opens a single-image picker with a camera entry, a 16:9 draggable crop and compression
        // for images of 100 KB or more. The result goes to the activity with request code 1, not
        // to this dialog.
        photoView.setOnClickListener(v -> PermissionHelper.requestCameraAndStorage(() -> PictureSelector.create((MainActivity) context)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .isCamera(true)//是否在相册界面显示相机入口
                .selectionMode(1)//多选 or 单选
                .imageSpanCount(3)//每行显示个数 int
                .previewImage(true)//是否可预览图片
                .enableCrop(true)//是否裁剪
                .withAspectRatio(16, 9)//裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isDragFrame(true)//是否可拖动裁剪框(固定)
                .compress(true)//是否压缩
                .minimumCompressSize(100)//小于多少kb的图片不压缩
                .forResult(1)));

        // Clears the storefront choice: the empty path makes confirm fail its first check, and the
        // placeholder icon returns.
        deleteButton.setOnClickListener(v -> {
            photoPath = "";
            deleteButton.setVisibility(View.INVISIBLE);
            photoView.setImageResource(R.mipmap.ic_add_photo);
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The storefront photo is checked before the in-store list, so when both are
                // missing only the storefront message appears.
                if (TextUtils.isEmpty(photoPath)) {
                    ToastUtils.showSnackbarAlt((MainActivity) context, "请上传门头照片");
                    return;
                }
                if (photoList.size() == 0) {
                    ToastUtils.showSnackbarAlt((MainActivity) context, "请至少上传一张店内照片");
                    return;
                }
                // dismiss only runs when a listener is set; otherwise the dialog stays open.
                if (listener != null) {
                    listener.onPhotosSelected(photoList);
                    dismiss();
                }
            }
        });
    }

    /**
     * adapter is created in onCreate, so call this only after the dialog has been created; paths
     * are appended and duplicates are kept.
     */
    public void addPhotos(List<String> list) {
        photoList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDelete(int position) {
        // Positions at or beyond the list size leave the list unchanged.
        if (position < photoList.size()) {
            photoList.remove(position);
        }
    }

    public void setPhotoPath(String photoPath) {
        Context context = ownerContext;
        this.photoPath = photoPath;
        // A URL is loaded as is; anything else is treated as a local file path and turned into a
        // file URI. Both use 3 dp rounded corners.
        if (TTUtil.isUrl(photoPath)) {
            GlideUtil.loadRoundedCorners(context, photoPath, photoView, ScreenUtil.dp2px(context, 3));
        } else {
            Uri uri = Uri.fromFile(new File(photoPath));
            GlideUtil.loadRoundedCorners(context, uri.toString(), photoView, ScreenUtil.dp2px(context, 3));
        }
        // Shows the delete button only once a photo is set; the delete handler hides it again.
        deleteButton.setVisibility(View.VISIBLE);
    }

    public void setListener(shopPhotoListener listener) {
        this.listener = listener;
    }

    public interface shopPhotoListener {
        void onPhotosSelected(List<String> list);
    }
}
