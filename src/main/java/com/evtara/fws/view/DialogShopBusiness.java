/*
 * A bottom dialog listing business tags as toggle TextViews in a FluidLayout. Confirm sends the
 * selected tag ids, as a JSON array of strings, to StaffListener. onCreate, which Dialog runs on
 * first show, creates the window and assigns tagContainer. setSelectedTags renders into that
 * container, so it must be called after show. Selection lives both in selectedTags and in a
 * one-element flag per TextView, and each click updates both.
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
import com.evtara.fws.mvp.model.entity.ShopInfoBean;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.util.snackbar.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

//标签dialog
public class DialogShopBusiness extends AlertDialog {
    /** The context the dialog was created with; the confirm toast casts it to MainActivity. */
    private final Context ownerContext;


    public DialogShopBusiness(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        ownerContext = context;
    }

    /**
     * When this is null, confirm does nothing and the dialog stays open.
     */
    public StaffListener staffListener;

    public FluidLayout tagContainer;
    /**
     * Id strings shared by rendering, click handlers and confirm. This is the dialog's own list
     * and is never the caller's.
     */
    public List<String> selectedTags = new ArrayList<>();

    public static DialogShopBusiness createDialog(Context activity) {
        // The dialog is only built here; the caller still has to show it.
        DialogShopBusiness dialog = new DialogShopBusiness(activity, R.style.CommonDialogTheme);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = ownerContext;
        setContentView(R.layout.dialog_shop_business);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.DialogBottomAnimation);
        // AlertDialog may set FLAG_ALT_FOCUSABLE_IM when it has no text editors. Clearing it lets
        // this window work with the soft keyboard.
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Half the screen height stored by InitApplication; for example, 1920 gives 960 pixels.
        attributes.height = InitApplication.screenHeight / 2;
        getWindow().setAttributes(attributes);

        TextView tv_cancle = findViewById(R.id.tv_cancle);
        TextView tv_confirm = findViewById(R.id.tv_confirm);

        tagContainer = findViewById(R.id.fluidLayout_tab);

        tv_cancle.setOnClickListener(v -> {
            // A click that AntiShake reports as a repeat on this view id is dropped.
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            dismiss();
        });

        tv_confirm.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }

            // An empty selection shows a toast and keeps the dialog open.
            if (selectedTags.size() == 0) {
                ToastUtils.show((MainActivity) context, "请至少选择一个业务");
                return;
            }

            Gson gson = new Gson();
            // Gson writes the list as a JSON array of strings; for example, "3" and "7" become
            // ["3","7"].
            String json = gson.toJson(selectedTags);
            if (staffListener != null) {
                staffListener.onStaffSelected(json);
                // The dialog closes only after a listener has received the ids.
                dismiss();
            }
        });

    }

    /**
     * The ids are copied in with clear and addAll, so later toggles change only this dialog's
     * list. The tags are then redrawn with that selection.
     */
    public void setSelectedTags(List<String> selectedTags, List<ShopInfoBean.TagsBean> tags) {
        this.selectedTags.clear();
        this.selectedTags.addAll(selectedTags);
        //设置标签数据
        renderTags(tags);

    }

    /**
     * Each call clears the container first, so repeated calls replace the tags instead of
     * appending them. A null list leaves it empty. Titles and beans are read at the same index i.
     */
    public final void renderTags(List<ShopInfoBean.TagsBean> addServiceBeans) {

        Context context = ownerContext;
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

            // A one-element array lets the click lambda flip a per-tag flag, since lambdas can
            // only capture effectively final locals.
            boolean[] isselect = {false};

            TextView textView = new TextView(context);
            textView.setText(serviceBeans.get(i));
            textView.setMaxEms(6);
            //静默加载标签状态
            if (selectedTags.contains(addServiceBeans.get(i).getId())) {
                textView.setBackgroundResource(R.drawable.shape_tag_selected);
                textView.setTextColor(context.getResources().getColor(R.color.text_color_white));
                // The flag goes from false to true, marking a tag that starts out selected.
                isselect[0] = isselect[0] ? false : true;
            } else {
                textView.setBackgroundResource(R.drawable.shape_tag_unselected);
                textView.setTextColor(context.getResources().getColor(R.color.text_color_333));
            }

            // Sets 21dp horizontal and 6dp vertical padding, converted to pixels by
            // ScreenUtil.dp2px.
            textView.setPadding(ScreenUtil.dp2px(context, 21), ScreenUtil.dp2px(context, 6), ScreenUtil.dp2px(context, 21), ScreenUtil.dp2px(context, 6));

            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each tag gets a 20dp top margin and a 15dp right margin inside the fluid layout.
            params.setMargins(0, ScreenUtil.dp2px(context, 20), ScreenUtil.dp2px(context, 15), 0);
            tagContainer.addView(textView, params);//把标签添加进综合控件

            // i is copied into a final local so the lambda can read this tag's bean.
            int finalI = i;
            textView.setOnClickListener(v -> {  //标签的点击事件
                // Ids are stored as "" + id, so id 7 becomes "7". The contains checks keep the
                // list free of duplicates.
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
                // The flag flips after the view and the list are updated, so the next tap takes
                // the opposite branch.
                isselect[0] = isselect[0] ? false : true;
            });
        }
    }

    /**
     * Receives the JSON array built on confirm.
     */
    public interface StaffListener {
        void onStaffSelected(
                String tagIds
        );
    }

    public void setStaffListener(DialogShopBusiness.StaffListener staffListener) {
        this.staffListener = staffListener;
    }
}
