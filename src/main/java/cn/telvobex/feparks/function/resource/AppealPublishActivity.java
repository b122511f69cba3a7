/*
 * Form for publishing an appeal. On open, it requests the type list with type "5" and collects the
 * names for a wheel picker. publish checks that the title and summary are not empty, then sends a
 * save request. onResponse tells the two replies apart by request class: a type list fills the
 * picker names, and a save reply shows a toast and closes the screen.
 */
package cn.telvobex.feparks.function.resource;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ResourceBookBinding;
import cn.telvobex.feparks.model.protocol.AllTypeListRequest;
import cn.telvobex.feparks.model.protocol.AllTypeListResponse;
import cn.telvobex.feparks.model.protocol.resource.ResourcesAppealSaveRequest;
import cn.telvobex.feparks.model.vo.TypeVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.support.view.WheelView;

import java.util.ArrayList;

public class AppealPublishActivity extends BaseActivity {

    private ResourceBookBinding binding;

    /**
     * Stays empty until the type list arrives, and showType does nothing while it is empty.
     */
    private ArrayList<String> typeNames = new ArrayList<>();
    /**
     * Index of the type last chosen on the wheel; it starts at 0.
     */
    private int selectedIndex;//选中的类型

    public static Intent createIntent(Context context) {
        return new Intent(context, AppealPublishActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.appeal_publish_activity);
        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.res_appeal_publish));

        //request
        AllTypeListRequest param = new AllTypeListRequest();
        param.setType("5");
        request(param, AllTypeListResponse.class);

        // The button background is built in code from the theme's text color instead of coming
        // from the layout.
        binding.bookButton.setBackgroundDrawable(ThemeDrawables.createPressStateDrawable(ThemeDrawables.getTextColor(), ScreenUtils.dpToPxRounded(2)));
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // Only the type-list and save requests reach this method, and each is recognised by its
        // class.
        if (request instanceof AllTypeListRequest) {//get all types
            AllTypeListResponse typeListResp = ((AllTypeListResponse) response);
            for (TypeVO type : typeListResp.getTypeList()) {
                typeNames.add(type.getName());
            }
        } else if (request instanceof ResourcesAppealSaveRequest) {
            ToastUtils.showToast("发布成功,等待审核");
            finish();
        }
    }

    /**
     * Only the title and summary are checked. The type sent is whatever text the type field shows,
     * not a value looked up by selectedIndex.
     */
    public void publish(View view) {
        if (StringUtils.isEmpty(binding.resTitle.getText().toString()) || StringUtils.isEmpty(binding.summary.getText().toString())) {
            ToastUtils.showToast("请输入完整信息...");
            return;
        }
        // The loading dialog is shown before the save request goes out.
        showLoadingDialog();
        ResourcesAppealSaveRequest param = new ResourcesAppealSaveRequest();
        param.setRes_type(binding.typeName.getText().toString());
        param.setTitle(binding.resTitle.getText().toString());
        param.setCont(binding.summary.getText().toString());

        // The plain Response class is enough here because onResponse only checks which request was
        // sent.
        request(param, Response.class);
    }

    /**
     * Opens the wheel at selectedIndex. Each wheel selection updates selectedIndex and the type
     * field at once.
     */
    public void showType(View v) {
        if (typeNames.size() == 0) {
            return;
        }

        View view = LayoutInflater.from(AppealPublishActivity.this).inflate(R.layout.wheel_view, null);
        WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view_wv);
        wheelView.setItems(typeNames);
        wheelView.setSeletion(selectedIndex);

        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int i, String s) {
                selectedIndex = i;
                binding.typeName.setText(s);
            }
        });

        AlertDialog alert = new AlertDialog.Builder(new ContextThemeWrapper(AppealPublishActivity.this, R.style.AlertDialogCustom))
                .setTitle(getString(R.string.res_type_select))
                .setView(view)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When the index is still 0, OK writes the first type name, so accepting
                        // the wheel without moving it still fills the field.
                        if (selectedIndex == 0) {

                            binding.typeName.setText(typeNames.get(selectedIndex));
                        }
                    }
                })
                .show();
        // getButton is called after show(), once the dialog has created its buttons; the button is
        // then colored with the theme's primary color.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ThemeDrawables.getThemeColor(getTheme(), R.attr.primary_color));
    }
}
