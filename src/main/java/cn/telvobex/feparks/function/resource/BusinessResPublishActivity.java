/*
 * Lets the user publish an enterprise resource with a name, summary, address, type, phone,
 * publisher, proxy flag and up to nine photos. On creation it loads type names into typeNames for
 * a wheel-picker dialog, and it starts a location client that fills the address field once. Picked
 * photo paths go into photoPaths, which the PhotoGridAdapter shows. While the grid is not full,
 * the list ends with the "R.drawable.addimagebtn" marker entry, and remainingPhotoCount tracks how
 * many more may be picked. On publish the photos are compressed and sent with the form as one
 * multipart FileRequest, and the screen finishes when the upload response arrives.
 */
package cn.telvobex.feparks.function.resource;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ResourceEditBinding;
import cn.telvobex.feparks.function.find.adapter.PhotoGridAdapter;
import cn.telvobex.feparks.model.holder.ItemState;
import cn.telvobex.feparks.model.protocol.AllTypeListRequest;
import cn.telvobex.feparks.model.protocol.AllTypeListResponse;
import cn.telvobex.feparks.model.protocol.resource.EnterpriseResourcesSaveRequest;
import cn.telvobex.feparks.model.vo.TypeVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.http.multipart.FileRequestContent;
import cn.telvobex.support.preferences.UserPrefs;
import cn.telvobex.support.utils.PhotoCapture;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.support.view.WheelView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * @description 发布企业资源
 */
public class BusinessResPublishActivity extends BaseActivity implements AMapLocationListener {

    /**
     * Bound views of res_publish_activity; every handler reads form values from here.
     */
    private ResourceEditBinding binding;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * Photos still allowed, from 9 down to 0; the picker is capped at this count, and 0 switches
     * the grid into its full state.
     */
    private int remainingPhotoCount = 9;

    public PhotoGridAdapter photoAdapter;

    /**
     * Paths shown in the photo grid; while not full the last entry is the "R.drawable.addimagebtn"
     * marker, which publish and collectPhotoPaths treat as the end of the real photos.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    private ArrayList<String> typeNames = new ArrayList<>();
    /**
     * Wheel position last chosen in showType; it also sets the starting selection the next time
     * the dialog opens.
     */
    private int typeIndex;

    public static Intent newIntent(Context context) {
        return new Intent(context, BusinessResPublishActivity.class);
    }

    /**
     * Created on the main thread, so location fixes passed through it update the address view on
     * that thread. A what of 1 carries an AMapLocation; after the first non-null fix, location
     * stops, so the 1000 ms interval only runs until then.
     */
    Handler locationHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    AMapLocation location = (AMapLocation) msg.obj;
                    if (location != null) {
                        binding.address.setText(location.getAddress());
                        locationClient.stopLocation();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.res_publish_activity);
        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.res_business_publish));
        // Registration lets EventBus deliver ItemState events from the photo grid to onEvent.
        de.greenrobot.event.EventBus.getDefault().register(this);

        // With no stored is_trust value the default "0" applies and the proxy row stays hidden;
        // only a different value shows it.
        if ("0".equals(UserPrefs.getInstance().get("is_trust", "0"))) {
            binding.proxyWrap.setVisibility(View.GONE);
            binding.proxyLine.setVisibility(View.GONE);
        } else {
            binding.proxyWrap.setVisibility(View.VISIBLE);
            binding.proxyLine.setVisibility(View.VISIBLE);
        }

        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationListener(this);

        photoAdapter = new PhotoGridAdapter(this, photoPaths);
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.setAdapter(photoAdapter);
        binding.recyclerView.setNestedScrollingEnabled(false);

        // Type list for the wheel picker; the response is handled in onResponse, and showType does
        // nothing until it has filled typeNames.
        AllTypeListRequest request = new AllTypeListRequest();
        request.setType("5");
        request(request, AllTypeListResponse.class);
        binding.bookBtn.setBackgroundDrawable(ThemeDrawables.createPressStateDrawable(ThemeDrawables.getTextColor(), ScreenUtils.dpToPxRounded(2)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued location message so the handler won't touch binding after the activity
        // is gone.
        locationHandler.removeCallbacksAndMessages(null);
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * Handles delete and add taps posted by the grid. In the full state (adapter editable, no
     * marker), a delete just leaves edit mode. Otherwise the trailing marker is removed too, and
     * refreshPhotoState adds it back. Example: with 9 photos and remainingPhotoCount 0, deleting
     * one leaves 8 photos and a count of 1, and then the marker is appended. An add tap removes
     * the marker before opening the picker, because onActivityResult restores it.
     */
    public void onEvent(ItemState state) {
        if (state.isDelete()) {
            photoPaths.remove(state.getPosition());
            remainingPhotoCount++;

            if (photoAdapter.isEditable()) photoAdapter.setEditable(false);
            else photoPaths.remove(photoPaths.size() - 1);

            refreshPhotoState();
            photoAdapter.notifyDataSetChanged();
        } else if (state.isAdd()) {
            photoPaths.remove(photoPaths.size() - 1);
            pickPhoto(state.getView());
        }
    }

    public void showType(View v) {
        // Empty until the type list response has arrived, so no dialog opens before then.
        if (typeNames.size() == 0) return;
        View wheelView = LayoutInflater.from(this).inflate(R.layout.wheel_view, null);
        WheelView wv = (WheelView) wheelView.findViewById(R.id.wheel_view_wv);
        wv.setItems(typeNames);
        wv.setSeletion(typeIndex);
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int position, String text) {
                typeIndex = position;
                binding.typeName.setText(text);
            }
        });

        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom))
                .setTitle(getString(R.string.res_type_select))
                .setView(wheelView)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // onSelected writes the label only when the wheel reports a selection.
                        // This fills the label with the first type when the index is still 0 at
                        // confirm.
                        if (typeIndex == 0) binding.typeName.setText(typeNames.get(typeIndex));
                    }
                }).show().getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeDrawables.getThemeColor(getTheme(), R.attr.primary_color));
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null fix is ignored, so location keeps running until a real fix arrives.
        if (null == aMapLocation) return;

        Message message = locationHandler.obtainMessage();
        message.obj = aMapLocation;
        message.what = 1;
        locationHandler.sendMessage(message);
    }

    private void configureLocation() {
        locationOption.setNeedAddress(true);
        locationOption.setGpsFirst(false);
        locationOption.setInterval(1000L);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches pickPhoto. Example: with 9 remaining, picking 3 leaves 6, paths
        // gets 3 entries plus the marker, and the tip reads 还可以选6张. Picking exactly the remaining
        // count sets 0, which puts the grid in the full state.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            ArrayList<String> list = null;
            if (data != null) list = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (list != null) {
                if (list.size() == remainingPhotoCount) remainingPhotoCount = 0;
                else remainingPhotoCount -= list.size();

                photoPaths.addAll(list);
                refreshPhotoState();
            }
            photoAdapter.notifyDataSetChanged();
        } else if (requestCode == 1 && !photoPaths.contains("R.drawable.addimagebtn")) {
            refreshPhotoState();
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Redraws the tip and grid state from remainingPhotoCount. At 0 the grid becomes editable with
     * no marker. Otherwise the marker is appended, so the caller must have removed any old one
     * first, and the tip button shows only while no photos are picked.
     */
    private void refreshPhotoState() {
        if (remainingPhotoCount == 0) {
            binding.tipText.setText("已经选满");
            binding.tipBtn.setEnabled(false);
            binding.tipBtn.setVisibility(View.GONE);
            photoAdapter.setEditable(true);
        } else {
            if (photoPaths.size() == 0) {
                binding.tipBtn.setEnabled(true);
                binding.tipBtn.setVisibility(View.VISIBLE);
            } else {
                binding.tipBtn.setEnabled(false);
                binding.tipBtn.setVisibility(View.GONE);
            }

            photoPaths.add("R.drawable.addimagebtn");
            photoAdapter.setEditable(false);
            binding.tipText.setText("还可以选" + remainingPhotoCount + "张");
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        if (request instanceof AllTypeListRequest) {
            List<TypeVO> vos = ((AllTypeListResponse) response).getTypeList();
            for (TypeVO vo : vos) {
                typeNames.add(vo.getName());
            }
        }
    }

    public void publish(View view) {
        if (StringUtils.isEmpty(binding.resName.getText().toString())) {
            ToastUtils.showToast("资源主题");
        } else if (StringUtils.isEmpty(binding.summary.getText().toString())) {
            ToastUtils.showToast("资源简介");
        } else {
            FileRequest request = new FileRequest();
            // Without a photo the list is empty or holds only the add marker.
            if (photoPaths.size() > 0 && !"R.drawable.addimagebtn".equals(photoPaths.get(0))) {
                showLoadingDialog();
                view.setEnabled(false);
                // Must come before setFiles, because it replaces the list contents with compressed
                // copies and leaves out the marker.
                collectPhotoPaths();

                FileRequestContent content = new FileRequestContent();
                content.setFiles(photoPaths);
                request.setFileContent(content);

                EnterpriseResourcesSaveRequest reqContent = new EnterpriseResourcesSaveRequest();
                reqContent.setAddress(binding.address.getText().toString());
                reqContent.setRes_type(binding.typeName.getText().toString());
                reqContent.setRes_name(binding.resName.getText().toString());
                reqContent.setSummary(binding.summary.getText().toString());
                reqContent.setTel(binding.tel.getText().toString());
                reqContent.setPublisher(binding.publisher.getText().toString());
                // The checkbox is sent as "1" or "0" even when the proxy row is hidden.
                reqContent.setIs_proxy(binding.isProxy.isChecked() ? "1" : "0");
                request.setRequestContent(reqContent);
                // Uploads the files and the save content in one FileRequest; onUploadUrlReturn and
                // onUploadResponse handle the results.
                upload(request, Response.class);
            } else {
                ToastUtils.showToast("请至少选择一张图片");
            }
        }
    }

    /**
     * Compresses each path up to the first marker and replaces photoPaths with the results, so the
     * grid's list holds compressed paths afterwards.
     */
    private void collectPhotoPaths() {
        ArrayList<String> compresses = new ArrayList<>();
        for (String path : photoPaths) {
            if ("R.drawable.addimagebtn".equals(path)) {
                break;
            }
            String compress = PhotoCapture.compressImage(path);
            compresses.add(compress);
        }
        photoPaths.clear();
        photoPaths.addAll(compresses);
    }

    @Override
    protected void onUploadUrlReturn(FileRequest request, AttachmentUpdateResponse response) {
        // Copies the attachment id from the file upload onto the save request's img field.
        EnterpriseResourcesSaveRequest reqContent = (EnterpriseResourcesSaveRequest) request.getRequestContent();
        reqContent.setImg(response.getId());
    }

    @Override
    protected void onUploadResponse(FileRequest request, Response response) {
        super.onUploadResponse(request, response);
        // Only the resource save ends the screen, after showing a message that it awaits review.
        if (request.getRequestContent() instanceof EnterpriseResourcesSaveRequest) {
            ToastUtils.showToast("发布成功,等待审核");
            finish();
        }
    }

    public void pickPhoto(View view) {
        me.iwf.photopicker.utils.ImageCaptureManager.authority = "cn.telvobex.zsmk";
        PhotoPickerIntent picker = new PhotoPickerIntent(this);
        // The limit shrinks as photos are added, so the total never passes nine.
        picker.setPhotoCount(remainingPhotoCount);
        picker.setShowGif(true);
        picker.setShowCamera(false);
        startActivityForResult(picker, 1);
    }

    /**
     * Applies the address-enabled, network-first, one-second options just before starting; the
     * handler stops the client after the first fix fills the address.
     */
    public void startLocation(View v) {
        configureLocation();
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
        locationHandler.sendEmptyMessage(0);
    }
}
