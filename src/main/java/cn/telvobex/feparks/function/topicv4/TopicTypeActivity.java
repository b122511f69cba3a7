/*
 * Shows every channel from the list passed in the intent and routes a tapped channel either to a
 * function page or to its topic list. onCreate binds the layout, reads the list under the "PRAM"
 * key, fills the adapter with it and keeps the same list for the click handler. The handler looks
 * entries up by position, so it relies on the adapter showing typeList in the same order.
 */
package cn.telvobex.feparks.function.topicv4;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicTypeBinding;
import cn.telvobex.feparks.function.topicv4.detail.TopicTypeAdapter;
import cn.telvobex.feparks.model.vo.square.SquareTypeVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.component.BaseActivity;

import java.util.ArrayList;

public class TopicTypeActivity extends BaseActivity {

    private TopicTypeBinding binding;
    /**
     * The same list the adapter shows, so a clicked position indexes straight into it.
     */
    private ArrayList<SquareTypeVO> typeList;

    public static Intent createIntent(Context context, ArrayList<SquareTypeVO> typeList) {
        Intent intent = new Intent(context, TopicTypeActivity.class);
        // The key "PRAM" must match the one onCreate reads back.
        intent.putParcelableArrayListExtra("PRAM", typeList);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.topic_v4_all_type);
        setupToolbar(binding, true);
        setToolbarTitle("所有频道");
        typeList = getIntent().getParcelableArrayListExtra("PRAM");
        TopicTypeAdapter adapter = new TopicTypeAdapter(this);
        adapter.resetItems(typeList);
        binding.topicTypeList.setAdapter(adapter);
        binding.topicTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SquareTypeVO type = typeList.get(position);
                // Models 3 and 6 open their own function pages instead of a topic list
                if ("3".equals(type.getModel_id()) || "6".equals(type.getModel_id())) {
                    // The model id itself is passed to IntentRouter as the function id.
                    IntentRouter.startByFunctionId(TopicTypeActivity.this, type.getModel_id());
                } else {
                    // Any other channel opens TopicListActivity, which receives the whole
                    // SquareTypeVO as its parcelable extra.
                    startActivity(TopicListActivity.createIntent(TopicTypeActivity.this, type));
                }
            }
        });
    }
}
