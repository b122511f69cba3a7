/*
 * Lets a logged-in user publish a lost or found post with text and up to three photos. photoPaths
 * backs the photo grid and, while slots remain, ends with a placeholder string drawn as the add
 * button; remainingCount tracks the free slots. Grid clicks arrive as ItemState events in onEvent,
 * which removes a photo or opens the picker. onActivityResult adds the picked paths, and
 * refreshPhotoState re-appends the placeholder and updates the tips. saveLaf drops the
 * placeholder, compresses the photos and uploads them with a LostAndFoundSaveRequest, and the
 * upload callbacks set the image id, post a LafChangedEvent and close the screen.
 */
package cn.telvobex.feparks.function.find;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicBinding;
import cn.telvobex.feparks.function.find.adapter.PhotoGridAdapter;
import cn.telvobex.feparks.model.holder.ItemState;
import cn.telvobex.feparks.model.holder.LafChangedEvent;
import cn.telvobex.feparks.model.protocol.LostAndFoundSaveRequest;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.annotation.ActivityConfig;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.http.multipart.FileRequestContent;
import cn.telvobex.support.utils.PhotoCapture;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.SegmentView;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import me.iwf.photopicker.utils.PhotoPickerIntent;

@ActivityConfig(needLogin = true)
public class LostAndFoundPublishActivity extends BaseActivity {

    /**
     * Passed to PhotoGridAdapter; each change below is followed by notifyDataSetChanged so the
     * grid redraws.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    public PhotoGridAdapter adapter;

    public static Intent newIntent(Context context, int position) {
        Intent intent = new Intent(context, LostAndFoundPublishActivity.class);
        intent.putExtra("position", position);
        return intent;
    }

    private TopicBinding binding;
    /**
     * Free photo slots, counting down from 3 to 0. It sets the picker limit and the tip text.
     */
    private int          remainingCount = 3;
    /**
     * Post type sent with the save request: "0" for found and "1" for lost, matching the segment
     * index.
     */
    private String       type           = "0";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.laf_publish);

        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.publish_topic));
        // Registration lets onEvent receive ItemState events posted by the grid.
        EventBus.getDefault().register(this);
        adapter = new PhotoGridAdapter(this, photoPaths);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.segmentView.addSegment("捡到", 0);
        binding.segmentView.addSegment("丢失", 1);
        // The position extra preselects the segment, and type is set to match, so both agree
        // before any click.
        binding.segmentView.setSegmentDefault(getIntent().getIntExtra("position", 0));
        if (getIntent().getIntExtra("position", 0) == 1) {
            type = "1";
        }

        binding.segmentView.setOnSegmentViewClickListener(new SegmentView.OnSegmentViewClickListener() {
            @Override public void onSegmentViewClick(View view, int position) {

                if (position == 1) {
                    type = "1";
                } else {
                    type = "0";
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Enabled means remove the photo at that position. When full there is no placeholder, so only
     * editable mode is turned off. Otherwise the trailing placeholder is dropped first, because
     * refreshPhotoState appends a new one. Selected keeps the placeholder until photos come back
     * from the picker.
     */
    public void onEvent(ItemState itemState) {

        if (itemState.isEnabled()) {
            // Example: with three photos and remainingCount 0, removing position 1 leaves two
            // photos and remainingCount becomes 1. refreshPhotoState then appends the placeholder,
            // giving three grid entries.
            photoPaths.remove(itemState.getPosition());
            remainingCount++;
            if (adapter.isEditable()) {
                adapter.setEditable(false);
            } else {
                photoPaths.remove(photoPaths.size() - 1);
            }
            refreshPhotoState();
            adapter.notifyDataSetChanged();
        } else if (itemState.isSelected()) {
            pickPhoto(itemState.getView());
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the one pickPhoto starts the picker with.
        if (resultCode == RESULT_OK && requestCode == 1) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (photos != null) {
                // Both branches come to the same subtraction. With 3 free slots and 2 picked
                // photos, remainingCount becomes 1.
                if (photos.size() == remainingCount) {
                    remainingCount = 0;
                } else {
                    remainingCount = remainingCount - photos.size();
                }
                // The placeholder is removed before the photos are added so it can stay last.
                // refreshPhotoState puts it back unless every slot is full.
                photoPaths.remove("R.drawable.addimagebtn");
                photoPaths.addAll(photos);
                refreshPhotoState();
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void refreshPhotoState() {

        // When full, no placeholder is added and the adapter switches to editable mode. onEvent
        // checks that mode to know the list has no trailing placeholder.
        if (remainingCount == 0) {
            binding.tipText.setText("已经选满");
            binding.tipButton.setEnabled(false);
            binding.tipButton.setVisibility(View.GONE);
            adapter.setEditable(true);
        } else {
            // This check runs before the placeholder is appended, so the tip button shows only
            // while no real photo has been chosen.
            if (photoPaths.size() == 0) {
                binding.tipButton.setEnabled(true);
                binding.tipButton.setVisibility(View.VISIBLE);
            }  else {
                binding.tipButton.setEnabled(false);
                binding.tipButton.setVisibility(View.GONE);
            }

            // trailing placeholder entry rendered as the "add image" button
            photoPaths.add("R.drawable.addimagebtn");
            adapter.setEditable(false);
            // Example: with 2 slots left the tip reads 还可以选2张.
            binding.tipText.setText("还可以选" + remainingCount + "张");
        }
    }

    @Override protected void onUploadResponse(FileRequest request, Response response) {
        super.onUploadResponse(request, response);
        EventBus.getDefault().post(new LafChangedEvent());
        finish();
    }

    @Override protected void onUploadUrlReturn(FileRequest fileRequest, AttachmentUpdateResponse updateResponse) {
        // Stores the attachment id returned for the uploaded files in the save request carried by
        // this FileRequest.
        LostAndFoundSaveRequest req = (LostAndFoundSaveRequest) fileRequest.getRequestContent();
        req.setImg(updateResponse.getId());
    }

    public void pickPhoto(View view) {
        // Camera is hidden and GIFs are shown. The pick count is limited to the free slots, so it
        // matches remainingCount.
        me.iwf.photopicker.utils.ImageCaptureManager.authority = "cn.telvobex.zsmk";
        PhotoPickerIntent picker = new PhotoPickerIntent(this);
        picker.setPhotoCount(remainingCount);
        picker.setShowGif(true);
        picker.setShowCamera(false);
        startActivityForResult(picker, 1);
    }

    public void saveLaf(View view) {

        // Text is required; photos are optional.
        if (StringUtils.isEmpty(binding.topicContent.getText().toString())) {
            ToastUtils.showToast("请输入描述内容!");
            return;
        }

        showLoadingDialog();
        FileRequest fileRequest = new FileRequest();
        if (photoPaths != null) {
            // Runs before the list is handed to the upload content, so the upload gets compressed
            // paths without the placeholder.
            convertPhotoPaths();
            FileRequestContent requestContent = new FileRequestContent();
            requestContent.setFiles(photoPaths);
            fileRequest.setFileContent(requestContent);
        }

        LostAndFoundSaveRequest request = new LostAndFoundSaveRequest();
        request.setType(this.type);
        request.setContent(binding.topicContent.getText().toString());
        fileRequest.setRequestContent(request);
        upload(fileRequest, Response.class);
    }

    private void convertPhotoPaths() {
        ArrayList<String> compressedPaths = new ArrayList<>();
        // Stops at the placeholder, which refreshPhotoState keeps last, so only real photos are
        // compressed. With two photos plus the placeholder, two compressed paths remain.
        for (String path : photoPaths) {
            if ("R.drawable.addimagebtn".equals(path)) {
                break;
            }
            compressedPaths.add(PhotoCapture.compressImage(path));
        }

        // The contents are replaced in place, so photoPaths now holds only the compressed paths
        // used by saveLaf.
        photoPaths.clear();
        photoPaths.addAll(compressedPaths);
    }
}
