/*
 * Hosts a document-type list and a document-list fragment, and sends download callbacks to
 * whichever document adapter is current. Selecting a type releases every adapter from the shared
 * DocDownloadListener and then swaps in a new DocumentListFragment for that type. The new fragment
 * reports its adapter back through onAdapterCreated, which registers it. The listener is set on
 * the download service in onResume and cleared in onStop.
 */
package cn.telvobex.feparks.function.service;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.DocListBinding;
import cn.telvobex.feparks.function.service.adapter.DocAdapter;
import cn.telvobex.feparks.function.service.adapter.DocTypeAdapter;
import cn.telvobex.feparks.function.service.doc.DocDownloadListener;
import cn.telvobex.feparks.model.vo.DocTypeVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.download.DownLoadService;

public class DocDownloadMainActivity extends BaseActivity implements DocumentListFragment.ChangeListener, DocTypeAdapter.DocTypeListener{

    public DocListBinding binding;

    private DocDownloadListener downloadListener;

    public static Intent newIntent(Context context)
    {
        return new Intent(context, DocDownloadMainActivity.class);
    }

    @Override
    public void onAdapterCreated(DocAdapter adapter) {
         downloadListener.register(adapter);
    }

    /**
     * The release comes before the fragment swap so the outgoing list's adapter stops getting
     * progress; the incoming adapter registers itself later through onAdapterCreated.
     */
    @Override
    public void onTypeSelected(DocTypeVO docTypeVO) {
         downloadListener.releaseAll();
         //切换分类
        DocumentListFragment fragment = DocumentListFragment.newInstance(docTypeVO.getType());
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.doc_list_frg,fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.service_doc_main);
        setupToolbar(binding, true);
        setToolbarTitle("资料下载");
        // Both listener callbacks dereference downloadListener, so it has to be assigned before
        // either of them is called.
        downloadListener =new DocDownloadListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If setting the callback throws, the exception is logged and a toast asks the user to
        // restart the app instead of the activity crashing.
        try {
            DownLoadService.getInstance().setDownloadCallback(downloadListener);
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.showToast("下载服务异常，请重启APP");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        DownLoadService.getInstance().clearDownloadCallback();
    }
}
