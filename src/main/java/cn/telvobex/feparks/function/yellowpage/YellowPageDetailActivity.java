/*
 * Shows one yellow-page entry: createIntent packs the YellowPageVO into the "vo" extra, and
 * onCreate reads it back as a Parcelable, binds it to the layout and uses its name as the toolbar
 * title.
 */
package cn.telvobex.feparks.function.yellowpage;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.YellowPageDetailBinding;
import cn.telvobex.feparks.model.vo.YellowPageVO;
import cn.telvobex.support.component.BaseActivity;

public class YellowPageDetailActivity extends BaseActivity {
    public static Intent createIntent(Context context, YellowPageVO vo) {
        Intent intent = new Intent(context, YellowPageDetailActivity.class);
        intent.putExtra("vo", vo);
        return intent;
    }

    private YellowPageDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yellow_page_detail);
        setupToolbar(binding, true);

        // The extra may be absent, so vo can be null; the binding is still given it, and only the
        // title step is skipped.
        YellowPageVO vo = getIntent().getParcelableExtra("vo");
        binding.setYellowPage(vo);

        if (vo != null) {
            setToolbarTitle(vo.getHname());
        }
    }
}
