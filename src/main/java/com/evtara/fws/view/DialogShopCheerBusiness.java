/*
 * A bottom dialog, titled for editing service tags, that lists CheerHomeBean tags as toggle
 * TextViews in a FluidLayout. Confirm passes the selected ids, as a JSON array of strings, to
 * StaffListener. onCreate, which runs on first show, builds the window and assigns tagContainer.
 * setSelectedTags renders into that container, so it must follow show. Selection is kept both in
 * selectedTags and in one flag per TextView, and every click changes both.
 */
package com.evtara.fws.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.evtara.fws.InitApplication;
import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.CheerHomeBean;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.util.snackbar.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

//标签dialog
public class DialogShopCheerBusiness extends AlertDialog {


    public DialogShopCheerBusiness(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * When this is null, confirm neither reports nor closes the dialog.
     */
    public StaffListener staffListener;

    public FluidLayout tagContainer;
    /**
     * Holds selected ids as strings. Render, clicks and confirm all read and write this one list.
     */
    public List<String> selectedTags = new ArrayList<>();

    public static DialogShopCheerBusiness createDialog(Context activity) {
        DialogShopCheerBusiness dialog = new DialogShopCheerBusiness(activity, R.style.CommonDialogTheme);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog's own context is used, so toasts and the TextViews built for tags take the
        // dialog's theme.
        Context context = getContext();
        setContentView(R.layout.dialog_shop_business);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.DialogBottomAnimation);
        // AlertDialog may set FLAG_ALT_FOCUSABLE_IM when no editor is present. Clearing it lets
        // the window work with the soft keyboard.
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is half of InitApplication.screenHeight; for example, 2400 gives 1200 pixels.
        attributes.height = InitApplication.screenHeight / 2;
        getWindow().setAttributes(attributes);

        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_cancle = findViewById(R.id.tv_cancle);
        TextView tv_confirm = findViewById(R.id.tv_confirm);

        tagContainer = findViewById(R.id.fluidLayout_tab);

        // The shared dialog_shop_business layout is reused, and its title is replaced here.
        tv_title.setText("修改服务标签");
        tv_cancle.setOnClickListener(v -> {
            // Repeated clicks that AntiShake flags for this id are ignored.
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            dismiss();
        });

        tv_confirm.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }

            // With nothing selected, a toast is shown and the dialog stays open.
            if (selectedTags.size() == 0) {
                ToastUtils.show(context, "请至少选择一个标签");
                return;
            }

            Gson gson = new Gson();
            // For example, "12" and "15" serialize to ["12","15"].
            String json = gson.toJson(selectedTags);

            if (staffListener != null) {
                staffListener.onStaffSelected(json);
                dismiss();
            }
        });

    }

    /**
     * Copies the ids into the dialog's own list and then redraws all the tags.
     */
    public void setSelectedTags(List<String> selectedTags, List<CheerHomeBean.TagsBean> tags) {
        this.selectedTags.clear();
        this.selectedTags.addAll(selectedTags);
        //设置标签数据
        renderTags(tags);

    }

    /**
     * The container is emptied on every call, so calling it again replaces the tags. A null list
     * leaves the container blank. Each bean's title and id are read at the same index.
     */
    public final void renderTags(List<CheerHomeBean.TagsBean> addServiceBeans) {

        Context context = getContext();
        tagContainer.removeAllViews();//移除综合中原来的数据
        tagContainer.setGravity(Gravity.CENTER);

        if (addServiceBeans == null) {
            return;
        }

        List<String> serviceBeans = new ArrayList<>();
        for (int i = 0; i < addServiceBeans.size(); i++) {
            serviceBeans.add(addServiceBeans.get(i).getTitle());
        }

        for (int i = 0; i < serviceBeans.size(); i++) {

            // This per-tag toggle lives in a one-element array so the click lambda can change it.
            boolean[] isselect = {false};

            TextView textView = new TextView(context);
            textView.setText(serviceBeans.get(i));
            textView.setMaxEms(6);
            //静默加载标签状态
            if (selectedTags.contains("" + addServiceBeans.get(i).getId())) {
                textView.setBackgroundResource(R.drawable.shape_tag_selected);
                textView.setTextColor(context.getResources().getColor(R.color.text_color_white));
                isselect[0] = isselect[0] ? false : true;
            } else {
                textView.setBackgroundResource(R.drawable.shape_tag_unselected);
                textView.setTextColor(context.getResources().getColor(R.color.text_color_333));
            }

            // Uses 12dp horizontal and 6dp vertical padding, converted by ScreenUtil.dp2px.
            textView.setPadding(ScreenUtil.dp2px(context, 12), ScreenUtil.dp2px(context, 6), ScreenUtil.dp2px(context, 12), ScreenUtil.dp2px(context, 6));

            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, ScreenUtil.dp2px(context, 20), ScreenUtil.dp2px(context, 15), 0);
            tagContainer.addView(textView, params);//把标签添加进综合控件

            // A final copy of the index for the lambda to capture.
            int finalI = i;
            textView.setOnClickListener(v -> {  //标签的点击事件
                // A selected tag turns unselected and its id is removed. Otherwise the tag turns
                // selected and its id is added only if absent.
                if (isselect[0] == true) {
                    textView.setBackgroundResource(R.drawable.shape_tag_unselected);
                    textView.setTextColor(context.getResources().getColor(R.color.text_color_333));

                    if (selectedTags.contains("" + addServiceBeans.get(finalI).getId())) {
                        selectedTags.remove("" + addServiceBeans.get(finalI).getId());
                    }

                } else {
                    textView.setBackgroundResource(R.drawable.shape_tag_selected);
                    textView.setTextColor(context.getResources().getColor(R.color.text_color_white));

                    if (!selectedTags.contains("" + addServiceBeans.get(finalI).getId())) {
                        selectedTags.add("" + addServiceBeans.get(finalI).getId());
                    }
                }
                // Flipping the flag last keeps it in step with the colours just applied.
                isselect[0] = isselect[0] ? false : true;
            });
        }
    }

    public interface StaffListener {
        void onStaffSelected(
                String tagIds
        );
    }

    public void setStaffListener(DialogShopCheerBusiness.StaffListener staffListener) {
        this.staffListener = staffListener;
    }
}
