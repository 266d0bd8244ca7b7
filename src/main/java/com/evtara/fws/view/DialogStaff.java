/*
 * Bottom dialog for adding or editing a staff member with an avatar, name and mobile number. The
 * avatar view asks for camera and storage permission, then opens a square-crop picker. The picked
 * path must be handed back through setAvatarPath. Submit validates avatar, name and phone in that
 * order and reports name and phone; the other confirm button reports only remark. reset clears the
 * form and fill loads an existing entry, and both do nothing before onCreate has found the views.
 */
package com.evtara.fws.view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.evtara.fws.R;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.util.permissionutil.PermissionHelper;
import com.evtara.fws.util.snackbar.ScreenUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class DialogStaff extends AlertDialog {
    public EditText phoneInput;
    public EditText nameInput;
    public CircleImageView avatarView;
    /**
     * Avatar path or URL; null or empty makes submit stop at its first check.
     */
    public String avatarPath;
    /**
     * Starts empty and changes only through fill; onConfirm receives it unchanged.
     */
    public String remark = "";
    public StaffListener listener;
    private final Context ownerContext;

    public DialogStaff(@NonNull Context context, int theme) {
        super(context, theme);
        ownerContext = context;
    }

    public static DialogStaff create(Context context) {
        return new DialogStaff(context, R.style.CommonDialogTheme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = ownerContext;

        setContentView(R.layout.dialog_staff);

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        // Clearing this flag lets the keyboard reach the name and phone fields; the height is 90%
        // of the screen, 1800 px on a 2000 px screen.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = (int) (ScreenUtil.getScreenHeight(context) * 0.9);
        getWindow().setAttributes(params);

        TextView tvBack = findViewById(R.id.tv_cancel);
        TextView tvSubmit = findViewById(R.id.tv_save);
        TextView tvConfirm = findViewById(R.id.tv_ensure);
        nameInput = findViewById(R.id.et_staff_name);
        phoneInput = findViewById(R.id.et_staff_mobile);
        avatarView = findViewById(R.id.avatar);

        tvBack.setOnClickListener(v -> {
            if (!AntiShake.isDoubleClick(v.getId())) {
                dismiss();
            }
        });

        // Reports remark without checking any field, and closes only when a listener is set.
        tvConfirm.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            if (listener != null) {
                listener.onConfirm(remark);
                dismiss();
            }
        });

        tvSubmit.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            // Both fields are read at click time so the latest text is checked.
            String name = TTUtil.trimmedText(nameInput);
            String phone = TTUtil.trimmedText(phoneInput);
            // Checks run avatar, name, then phone; the first missing one shows its snackbar and
            // stops.
            if (TextUtils.isEmpty(avatarPath)) {
                ToastUtils.showSnackbarAlt((MainActivity) context, "请上传头像");
                return;
            }
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showSnackbarAlt((MainActivity) context, "请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showSnackbarAlt((MainActivity) context, "请输入手机号码");
                return;
            }
            // Without a listener nothing is reported and the dialog stays open.
            if (listener != null && name.length() > 0) {
                listener.onSubmit(name, phone);
                dismiss();
            }
        });

        // Single-image picker with a fixed 1:1 crop, compression for images of 100 KB or more, and
        // request code 909; the result goes to the activity, not to this dialog.
        avatarView.setOnClickListener(v -> PermissionHelper.requestCameraAndStorage(() -> PictureSelector.create((MainActivity) context)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .isCamera(true)//是否在相册界面显示相机入口
                .maxSelectNum(1) // 最大图片选择数量 int
                .imageSpanCount(3)//每行显示个数 int
                .previewImage(true)//是否可预览图片
                .enableCrop(true)//是否裁剪
                .isDragFrame(false)//是否可拖动裁剪框(固定)
                .withAspectRatio(1, 1)
                .compress(true)//是否压缩
                .minimumCompressSize(100)//小于多少kb的图片不压缩
                .forResult(909)));
    }

    /**
     * Treats path as a local file and loads it as a file URI; avatarView exists only after
     * onCreate, so call this after the dialog is shown.
     */
    public void setAvatarPath(String path) {
        avatarPath = path;
        Uri uri = Uri.fromFile(new File(path));
        GlideUtil.loadImageSimple(ownerContext, uri.toString(), avatarView);
    }

    public void reset() {
        // avatarView is assigned in onCreate, so a null check here means the views don't exist yet
        // and the call does nothing.
        if (avatarView != null) {
            avatarView.setImageResource(R.mipmap.ic_head_default);
            // An empty avatarPath makes the next submit ask for an avatar again.
            avatarPath = "";
            phoneInput.setText("");
            nameInput.setText("");
        }
    }

    /**
     * Unlike setAvatarPath, path is loaded as given, so a URL works here; name must be non-null
     * because its length sets the cursor.
     */
    public void fill(String path, String name, String phone, String remark) {
        if (avatarView != null) {
            avatarPath = path;
            GlideUtil.loadImageSimple(ownerContext, avatarPath, avatarView);
            phoneInput.setText(phone);
            nameInput.setText(name);
            // Puts the cursor after the last character: for "Li" the selection is 2.
            nameInput.setSelection(name.length());
            this.remark = remark;
        }
    }

    public void setListener(StaffListener listener) {
        this.listener = listener;
    }

    public interface StaffListener {
        void onSubmit(String name, String phone);

        void onConfirm(String remark);
    }
}
