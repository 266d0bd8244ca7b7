/*
 * Shows a swipeable full-screen gallery of images passed as a list of ImgOptionEntity extras, each
 * holding an image URL and the screen rectangle of the thumbnail it came from. initData sets a
 * black background drawable and calls the no-argument initView. That method builds one PhotoView
 * per entry, hands them to a PagerAdapter and, once the first view is laid out, zooms it out of
 * its thumbnail rectangle. The origin, translate and scale fields are shared state. onPageSelected
 * refreshes the origin for the visible page, and onBackPressed recomputes the transform so the
 * exit animation shrinks that page back into its own thumbnail before finishing.
 */
package com.evtara.fws.mvp.ui;

import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.R;
import com.evtara.fws.constant.ImgOptionEntity;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.view.PicViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看多张图片页面
 */
public class PhotosShowActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_URLS = "urls";

    public PicViewPager imgListVp;
    public TextView imageNumTv;
    public RelativeLayout bgRl;
    /**
     * Shared by bgRl and the enter animator, which fades its alpha from 0 to 255.
     */
    public ColorDrawable backgroundDrawable;

    /**
     * Built in the same order as imageOptions, so index i here matches index i of that list and
     * page i of the pager.
     */
    public List<PhotoView> photoViews;
    public PhotoView currentPhotoView;
    /**
     * Screen rectangle of the thumbnail behind the current page, copied from its ImgOptionEntity.
     */
    public int originTop;
    public int originLeft;
    public int originWidth;
    public int originHeight;
    /**
     * Offset and size ratio from the full-size view to the thumbnail; with the pivot at the
     * top-left corner, applying them lays the view exactly over the thumbnail.
     */
    public int translateX;
    public int translateY;
    public float startScaleX;
    public float startScaleY;
    public ArrayList<ImgOptionEntity> imageOptions;
    public int currentPosition;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_show_multiple_images;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }



    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        backgroundDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.black));
        bgRl.setBackground(backgroundDrawable);
        initView();
    }

    /**
     * Distinct from the layout-returning initView(Bundle); it uses the bound views, so it runs
     * from initData.
     */
    public final void initView(){
        photoViews = new ArrayList<>();
        // The position must be a valid index into the list, because imageOptions.get below throws
        // otherwise.
        currentPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);

        imageOptions = getIntent().getParcelableArrayListExtra(EXTRA_URLS);
        if (imageOptions != null && !imageOptions.isEmpty()) {

            ImgOptionEntity entity = imageOptions.get(currentPosition);

            originTop = entity.getTop();
            originLeft = entity.getLeft();
            originWidth = entity.getWidth();
            originHeight = entity.getHeight();

            int index = currentPosition + 1;
            imageNumTv.setText(index + "/" + imageOptions.size());

            for (int i = 0; i < imageOptions.size(); i++) {
                addPhotoView(imageOptions.get(i).getImgUrl());
            }
            // A single image needs no "1/1" counter.
            if (imageOptions.size() == 1) {
                imageNumTv.setVisibility(View.GONE);
            } else {
                imageNumTv.setVisibility(View.VISIBLE);
            }
        }

        ImageListAdapter adapter = new ImageListAdapter();
        imgListVp.setAdapter(adapter);
        imgListVp.setOnPageChangeListener(this);
        imgListVp.setCurrentItem(currentPosition);

        // With an empty or missing list no PhotoView exists, so currentPhotoView stays null and a
        // back press simply finishes.
        if (!photoViews.isEmpty()) {
            currentPhotoView = photoViews.get(currentPosition);
            // Size and screen location read as zero until layout, so the transform waits for the
            // first pre-draw pass.
            currentPhotoView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing the listener first makes the enter animation run once rather than
                    // before every frame.
                    currentPhotoView.getViewTreeObserver().removeOnPreDrawListener(this);
                    int[] locationPhotoView = new int[2];
                    currentPhotoView.getLocationOnScreen(locationPhotoView);
                    // Example: a thumbnail at left 100, top 400, 270 by 270, over a view at 0,0
                    // sized 1080 by 1080, gives a translation of 100 and 400 and a scale of 0.25
                    // on both axes.
                    translateX = originLeft - locationPhotoView[0];
                    translateY = originTop - locationPhotoView[1];
                    startScaleX = ((float) originWidth) / (float) currentPhotoView.getWidth();
                    startScaleY = ((float) originHeight) / (float) currentPhotoView.getHeight();

                    playEnterAnimation(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                    // Returning true lets this frame draw with the starting transform already in
                    // place.
                    return true;
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (currentPhotoView == null) {
            super.onBackPressed();
            return;
        }
        // Recomputed here because the current page, and so the view and its thumbnail, may have
        // changed since the enter animation.
        int[] locationPhotoView = new int[2];
        currentPhotoView.getLocationOnScreen(locationPhotoView);
        translateX = originLeft - locationPhotoView[0];
        translateY = originTop - locationPhotoView[1];
        startScaleX = ((float) originWidth) / (float) currentPhotoView.getWidth();
        startScaleY = ((float) originHeight) / (float) currentPhotoView.getHeight();
        playExitAnimation(new Runnable() {
            @Override
            public void run() {
                // Passing 0,0 turns off the window transition, so the shrink animation is the last
                // thing seen.
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the animated view and the origin in step with the page, so the exit animation
        // returns to this page's thumbnail.
        currentPhotoView = photoViews.get(position);

        if (imageOptions != null && !imageOptions.isEmpty()) {
            ImgOptionEntity entity = imageOptions.get(position);

            originTop = entity.getTop();
            originLeft = entity.getLeft();
            originWidth = entity.getWidth();
            originHeight = entity.getHeight();

            int index = position + 1;
            imageNumTv.setText(index + "/" + imageOptions.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pages are the prebuilt PhotoViews; instantiateItem adds the view and returns it as the page
     * key, so isViewFromObject compares by identity.
     */
    public class ImageListAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return photoViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(photoViews.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(photoViews.get(position));
            return photoViews.get(position);
        }
    }

    /**
     * Applies the thumbnail transform at once, then animates scale and translation back to
     * identity over 150 ms with deceleration while the background fades in.
     */
    public final void playEnterAnimation(Runnable runnable) {
        currentPhotoView.setPivotX(0);
        currentPhotoView.setPivotY(0);
        currentPhotoView.setScaleX(startScaleX);
        currentPhotoView.setScaleY(startScaleY);
        currentPhotoView.setTranslationX(translateX);
        currentPhotoView.setTranslationY(translateY);
        DecelerateInterpolator sDecelerator = new DecelerateInterpolator();
        currentPhotoView.animate()
                .setDuration(150)
                .scaleX(1).scaleY(1)
                .translationX(0).translationY(0)
                .setInterpolator(sDecelerator).withEndAction(runnable);

        ObjectAnimator bgAnim = ObjectAnimator.ofInt(backgroundDrawable, "alpha", 0, 255);
        bgAnim.setDuration(150);
        bgAnim.start();
    }

    /**
     * Reverses the enter animation: starts from identity and accelerates toward the thumbnail
     * transform, then runs the runnable.
     */
    public final void playExitAnimation(Runnable runnable) {
        currentPhotoView.setPivotX(0);
        currentPhotoView.setPivotY(0);
        currentPhotoView.setScaleX(1);
        currentPhotoView.setScaleY(1);
        currentPhotoView.setTranslationX(0);
        currentPhotoView.setTranslationY(0);
        AccelerateInterpolator sInterpolator = new AccelerateInterpolator();
        currentPhotoView.animate()
                .setDuration(150)
                .scaleX(startScaleX).scaleY(startScaleY)
                .translationX(translateX).translationY(translateY)
                .setInterpolator(sInterpolator).withEndAction(runnable);
    }


    public final void addPhotoView(String imageUrl) {
        PhotoView photoView = new PhotoView(this);
        GlideUtil.loadImage(this, imageUrl, photoView);
        // Tapping the photo and tapping beside it both go through onBackPressed, so each of these
        // exits plays the shrink animation.
        photoView.setOnClickListener(view -> onBackPressed());
        photoView.setOnOutsidePhotoTapListener(imageView -> onBackPressed());
        photoViews.add(photoView);
    }

}
