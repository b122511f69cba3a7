/*
 * Lets the user write a topic, choose a type and attach photos, then publishes them as one
 * multipart upload. onCreate wires the photo grid and a type preselected from the PARAM extra.
 * setupTopicTypes then either draws the allowed types from the list cached in TopicFragment or
 * fetches it, with onResponse caching the result and drawing again. submit checks content and
 * typeId, wraps photos and a SaveTopicRequest in a FileRequest and uploads; onUploadUrlReturn
 * copies the attachment id into that request and onUploadResponse closes the screen. Photo picking
 * passes a runtime permission check whose result callback resumes at the saved photoIndex.
 */
package cn.telvobex.feparks.function.topicv4;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PublishTopicBinding;
import cn.telvobex.feparks.function.perhomev4.TopicFragment;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.feparks.model.protocol.topic.GetSquareTypeListRequest;
import cn.telvobex.feparks.model.protocol.topic.GetSquareTypeListResponse;
import cn.telvobex.feparks.model.protocol.topic.SaveTopicRequest;
import cn.telvobex.feparks.model.vo.square.SquareTypeVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.gallery.PhotoPickHelper;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.http.multipart.FileRequestContent;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.radiogroup.FlowRadioGroup;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TopicAddActivity extends BaseActivity {
    private PublishTopicBinding binding;
    /**
     * Grid slot the user tapped, saved so onRequestPermissionsResult can resume picking into the
     * same slot after a grant.
     */
    private int photoIndex;
    /**
     * Empty means no type chosen; submit refuses to send until it is set from the intent extra or
     * the radio group.
     */
    private String typeId = "";

    /**
     * All three are requested together under request code 200 as soon as any one is missing.
     */
    String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };


    public static Intent createIntent(Context context) {
        return new Intent(context, TopicAddActivity.class);
    }

    public static Intent createIntentWithType(Context context, SquareTypeVO type) {
        Intent intent = new Intent(context, TopicAddActivity.class);
        intent.putExtra("PARAM", type);
        return intent;
    }

    private void setupTopicTypes() {
        // A null cache means the types have not been fetched yet; the fetch ends in onResponse,
        // which calls back here.
        if (TopicFragment.getSquareTypes() == null) {
            loadSquareTypes();
        } else {
            binding.loadingMaskView.hide();

            List<FlowRadioGroup.PromptItem> list = new ArrayList<FlowRadioGroup.PromptItem>();

            for (SquareTypeVO type : TopicFragment.getSquareTypes()) {
                // Only types flagged with is_allow_topic of 1 are offered, so the list can be
                // empty even when types exist, which shows noPublishTypeTip.
                if ("1".equals(type.getIs_allow_topic())) {
                    FlowRadioGroup.PromptItem item = new FlowRadioGroup.PromptItem();
                    item.setValue(type.getId());
                    item.setText(type.getName());
                    list.add(item);
                }
            }

            if (list.size() == 0) {
                binding.noPublishTypeTip.setVisibility(View.VISIBLE);
            } else {
                binding.noPublishTypeTip.setVisibility(View.GONE);
            }

            // Passes the current typeId along with the items, so a type set earlier from the
            // intent extra is handed to the group too.
            binding.typeRadioGroup.setData(list, 3, this.typeId);

            binding.typeRadioGroup.getGroup().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // checkedId is used as an index into getPromptList(), so this relies on the
                    // group giving its buttons ids equal to their list positions.
                    FlowRadioGroup.PromptItem item = binding.typeRadioGroup.getPromptList().get(checkedId);
                    TopicAddActivity.this.typeId = item.getValue();
                    binding.chooseTypeButton.setText(item.getText());
                    binding.chooseTypeButton.setTextColor(Color.parseColor(""));
                }
            });
        }
    }


    private void loadSquareTypes() {
        // The mask shows loading until setupTopicTypes hides it; its reload listener repeats this
        // call.
        binding.loadingMaskView.showLoading();
        GetSquareTypeListRequest req = new GetSquareTypeListRequest();
        request(req, GetSquareTypeListResponse.class);
    }

    private void submit() {
        String content = binding.topicContent.getText().toString().trim();
        // Emptiness is checked on the trimmed text, while the request below sends the text as
        // typed, untrimmed.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showToast("");
            return;
        }

        if (StringUtils.isEmpty(typeId)) {
            ToastUtils.showToast("\u8bf7\u9009\u62e9\u4e00\u4e2a\u9891\u9053");
            return;
        }

        List<String> filePaths = binding.takePhotoGrid.getAllPhotoPath();
        FileRequest request = new FileRequest();
        // Files are attached only when the grid returns at least one path; a null or empty list
        // sends the topic without a file part.
        if (filePaths != null && filePaths.size() > 0) {
            FileRequestContent uploadFileRequestContent = new FileRequestContent();
            uploadFileRequestContent.setFiles(filePaths);
            uploadFileRequestContent.setOpen(true);
            request.setFileContent(uploadFileRequestContent);
        }

        SaveTopicRequest add = new SaveTopicRequest();
        add.setType(typeId);
        add.setContent(binding.topicContent.getText().toString());
        request.setRequestContent(add);
        upload(request, Response.class);
        // The dialog stays up until onUploadResponse hides it.
        showLoadingDialog();
    }


    /**
     * Maps a permission to its display label for the denial toast; both storage permissions share
     * one label, and the method never returns null.
     */
    public String getPermissionName(String permission) {
        String permissionName = null;
        switch (permission) {
            case Manifest.permission.CAMERA:
                permissionName = "";
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                permissionName = "";
                break;
        }
        return permissionName == null ? "" : permissionName;
    }


    public void pickPhotosIfPermitted(int index) {
        // check sdk version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isNeedRequestPermission = false;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    isNeedRequestPermission = true;
                    // Requests the whole set, not just the missing one, and leaves the loop since
                    // one request covers all; picking then resumes in onRequestPermissionsResult.
                    requestPermissions(permissions, 200);
                    break;
                }
            }
            // return if there is blocking permission
            if (isNeedRequestPermission) {
                return;
            }
        }
        binding.takePhotoGrid.getTakePhotoHandler().pickPhotos(index);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the photo handler so pictures from the gallery or
        // camera reach the grid.
        binding.takePhotoGrid.getTakePhotoHandler().onActivityResult(requestCode, resultCode, data, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.topic_v4_add);
        setupToolbar(binding, true);
        setToolbarTitle("");

        binding.takePhotoGrid.getTakePhotoHandler().setSingleModeAndCrop(false, false);
        binding.takePhotoGrid.getTakePhotoHandler().setShowCamera(true);
        binding.takePhotoGrid.getTakePhotoHandler().setTakePhotoListener(new PhotoPickHelper.TakePhotoListener() {
            @Override
            public void takePhoto(int i) {
                photoIndex = i;
                pickPhotosIfPermitted(i);
            }
        });

        SquareTypeVO squareTypeVO = getIntent().getParcelableExtra("PARAM");

        binding.loadingMaskView.setReloadListener(new LoadingMaskView.ReloadListener() {
            @Override
            public void onReload() {
                loadSquareTypes();
            }
        });


        // A type passed in the intent is shown on the button and preselected, so the user can
        // publish without opening the type list.
        if (squareTypeVO != null) {
            binding.chooseTypeButton.setText(squareTypeVO.getName());
            binding.chooseTypeButton.setTextColor(Color.parseColor(""));
            typeId = squareTypeVO.getId();
        }


        setupTopicTypes();

        binding.publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 200:
                boolean denied = false;
                // A LinkedHashSet drops the repeated storage label when both storage permissions
                // are denied and keeps the order of first denial.
                Set<String> denyPermissions = new LinkedHashSet<>();
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        denied = true;
                        denyPermissions.add(getPermissionName(permissions[i]));
                    }
                }

                // Any single denial blocks picking; only when every requested permission is
                // granted does picking resume at photoIndex.
                if (denied) {
                    // don't have the permission
                    StringBuilder sb = new StringBuilder();
                    Iterator iterator = denyPermissions.iterator();
                    int length = denyPermissions.size();
                    // Puts the separator between labels but not after the last; with two labels A
                    // and B the result is A, separator, B.
                    for (int i = 0; i < length; i++) {
                        sb.append((String) iterator.next());
                        if (i != length - 1) {
                            sb.append("");
                        }
                    }
                    String content = "";
                    Toast.makeText(this, content + sb.toString() + "", Toast.LENGTH_SHORT).show();
                } else {
                    // have the permission
                    binding.takePhotoGrid.getTakePhotoHandler().pickPhotos(photoIndex);
                }
                break;
        }
    }


    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);

        if (response instanceof GetSquareTypeListResponse) {
            GetSquareTypeListResponse res = (GetSquareTypeListResponse) response;
            // Cached in TopicFragment so later openings of this screen can skip the fetch, then
            // setupTopicTypes runs again to draw the types.
            TopicFragment.setSquareTypes(res.getSquareTypeList());
            setupTopicTypes();
        }
    }


    @Override
    protected void onUploadResponse(FileRequest request, Response response) {
        super.onUploadResponse(request, response);
        hiddenLoadingDialog();
        // Posts a DelayedEvent on the default EventBus so its subscribers learn the upload
        // finished, then shows the server message and closes.
        EventBus.getDefault().post(new DelayedEvent(5));
        ToastUtils.showToast(response.getErrorMessage());
        finish();
    }

    @Override
    protected void onUploadUrlReturn(FileRequest multipartRequest, AttachmentUpdateResponse response) {
        // Casts back to the SaveTopicRequest that submit placed in the FileRequest and stores the
        // returned attachment id as its imgs.
        SaveTopicRequest add = (SaveTopicRequest) multipartRequest.getRequestContent();
        add.setImgs(response.getId());
    }

}
