/*
 * Shows one park publicity item and lists its attachments as downloadable documents. The
 * attachment URLs, names and sizes arrive as three parallel delimited strings. These are split and
 * joined by index into DocVO rows on the main thread 200 ms after onCreate. A DocDownloadListener
 * tied to the adapter is set as the download service's callback in onResume and cleared in onStop.
 */
package cn.telvobex.feparks.function.service;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ParkPropagandaDetailBinding;
import cn.telvobex.feparks.function.service.adapter.DocAdapter;
import cn.telvobex.feparks.function.service.doc.DocDownloadListener;
import cn.telvobex.feparks.model.vo.DocVO;
import cn.telvobex.feparks.model.vo.ParkPropagandaVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.download.DownLoadService;
import cn.telvobex.support.utils.DigestUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PublicityDetailActivity extends BaseActivity {
    public static String EXTRA_PARAM = "PARAM";

    private ParkPropagandaDetailBinding binding;
    private DocDownloadListener downloadListener;
    private ParkPropagandaVO propaganda;
    private DocAdapter adapter;

    public static Intent newIntent(Context context, ParkPropagandaVO param) {
        Intent intent = new Intent(context, PublicityDetailActivity.class);
        intent.putExtra(EXTRA_PARAM, param);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.service_publicity_detail);
        setupToolbar(binding, true);
        setToolbarTitle("宣传详情");
        downloadListener = new DocDownloadListener();

        propaganda = getIntent().getParcelableExtra(EXTRA_PARAM);
        binding.setPropaganda(propaganda);

        // Without attachment URLs only the empty tip shows, and adapter stays null.
        if (StringUtils.isEmpty(propaganda.getAtt())) {
            binding.emptyTipText.setVisibility(View.VISIBLE);
        } else {
            adapter = new DocAdapter(this);
            adapter.updateFooterState(2);
            // Registering the adapter lets download callbacks reach the listed rows.
            downloadListener.register(adapter);
            binding.attachmentList.setAdapter(adapter);
            // Fill the attachment list shortly after the view is set up
            Observable.timer(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            List<DocVO> list = new ArrayList<>();
                            // The three arrays are parallel. The URL array alone sets the row
                            // count, so extra names or sizes are ignored.
                            String[] fileNames = StringUtils.splitNonEmpty(propaganda.getAttFileName());
                            String[] fileSize = StringUtils.splitNonEmpty(propaganda.getAttFileSize());
                            String[] files = StringUtils.splitNonEmpty(propaganda.getAtt());

                            for (int i = 0; i < files.length; i++) {
                                DocVO doc = new DocVO();
                                doc.setUrl(files[i]);
                                // The id is a digest of the resolved URL, so the same URL always
                                // gives the same id for matching download state.
                                doc.setId(DigestUtils.digest(UrlUtils.resolve(files[i]), "UTF-8"));

                                // If names or sizes are shorter than the URLs, the index error is
                                // caught and the row is still added without them. For example, 3
                                // URLs and 2 names leave the third row unnamed.
                                try {
                                    doc.setName(fileNames[i]);
                                    doc.setAttsize(fileSize[i]);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                list.add(doc);
                            }
                            // Replaces the adapter's whole data set in one call.
                            adapter.replaceData(list);
                        }
                    }, new Consumer<Throwable>() {
                        // Errors from the timer are dropped and no rows appear.
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Download events are delivered only while the activity is resumed.
        DownLoadService.getInstance().setDownloadCallback(downloadListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the callback here stops the service from calling this activity's listener after
        // it stops.
        DownLoadService.getInstance().clearDownloadCallback();
    }
}
