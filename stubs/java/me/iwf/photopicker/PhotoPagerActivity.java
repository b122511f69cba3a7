// Stand-in for PhotoPicker's PhotoPagerActivity (library not served by any registry): pages
// through the image files given in "photos", starting at "current_item". Deleting from the pager
// ("show_delete") is not offered.
package me.iwf.photopicker;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> extra = getIntent().getStringArrayListExtra("photos");
        final List<String> photos = extra == null ? new ArrayList<String>() : extra;
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Only local file paths show here: decodeFile gives null for a web address, so
                // that page stays empty, while the library's pager also loads http paths.
                image.setImageBitmap(BitmapFactory.decodeFile(photos.get(position)));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra("current_item", 0));
        setContentView(pager);
    }
}
