/*
 * Feeds the service home list, which always holds three fixed rows. Position 0 is a carousel with
 * scan, call and help shortcuts, position 1 is three news entries with a login prompt, and
 * position 2 is a five-tab pager. The host calls setData with carousel and news lists; that
 * rebuilds the banner images and redraws every row through notifyDataSetChanged. Binding reads the
 * login flag from SpManager, wires click listeners that open other screens or call back through
 * CallListener, and builds the tab pager's fragments only on the first bind of that row. The
 * context must be MainActivity or MainCheerActivity, since the code casts it to get a lifecycle
 * owner and a fragment manager.
 */
package com.evtara.fws.mvp.ui.moduleA;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.jess.arms.utils.ArmsUtils;
import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.BannerBean;
import com.evtara.fws.mvp.model.entity.ServiceHomeInfoBean;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.mvp.ui.MainCheerActivity;
import com.evtara.fws.mvp.ui.cheerA.ScanVerifyActivity;
import com.evtara.fws.mvp.ui.moduleB.ScanQrActivity;
import com.evtara.fws.mvp.ui.moduleD.ActionActivity;
import com.evtara.fws.mvp.ui.start.LoginActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.DensityUtil;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.permissionutil.PermissionHelper;
import com.evtara.fws.view.BannerMyAdapter;
import com.evtara.fws.view.viewpager.CarefreePager;
import com.evtara.fws.view.viewpager.OrderPageAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class ServiceHomeAdapter extends RecyclerView.Adapter {
    /**
     * View type ids for the three rows. getItemViewType maps positions 0, 1 and 2 to them, and
     * onCreateViewHolder picks a layout by comparing against them.
     */
    private static final int BANNER_VIEW = 0xFF01;
    private static final int NEWS_VIEW = 0xFF02;
    private static final int BOT_TAB = 0xFF03;

    /**
     * Host activity, used to inflate and start screens. It is also cast to MainActivity or
     * MainCheerActivity, so any other context throws ClassCastException during banner binding or
     * pager setup.
     */
    public Context context;
    public LayoutInflater inflater;
    /**
     * Set by setData. The banner click handler indexes it with the clicked banner position, which
     * lines up because bannerBeans is built from it in the same order.
     */
    public List<ServiceHomeInfoBean.CarouselBean> carouselList;
    /**
     * May be null; binding shows at most its first three entries and ignores the rest.
     */
    public List<ServiceHomeInfoBean.NewsTopBean> newsList;

    /**
     * Cached login flag, reread from SpManager on each bind and on each scan or help click, so a
     * login finished after the row was drawn is seen at click time.
     */
    public boolean loggedIn;//登录标识
    public CallListener callListener;
    /**
     * Set after the first bind of the tab row builds the pager, so rebinding does not recreate the
     * fragments.
     */
    public boolean isBotViewInit;

    public ServiceHomeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return BANNER_VIEW; //轮播
            case 1:
                return NEWS_VIEW; //消息
            case 2:
                return BOT_TAB; //底部状态
            default:
                return super.getItemViewType(position);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //sp获取登录标识
        loggedIn = (boolean) SpManager.getInstance(context).get("IS_LOGIN_", false);

        if (holder instanceof BannerViewHolder) {
            // The holder flag makes the banner observe the host lifecycle only once, even though
            // this block runs on every bind.
            if (!((BannerViewHolder) holder).lifecycleObserverAdded) {
                if (context instanceof MainCheerActivity) {
                    ((BannerViewHolder) holder).mBanner.addBannerLifecycleObserver((MainCheerActivity) context);
                } else {
                    ((BannerViewHolder) holder).mBanner.addBannerLifecycleObserver((MainActivity) context);
                }
                ((BannerViewHolder) holder).lifecycleObserverAdded = true;
            }
            ((BannerViewHolder) holder).mBanner.setIndicatorGravity(1);//设置指示器位置
            ((BannerViewHolder) holder).mBanner.setIndicator(new CircleIndicator(context));
            ((BannerViewHolder) holder).mBanner.setAdapter(new BannerMyAdapter(bannerBeans));
            ((BannerViewHolder) holder).mBanner.setOnBannerListener((data, position1) -> {
                //轮播跳转
                if (TextUtils.isEmpty(carouselList.get(position1).getLink())) return;
                // Empty links were already skipped above. A link that TTUtil.isUrl rejects also
                // does nothing; only an accepted link opens ActionActivity, with the carousel name
                // as the title and the link under "urls".
                if (TTUtil.isUrl(carouselList.get(position1).getLink())) {
                    Intent intent = new Intent(context, ActionActivity.class);
                    intent.putExtra("top_title", carouselList.get(position1).getName());
                    intent.putExtra("isUrl", true);
                    intent.putExtra("urls", carouselList.get(position1).getLink());
                    ArmsUtils.startActivity(intent);
                }
            });

            //[核销码]跳转
            ((BannerViewHolder) holder).mIvScan.setOnClickListener(scanClickListener);
            ((BannerViewHolder) holder).mTvScanHint.setOnClickListener(scanClickListener);
            //点击呼叫电话
            ((BannerViewHolder) holder).mIvCall.setOnClickListener(v -> {
                    // Call taps are only forwarded; with no listener registered through
                    // setCallListener they do nothing.
                    if (callListener != null) callListener.onCallClick();
            });
            ((BannerViewHolder) holder).mTvCallHint.setOnClickListener(v -> {
                    if (callListener != null) callListener.onCallClick();
            });
            //[核销流程]跳转
            ((BannerViewHolder) holder).mIvHelp.setOnClickListener(helpClickListener);
            ((BannerViewHolder) holder).mTvHelpHint.setOnClickListener(helpClickListener);
        } else if (holder instanceof NewsViewHolder) {
            // Logged-in users don't see the join-to-login block; logged-out users see it, and its
            // button opens LoginActivity.
            if (loggedIn) {
                ((NewsViewHolder) holder).mLlJoinToLogin.setVisibility(View.GONE);
            } else {
                ((NewsViewHolder) holder).mLlJoinToLogin.setVisibility(View.VISIBLE);
            }
            ((NewsViewHolder) holder).mTvToJoin.setOnClickListener(v -> {
                // AntiShake is asked by view id whether this tap repeats a recent one, and a
                // repeat is dropped so the screen is not opened twice.
                if (AntiShake.isDoubleClick(v.getId()))
                    return;
                ArmsUtils.startActivity(LoginActivity.class);
            });

            //资讯页面
            ((NewsViewHolder) holder).mIvTitle.setOnClickListener(newsClickListener);
            ((NewsViewHolder) holder).mIvNewsSkip.setOnClickListener(newsClickListener);
            ((NewsViewHolder) holder).mTvNewsMore.setOnClickListener(newsClickListener);
            // Each of the first three entries is filled only if the list is that long. With two
            // entries, for example, the third slot's views and listener are left untouched by this
            // bind.
            if (newsList != null) {
                int newsSize = newsList.size();
                if (newsSize > 0) {
                    // The image field is parsed as a JSON array and only its first element is
                    // loaded, with 2 dp rounded corners and a placeholder. A null result or an
                    // empty array skips the image but still sets the title.
                    JSONArray newsImages = JSON.parseArray(newsList.get(0).getImage());
                    if (newsImages != null && newsImages.size() > 0)
                        GlideUtil.loadRoundedImageCached(context, newsImages.get(0).toString(), ((NewsViewHolder) holder).mIvImg1, R.mipmap.ic_image_placeholder, DensityUtil.dpToPx(2.0F), true);
                    ((NewsViewHolder) holder).mTvContent1.setText(newsList.get(0).getTitle());
                    ((NewsViewHolder) holder).mLlItem1.setOnClickListener(v -> {
                        if (AntiShake.isDoubleClick(v.getId()))
                            return;
                        // The size is checked again at click time because setData can replace
                        // newsList after this listener was set.
                        if (newsList == null || newsList.size() < 1)
                            return;
                        Intent intent = new Intent(context, DisDetailActivity.class);
                        intent.putExtra("urls", newsList.get(0).getExternalLink());
                        intent.putExtra("id", newsList.get(0).getId());
                        context.startActivity(intent);
                    });
                }
                if (newsSize > 1) {
                    JSONArray newsImages = JSON.parseArray(newsList.get(1).getImage());
                    if (newsImages != null && newsImages.size() > 0)
                        GlideUtil.loadRoundedImageCached(context, newsImages.get(0).toString(), ((NewsViewHolder) holder).mIvImg2, R.mipmap.ic_image_placeholder, DensityUtil.dpToPx(2.0F), true);
                    ((NewsViewHolder) holder).mTvContent2.setText(newsList.get(1).getTitle());
                    ((NewsViewHolder) holder).mLlItem2.setOnClickListener(v -> {
                        if (AntiShake.isDoubleClick(v.getId()))
                            return;
                        if (newsList == null || newsList.size() < 2)
                            return;
                        Intent intent = new Intent(context, DisDetailActivity.class);
                        intent.putExtra("urls", newsList.get(1).getExternalLink());
                        intent.putExtra("id", newsList.get(1).getId());
                        context.startActivity(intent);
                    });
                }
                if (newsSize > 2) {
                    JSONArray newsImages = JSON.parseArray(newsList.get(2).getImage());
                    if (newsImages != null && newsImages.size() > 0)
                        GlideUtil.loadRoundedImageCached(context, newsImages.get(0).toString(), ((NewsViewHolder) holder).mIvImg3, R.mipmap.ic_image_placeholder, DensityUtil.dpToPx(2.0F), true);
                    ((NewsViewHolder) holder).mTvContent3.setText(newsList.get(2).getTitle());
                    ((NewsViewHolder) holder).mLlItem3.setOnClickListener(v -> {
                        if (AntiShake.isDoubleClick(v.getId()))
                            return;
                        if (newsList == null || newsList.size() < 3)
                            return;
                        Intent intent = new Intent(context, DisDetailActivity.class);
                        intent.putExtra("urls", newsList.get(2).getExternalLink());
                        intent.putExtra("id", newsList.get(2).getId());
                        context.startActivity(intent);
                    });
                }
            }
        } else if (holder instanceof BotTabViewHolder) {
            ((BotTabViewHolder) holder).mLayoutMore.setOnClickListener(v -> {
                if (AntiShake.isDoubleClick(v.getId()))
                    return;
                context.startActivity(new Intent(context, ShopsListActivity.class));
            });

            //设置ViewPager
            if (!isBotViewInit) {
                // setupViewPager sets pagerIsOk, which the tab listeners below check before
                // switching.
                setupViewPager(((BotTabViewHolder) holder).mViewPager);
                isBotViewInit = true;
            }
            //Tab点击切换
            ((BotTabViewHolder) holder).mFlItem1.setOnClickListener(v -> {
                // Tab frames 1 to 5 select pages 0 to 4; taps arriving while pagerIsOk is false
                // are ignored.
                if (pagerIsOk) selectTab((BotTabViewHolder) holder, 0);
            });
            ((BotTabViewHolder) holder).mFlItem2.setOnClickListener(v -> {
                if (pagerIsOk) selectTab((BotTabViewHolder) holder, 1);
            });
            ((BotTabViewHolder) holder).mFlItem3.setOnClickListener(v -> {
                if (pagerIsOk) selectTab((BotTabViewHolder) holder, 2);
            });
            ((BotTabViewHolder) holder).mFlItem4.setOnClickListener(v -> {
                if (pagerIsOk) selectTab((BotTabViewHolder) holder, 3);
            });
            ((BotTabViewHolder) holder).mFlItem5.setOnClickListener(v -> {
                if (pagerIsOk) selectTab((BotTabViewHolder) holder, 4);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Layouts are inflated without attaching to the parent, because RecyclerView attaches item
        // views itself. A view type that matches none of the three reaches the final return of
        // null.
        if (BANNER_VIEW == viewType) {
            View view = inflater.inflate(R.layout.item_service_home_banner, parent, false);
            return new BannerViewHolder(view);
        } else if (NEWS_VIEW == viewType) {
            View view = inflater.inflate(R.layout.item_service_home_news, parent, false);
            return new NewsViewHolder(view);
        } else if (BOT_TAB == viewType) {
            View view = inflater.inflate(R.layout.item_service_home_tab, parent, false);
            return new BotTabViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // The count is fixed: all three rows exist even before setData supplies any data.
        return 3;
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public Banner mBanner;
        public ImageView mIvScan;
        public TextView mTvScanHint;
        public ImageView mIvCall;
        public TextView mTvCallHint;
        public ImageView mIvHelp;
        public TextView mTvHelpHint;
        /**
         * Set once the banner is registered as an observer of the host lifecycle.
         */
        public boolean lifecycleObserverAdded;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife finds the matching ServiceHomeAdapter$BannerViewHolder_ViewBinding class
            // by name and fills the fields above from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvTitle;
        public ImageView mIvNewsSkip;
        public ImageView mIvImg1;
        public TextView mTvContent1;
        public ImageView mIvImg2;
        public TextView mTvContent2;
        public ImageView mIvImg3;
        public TextView mTvContent3;
        public LinearLayout mLlItem1;
        public LinearLayout mLlItem2;
        public LinearLayout mLlItem3;
        public TextView mTvNewsMore;
        public LinearLayout mLlJoinToLogin;
        public TextView mTvToJoin;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class BotTabViewHolder extends RecyclerView.ViewHolder {
        public CarefreePager mViewPager;
        public TextView mTvJy;
        public ImageView mIvJy;
        public FrameLayout mFlItem1;
        public TextView mTvXc;
        public ImageView mIvXc;
        public FrameLayout mFlItem2;
        public TextView mTvWx;
        public ImageView mIvWx;
        public FrameLayout mFlItem3;
        public TextView mTvBy;
        public ImageView mIvBy;
        public FrameLayout mFlItem4;
        public TextView mTvNj;
        public ImageView mIvNj;
        public FrameLayout mFlItem5;
        public LinearLayout mLayoutMore;

        public BotTabViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //Fr集合
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Built in setupViewPager from the host's support fragment manager and the fragments list.
     */
    public OrderPageAdapter orderPageAdapter;
    /**
     * False until setupViewPager finishes; tab clicks do nothing while it is false.
     */
    public boolean pagerIsOk;
    public final void setupViewPager(CarefreePager viewPager) {
        // Clearing first keeps the list at exactly five fragments if setup runs again.
        if (fragments.size() > 0) fragments.clear();
        // Each page fragment gets a label from "1" to "5", its page index from 0 to 4, and the
        // pager itself.
        fragments.add(ServiceHomeBotFragment.newInstance("1", 0, viewPager));
        fragments.add(ServiceHomeBotFragment.newInstance("2", 1, viewPager));
        fragments.add(ServiceHomeBotFragment.newInstance("3", 2, viewPager));
        fragments.add(ServiceHomeBotFragment.newInstance("4", 3, viewPager));
        fragments.add(ServiceHomeBotFragment.newInstance("5", 4, viewPager));

        // MainActivity and MainCheerActivity are the only hosts handled; any other context fails
        // on the cast in the else branch.
        if (context instanceof MainActivity) {
            orderPageAdapter = new OrderPageAdapter(((MainActivity) context).getSupportFragmentManager(), null, fragments);
        } else {
            orderPageAdapter = new OrderPageAdapter(((MainCheerActivity) context).getSupportFragmentManager(), null, fragments);
        }
        viewPager.setAdapter(orderPageAdapter);
        //预加载的View个数
        viewPager.setOffscreenPageLimit(4);

        // Page 0 is selected before the adapter is notified. The tab icons are not switched here,
        // only in selectTab.
        viewPager.selectPage(0);
        orderPageAdapter.notifyDataSetChanged();

        pagerIsOk = true;
    }

    /**
     * Shows the icon and hides the label of the chosen tab, and does the reverse for the other
     * four, so one tab looks selected. For type 2, mIvWx shows and mTvWx hides, while the other
     * four show their text. The pager then moves to the same index.
     */
    public final void selectTab(BotTabViewHolder holder, int type) {
        switch (type) {
            case 0:
                //检验
                holder.mIvJy.setVisibility(View.VISIBLE);
                holder.mTvJy.setVisibility(View.GONE);
                holder.mIvXc.setVisibility(View.GONE);
                holder.mTvXc.setVisibility(View.VISIBLE);
                holder.mIvWx.setVisibility(View.GONE);
                holder.mTvWx.setVisibility(View.VISIBLE);
                holder.mIvBy.setVisibility(View.GONE);
                holder.mTvBy.setVisibility(View.VISIBLE);
                holder.mIvNj.setVisibility(View.GONE);
                holder.mTvNj.setVisibility(View.VISIBLE);
                break;
            case 1:
                //洗车
                holder.mIvXc.setVisibility(View.VISIBLE);
                holder.mTvXc.setVisibility(View.GONE);
                holder.mIvJy.setVisibility(View.GONE);
                holder.mTvJy.setVisibility(View.VISIBLE);
                holder.mIvWx.setVisibility(View.GONE);
                holder.mTvWx.setVisibility(View.VISIBLE);
                holder.mIvBy.setVisibility(View.GONE);
                holder.mTvBy.setVisibility(View.VISIBLE);
                holder.mIvNj.setVisibility(View.GONE);
                holder.mTvNj.setVisibility(View.VISIBLE);
                break;
            case 2:
                //维修
                holder.mIvWx.setVisibility(View.VISIBLE);
                holder.mTvWx.setVisibility(View.GONE);
                holder.mIvJy.setVisibility(View.GONE);
                holder.mTvJy.setVisibility(View.VISIBLE);
                holder.mIvXc.setVisibility(View.GONE);
                holder.mTvXc.setVisibility(View.VISIBLE);
                holder.mIvBy.setVisibility(View.GONE);
                holder.mTvBy.setVisibility(View.VISIBLE);
                holder.mIvNj.setVisibility(View.GONE);
                holder.mTvNj.setVisibility(View.VISIBLE);
                break;
            case 3:
                //保养
                holder.mIvBy.setVisibility(View.VISIBLE);
                holder.mTvBy.setVisibility(View.GONE);
                holder.mIvJy.setVisibility(View.GONE);
                holder.mTvJy.setVisibility(View.VISIBLE);
                holder.mIvXc.setVisibility(View.GONE);
                holder.mTvXc.setVisibility(View.VISIBLE);
                holder.mIvWx.setVisibility(View.GONE);
                holder.mTvWx.setVisibility(View.VISIBLE);
                holder.mIvNj.setVisibility(View.GONE);
                holder.mTvNj.setVisibility(View.VISIBLE);
                break;
            case 4:
                //年检
                holder.mIvNj.setVisibility(View.VISIBLE);
                holder.mTvNj.setVisibility(View.GONE);
                holder.mIvJy.setVisibility(View.GONE);
                holder.mTvJy.setVisibility(View.VISIBLE);
                holder.mIvXc.setVisibility(View.GONE);
                holder.mTvXc.setVisibility(View.VISIBLE);
                holder.mIvWx.setVisibility(View.GONE);
                holder.mTvWx.setVisibility(View.VISIBLE);
                holder.mIvBy.setVisibility(View.GONE);
                holder.mTvBy.setVisibility(View.VISIBLE);
                break;
            // An index outside 0 to 4 changes no tab visuals but is still passed to the pager
            // below.
            default:
                break;
        }
        holder.mViewPager.selectPage(type);
        holder.mViewPager.setCurrentItem(type);
    }

    /**
     * Banner images derived from carouselList in setData. Each entry takes the carousel url, an
     * empty second value and the constant 1, and banner binding passes this same list to
     * BannerMyAdapter.
     */
    public List<BannerBean> bannerBeans=new ArrayList<>();
    /**
     * carouselList must not be null, since the loop walks it; newsTopBeans may be null because
     * binding checks it. For example, three carousel items give three BannerBeans in the same
     * order, so a tap on banner position 2 reads carouselList entry 2.
     */
    public void setData(List<ServiceHomeInfoBean.CarouselBean> carouselList, List<ServiceHomeInfoBean.NewsTopBean> newsTopBeans) {
        this.carouselList = carouselList;
        this.newsList = newsTopBeans;

        bannerBeans.clear();
        for (ServiceHomeInfoBean.CarouselBean carouselBean:carouselList){
            bannerBeans.add(new BannerBean(carouselBean.getUrl(),"",1));
        }
        // Rebinds all three rows, which rebuilds the banner adapter and refills the news slots.
        notifyDataSetChanged();
    }

    //资讯
    public View.OnClickListener newsClickListener = v -> {
        //资讯跳转
        if (AntiShake.isDoubleClick(v.getId()))
            return;
        // Opens the news list screen without a login check, unlike the scan and help listeners.
        ArmsUtils.startActivity(NewsTopActivity.class);
    };
    //跳转扫码/核销
    public View.OnClickListener scanClickListener = v -> {
        if (AntiShake.isDoubleClick(v.getId()))
            return;
        //判断是否登录
        loggedIn = (boolean) SpManager.getInstance(context).get("IS_LOGIN_", false);
        if (!loggedIn) {
            ArmsUtils.startActivity(LoginActivity.class);
            return;
        }
        // A MainActivity host opens ScanQrActivity and any other host opens ScanVerifyActivity.
        // Each is started through a callback handed to the camera and vibrate permission request.
        if (context instanceof MainActivity) {
            PermissionHelper.requestCameraAndVibrate(() -> ArmsUtils.startActivity(ScanQrActivity.class));
        } else {
            PermissionHelper.requestCameraAndVibrate(() -> ArmsUtils.startActivity(ScanVerifyActivity.class));
        }
    };
    //跳转核销帮助
    public View.OnClickListener helpClickListener = v -> {
        if (AntiShake.isDoubleClick(v.getId()))
            return;
        //判断是否登录
        loggedIn = (boolean) SpManager.getInstance(context).get("IS_LOGIN_", false);
        // Logged-out users go to login. Logged-in users get ActionActivity in non-URL mode, with
        // an empty top title and a fixed extra title.
        if (!loggedIn) {
            ArmsUtils.startActivity(LoginActivity.class);
        } else {
            Intent intent = new Intent(context, ActionActivity.class);
            intent.putExtra("top_title", "");
            intent.putExtra("isUrl", false);
            intent.putExtra("extra_title", "核销流程");
            ArmsUtils.startActivity(intent);
        }
    };

    /**
     * Lets the host handle taps on the call icon and its hint text.
     */
    public interface CallListener {
        void onCallClick();
    }

    /**
     * Can be set at any time: the call listeners read the field when tapped, so a listener set
     * later still takes effect without rebinding.
     */
    public void setCallListener(CallListener listener) {
        this.callListener = listener;
    }
}
