/*
 * Hosts the expert detail screen, whose list content comes from a fragment in the layout that
 * reads the same "expertId" extra. The activity sets the toolbar and an ask button whose label
 * starts with an icon. The button and the toolbar menu item each open ExpertAskActivity for the
 * current expert.
 */
package cn.telvobex.feparks.function.expertonline;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AskBottomBarBinding;
import cn.telvobex.feparks.model.protocol.ExpertDetailRequest;
import cn.telvobex.feparks.model.protocol.ExpertQuestionAnswerListRequest;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;

public class ExpereDetailActivity extends BaseActivity {

    private AskBottomBarBinding binding;

    /**
     * The extra key "expertId" is shared with ExpertDetailFragment and ExpertAskActivity, which
     * read it back by the same name.
     */
    public static Intent newIntent(Context context, String expertId) {
        Intent newIntent = new Intent(context, ExpereDetailActivity.class);
        newIntent.putExtra("expertId", expertId);
        return newIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.expert_detail_withfragment);
        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.expert_online));
        // The leading "1" is covered by the image span below (characters 0 to 1), so the icon is
        // drawn in its place, followed by two spaces and the label.
        SpannableString spannableString = new SpannableString("1  咨询专家");
        Drawable drawable = getResources().getDrawable(R.drawable.btn_expert_ask);
        // The icon is a square as large as the text size in pixels. With 42 px text, for example,
        // the bounds are 42 by 42.
        int textSize = (int) binding.askButton.getTextSize();
        drawable.setBounds(0, 0, textSize, textSize);
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // All-caps is switched off so that the button shows the spannable text as set, icon
        // included.
        binding.askButton.setAllCaps(false);
        binding.askButton.setText(spannableString);
        binding.askButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ExpertAskActivity.newIntent(ExpereDetailActivity.this, getIntent().getStringExtra("expertId")));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the ask item is handled here. Every other item falls through to the base class.
        if (item.getItemId() == R.id.expert_ask_btn) {
            startActivity(ExpertAskActivity.newIntent(this, getIntent().getStringExtra("expertId")));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        if (request instanceof ExpertDetailRequest) {
            Request listRequest=new ExpertQuestionAnswerListRequest(getIntent().getStringExtra("expertId"));
        }
    }
}
