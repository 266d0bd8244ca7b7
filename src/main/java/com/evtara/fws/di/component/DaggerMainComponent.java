/*
 * Builds and holds the object graph for the main MVP screens: it joins app-wide services taken
 * from an AppComponent with the single view handed to its Builder, and writes a MainPresenter into
 * the mPresenter field of many activities and fragments. Builder.build checks that both inputs are
 * set, then the private constructor runs initialize, which links the providers in dependency
 * order. The MainModel and MainPresenter are each made lazily on the first request and then
 * reused. As a result, every screen injected through one component instance shares one presenter,
 * and that presenter is bound to the view passed to the Builder. The nested AppComponent adapter
 * classes expose single AppComponent accessors as Provider objects and reject null results.
 */
package com.evtara.fws.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.MainModel;
import com.evtara.fws.mvp.model.MainModel_Factory;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.mvp.presenter.MainPresenter_Factory;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.mvp.ui.MainCheerActivity;
import com.evtara.fws.mvp.ui.cheerA.HomeCheerFrag;
import com.evtara.fws.mvp.ui.cheerA.InputQrCheerActivity;
import com.evtara.fws.mvp.ui.cheerA.ScanQrCheerActivity;
import com.evtara.fws.mvp.ui.cheerA.ScanVerifyStep2Frag;
import com.evtara.fws.mvp.ui.cheerA.ScanVerifyStep3Frag;
import com.evtara.fws.mvp.ui.cheerB.CheerOrderActivity;
import com.evtara.fws.mvp.ui.cheerB.MineCheerFrag;
import com.evtara.fws.mvp.ui.cheerB.SettingActivity;
import com.evtara.fws.mvp.ui.moduleA.NewsTopActivity;
import com.evtara.fws.mvp.ui.moduleA.ServiceHomeBotFragment;
import com.evtara.fws.mvp.ui.moduleA.ServiceHomeFrag;
import com.evtara.fws.mvp.ui.moduleA.ServiceShopDetailActivity;
import com.evtara.fws.mvp.ui.moduleA.ShopsListActivity;
import com.evtara.fws.mvp.ui.moduleB.CouponsVerificationActivity;
import com.evtara.fws.mvp.ui.moduleB.HomeFrag;
import com.evtara.fws.mvp.ui.moduleB.InputQrActivity;
import com.evtara.fws.mvp.ui.moduleB.MsgListActivity;
import com.evtara.fws.mvp.ui.moduleB.ScanQrActivity;
import com.evtara.fws.mvp.ui.moduleB.ScanServiceActivity;
import com.evtara.fws.mvp.ui.moduleB.ScanServiceSpecialFrag;
import com.evtara.fws.mvp.ui.moduleB.ScanServiceSpecialTtxFrag;
import com.evtara.fws.mvp.ui.moduleB.ScanServiceSubmitFrag;
import com.evtara.fws.mvp.ui.moduleB.ScanServiceVerifyActivity;
import com.evtara.fws.mvp.ui.moduleB.ScanSucActivity;
import com.evtara.fws.mvp.ui.moduleB.ServiceSignActivity;
import com.evtara.fws.mvp.ui.moduleB.ShopDetailActivity;
import com.evtara.fws.mvp.ui.moduleC.CountsFrag;
import com.evtara.fws.mvp.ui.moduleC.CountsSgListActivity;
import com.evtara.fws.mvp.ui.moduleD.AddAccountManagerActivity;
import com.evtara.fws.mvp.ui.moduleD.AddBankActivity;
import com.evtara.fws.mvp.ui.moduleD.BankListActivity;
import com.evtara.fws.mvp.ui.moduleD.ChangeAccountActivity;
import com.evtara.fws.mvp.ui.moduleD.CommentsActivity;
import com.evtara.fws.mvp.ui.moduleD.CommentsDetailActivity;
import com.evtara.fws.mvp.ui.moduleD.CouponsActivity;
import com.evtara.fws.mvp.ui.moduleD.CouponsDetailActivity;
import com.evtara.fws.mvp.ui.moduleD.EarnestDetailActivity;
import com.evtara.fws.mvp.ui.moduleD.EarnestFinishActivity;
import com.evtara.fws.mvp.ui.moduleD.EarnestPayActivity;
import com.evtara.fws.mvp.ui.moduleD.InviteAllEarningsFragment;
import com.evtara.fws.mvp.ui.moduleD.InviteCashActivity;
import com.evtara.fws.mvp.ui.moduleD.InviteEarningActivity;
import com.evtara.fws.mvp.ui.moduleD.InviteListActivity;
import com.evtara.fws.mvp.ui.moduleD.InviteOrderDetailActivity;
import com.evtara.fws.mvp.ui.moduleD.InviteSecListActivity;
import com.evtara.fws.mvp.ui.moduleD.MineFrag;
import com.evtara.fws.mvp.ui.moduleD.ModifyPhoneActivity;
import com.evtara.fws.mvp.ui.moduleD.OrderListActivity;
import com.evtara.fws.mvp.ui.moduleD.ServiceDetailActivity;
import com.evtara.fws.mvp.ui.moduleD.ServiceOrderFrag;
import com.evtara.fws.mvp.ui.moduleD.ShareCodeActivity;
import com.evtara.fws.mvp.ui.moduleD.WithDrawActivity;
import com.evtara.fws.mvp.ui.moduleD.WithDrawListActivity;
import com.evtara.fws.mvp.ui.start.ContractStatusActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Instances are created only through builder(). The object has no state beyond the provider fields
 * that initialize fills in, so a separate component, and with it a separate presenter, exists for
 * each build() call.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Wraps the exact view object given to the Builder. Every get() returns that same reference.
   */
  public Provider<MainContract.View> mainContractViewProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * This and the other AppComponent-backed providers do no caching of their own. Each get() calls
   * through to the AppComponent again.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Memoized through DoubleCheck. The first get() builds the model from the repository manager,
   * Gson and Application providers, and every later get() on this component returns that same
   * model.
   */
  public Provider<MainModel> mainModelProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Also memoized, so every inject method on one component instance receives the identical
   * presenter object. It stays null until initialize has run.
   */
  public Provider<MainPresenter> mainPresenterProvider;

  /**
   * Private, so a component is only obtained through Builder.build, which has already checked both
   * arguments for null.
   */
  private DaggerMainComponent(AppComponent appComponent, MainContract.View view) {
    initialize(appComponent, view);
  }

  /**
   * Returns a new, empty Builder on each call, so builders are never shared between callers.
   */
  public static MainComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the providers so that each one is set before any provider that consumes it is
   * constructed. The factories capture the Provider reference passed in at that moment, so
   * reordering these steps could hand a factory a still-null field. The unchecked suppression
   * covers the raw Provider cast below.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(AppComponent appComponent, MainContract.View view) {

    // The three providers the model needs are created first, because MainModel_Factory.create
    // reads their current field values.
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponent);

    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponent);

    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(appComponent);

    // DoubleCheck only wraps the factory, so no MainModel exists yet. It is built on the first
    // presenter request, which happens during the first inject call.
    this.mainModelProvider =
        DoubleCheck.provider(
            MainModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // The view is known at construction time, so it is wrapped as a constant provider rather than
    // a factory.
    this.mainContractViewProvider = InstanceFactory.create(view);

    // These three providers are only consumed by the presenter factory, so they just need to be
    // set before mainPresenterProvider.
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponent);

    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(appComponent);

    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(appComponent);

    // Must come last: it reads mainModelProvider, mainContractViewProvider and four
    // AppComponent-backed providers, all assigned above. Wrapping it in DoubleCheck is what makes
    // the presenter shared per component.
    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainPresenter_Factory.create(
                (Provider) mainModelProvider,
                mainContractViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Each inject override only forwards to the matching inject<Type> helper. Activity targets go
   * through BaseActivity_MembersInjector, and fragment targets go through
   * BaseFragment_MembersInjector.
   */
  @Override
  public void inject(ScanQrActivity activity) {
    injectScanQrActivity(activity);
  }

  /**
   * Fragment targets differ from activity targets only in the members injector used; the presenter
   * they receive is the same shared instance.
   */
  @Override
  public void inject(ScanServiceSubmitFrag frag) {
    injectScanServiceSubmitFrag(frag);
  }

  @Override
  public void inject(ScanQrCheerActivity activity) {
    injectScanQrCheerActivity(activity);
  }

  @Override
  public void inject(ServiceOrderFrag frag) {
    injectServiceOrderFrag(frag);
  }

  @Override
  public void inject(NewsTopActivity activity) {
    injectNewsTopActivity(activity);
  }

  @Override
  public void inject(ShopsListActivity activity) {
    injectShopsListActivity(activity);
  }

  @Override
  public void inject(InputQrActivity activity) {
    injectInputQrActivity(activity);
  }

  @Override
  public void inject(ScanVerifyStep2Frag frag) {
    injectScanVerifyStep2Frag(frag);
  }

  @Override
  public void inject(InputQrCheerActivity activity) {
    injectInputQrCheerActivity(activity);
  }

  @Override
  public void inject(CheerOrderActivity activity) {
    injectCheerOrderActivity(activity);
  }

  @Override
  public void inject(ScanVerifyStep3Frag frag) {
    injectScanVerifyStep3Frag(frag);
  }

  @Override
  public void inject(InviteEarningActivity activity) {
    injectInviteEarningActivity(activity);
  }

  @Override
  public void inject(InviteSecListActivity activity) {
    injectInviteSecListActivity(activity);
  }

  @Override
  public void inject(InviteListActivity activity) {
    injectInviteListActivity(activity);
  }

  @Override
  public void inject(InviteAllEarningsFragment fragment) {
    injectInviteAllEarningsFragment(fragment);
  }

  @Override
  public void inject(ServiceSignActivity activity) {
    injectServiceSignActivity(activity);
  }

  /**
   * Worked example: calling inject(MainActivity) and then inject(HomeFrag) on one component builds
   * the MainModel and MainPresenter during the first call only. The second call returns that same
   * presenter, so both screens hold one object.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(InviteCashActivity activity) {
    injectInviteCashActivity(activity);
  }

  @Override
  public void inject(OrderListActivity activity) {
    injectOrderListActivity(activity);
  }

  @Override
  public void inject(MsgListActivity activity) {
    injectMsgListActivity(activity);
  }

  /**
   * This fragment is injected with the same presenter as the activities on this component, not a
   * fragment-specific one.
   */
  @Override
  public void inject(HomeFrag frag) {
    injectHomeFrag(frag);
  }

  @Override
  public void inject(MainCheerActivity activity) {
    injectMainCheerActivity(activity);
  }

  @Override
  public void inject(HomeCheerFrag frag) {
    injectHomeCheerFrag(frag);
  }

  @Override
  public void inject(ContractStatusActivity activity) {
    injectContractStatusActivity(activity);
  }

  @Override
  public void inject(MineCheerFrag frag) {
    injectMineCheerFrag(frag);
  }

  @Override
  public void inject(BankListActivity activity) {
    injectBankListActivity(activity);
  }

  @Override
  public void inject(ShareCodeActivity activity) {
    injectShareCodeActivity(activity);
  }

  @Override
  public void inject(WithDrawActivity activity) {
    injectWithDrawActivity(activity);
  }

  @Override
  public void inject(ShopDetailActivity activity) {
    injectShopDetailActivity(activity);
  }

  @Override
  public void inject(InviteOrderDetailActivity activity) {
    injectInviteOrderDetailActivity(activity);
  }

  @Override
  public void inject(CommentsDetailActivity activity) {
    injectCommentsDetailActivity(activity);
  }

  @Override
  public void inject(WithDrawListActivity activity) {
    injectWithDrawListActivity(activity);
  }

  @Override
  public void inject(CommentsActivity activity) {
    injectCommentsActivity(activity);
  }

  @Override
  public void inject(ScanSucActivity activity) {
    injectScanSucActivity(activity);
  }

  @Override
  public void inject(MineFrag frag) {
    injectMineFrag(frag);
  }

  @Override
  public void inject(AddBankActivity activity) {
    injectAddBankActivity(activity);
  }

  @Override
  public void inject(EarnestPayActivity activity) {
    injectEarnestPayActivity(activity);
  }

  @Override
  public void inject(EarnestDetailActivity activity) {
    injectEarnestDetailActivity(activity);
  }

  @Override
  public void inject(ChangeAccountActivity activity) {
    injectChangeAccountActivity(activity);
  }

  @Override
  public void inject(AddAccountManagerActivity activity) {
    injectAddAccountManagerActivity(activity);
  }

  @Override
  public void inject(ModifyPhoneActivity activity) {
    injectModifyPhoneActivity(activity);
  }

  @Override
  public void inject(ServiceHomeBotFragment fragment) {
    injectServiceHomeBotFragment(fragment);
  }

  @Override
  public void inject(EarnestFinishActivity activity) {
    injectEarnestFinishActivity(activity);
  }

  @Override
  public void inject(ScanServiceSpecialFrag frag) {
    injectScanServiceSpecialFrag(frag);
  }

  @Override
  public void inject(ScanServiceSpecialTtxFrag frag) {
    injectScanServiceSpecialTtxFrag(frag);
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  @Override
  public void inject(CouponsActivity activity) {
    injectCouponsActivity(activity);
  }

  @Override
  public void inject(CouponsDetailActivity activity) {
    injectCouponsDetailActivity(activity);
  }

  @Override
  public void inject(CountsSgListActivity activity) {
    injectCountsSgListActivity(activity);
  }

  @Override
  public void inject(CountsFrag frag) {
    injectCountsFrag(frag);
  }

  @Override
  public void inject(ServiceHomeFrag frag) {
    injectServiceHomeFrag(frag);
  }

  @Override
  public void inject(ServiceDetailActivity activity) {
    injectServiceDetailActivity(activity);
  }

  @Override
  public void inject(ServiceShopDetailActivity activity) {
    injectServiceShopDetailActivity(activity);
  }

  @Override
  public void inject(ScanServiceActivity activity) {
    injectScanServiceActivity(activity);
  }

  @Override
  public void inject(ScanServiceVerifyActivity activity) {
    injectScanServiceVerifyActivity(activity);
  }

  @Override
  public void inject(CouponsVerificationActivity activity) {
    injectCouponsVerificationActivity(activity);
  }

  /**
   * Each helper writes the presenter into the target's mPresenter field and returns the same
   * instance it received, so callers can chain on the result.
   */
  public final ScanQrActivity injectScanQrActivity(ScanQrActivity instance) {
    // The first get() on a fresh component triggers the whole creation chain: the MainPresenter
    // factory asks for the MainModel, which in turn pulls the repository manager, Gson and
    // Application from the AppComponent.
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * Same pattern as the activity helpers, but the field is written through the fragment-side
   * members injector.
   */
  public final ScanServiceSubmitFrag injectScanServiceSubmitFrag(ScanServiceSubmitFrag instance) {
    // The get() result is the memoized presenter, so injecting a fragment after any activity on
    // this component reuses the already-built object.
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final ScanQrCheerActivity injectScanQrCheerActivity(ScanQrCheerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final ServiceOrderFrag injectServiceOrderFrag(ServiceOrderFrag instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final NewsTopActivity injectNewsTopActivity(NewsTopActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final ShopsListActivity injectShopsListActivity(ShopsListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final InputQrActivity injectInputQrActivity(InputQrActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final ScanVerifyStep2Frag injectScanVerifyStep2Frag(ScanVerifyStep2Frag instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final InputQrCheerActivity injectInputQrCheerActivity(InputQrCheerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final CheerOrderActivity injectCheerOrderActivity(CheerOrderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final ScanVerifyStep3Frag injectScanVerifyStep3Frag(ScanVerifyStep3Frag instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final InviteEarningActivity injectInviteEarningActivity(InviteEarningActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final InviteSecListActivity injectInviteSecListActivity(InviteSecListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final InviteListActivity injectInviteListActivity(InviteListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final InviteAllEarningsFragment injectInviteAllEarningsFragment(
      InviteAllEarningsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final ServiceSignActivity injectServiceSignActivity(ServiceSignActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * MainActivity gets no special treatment. It receives the same presenter, bound to the Builder's
   * view, as every other target of this component.
   */
  public final MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final InviteCashActivity injectInviteCashActivity(InviteCashActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final OrderListActivity injectOrderListActivity(OrderListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final MsgListActivity injectMsgListActivity(MsgListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * Nothing else is injected into these targets; only the mPresenter field is set here.
   */
  public final HomeFrag injectHomeFrag(HomeFrag instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final MainCheerActivity injectMainCheerActivity(MainCheerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final HomeCheerFrag injectHomeCheerFrag(HomeCheerFrag instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final ContractStatusActivity injectContractStatusActivity(ContractStatusActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final MineCheerFrag injectMineCheerFrag(MineCheerFrag instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final BankListActivity injectBankListActivity(BankListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final ShareCodeActivity injectShareCodeActivity(ShareCodeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final WithDrawActivity injectWithDrawActivity(WithDrawActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final ShopDetailActivity injectShopDetailActivity(ShopDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final InviteOrderDetailActivity injectInviteOrderDetailActivity(
      InviteOrderDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final CommentsDetailActivity injectCommentsDetailActivity(CommentsDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final WithDrawListActivity injectWithDrawListActivity(WithDrawListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final CommentsActivity injectCommentsActivity(CommentsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final ScanSucActivity injectScanSucActivity(ScanSucActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * If the AppComponent returns null for any accessor the presenter chain needs, the first get()
   * here throws a NullPointerException from the adapter, and the field is left unset.
   */
  public final MineFrag injectMineFrag(MineFrag instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final AddBankActivity injectAddBankActivity(AddBankActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final EarnestPayActivity injectEarnestPayActivity(EarnestPayActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final EarnestDetailActivity injectEarnestDetailActivity(EarnestDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final ChangeAccountActivity injectChangeAccountActivity(ChangeAccountActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final AddAccountManagerActivity injectAddAccountManagerActivity(
      AddAccountManagerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final ModifyPhoneActivity injectModifyPhoneActivity(ModifyPhoneActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * The fragment subclass name differs from the other "Frag" targets, but the injection path is
   * identical.
   */
  public final ServiceHomeBotFragment injectServiceHomeBotFragment(ServiceHomeBotFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final EarnestFinishActivity injectEarnestFinishActivity(EarnestFinishActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final ScanServiceSpecialFrag injectScanServiceSpecialFrag(ScanServiceSpecialFrag instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final ScanServiceSpecialTtxFrag injectScanServiceSpecialTtxFrag(
      ScanServiceSpecialTtxFrag instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final SettingActivity injectSettingActivity(SettingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final CouponsActivity injectCouponsActivity(CouponsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final CouponsDetailActivity injectCouponsDetailActivity(CouponsDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final CountsSgListActivity injectCountsSgListActivity(CountsSgListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * Calling this helper twice on one target just writes the same memoized presenter again.
   */
  public final CountsFrag injectCountsFrag(CountsFrag instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final ServiceHomeFrag injectServiceHomeFrag(ServiceHomeFrag instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final ServiceDetailActivity injectServiceDetailActivity(ServiceDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final ServiceShopDetailActivity injectServiceShopDetailActivity(
      ServiceShopDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final ScanServiceActivity injectScanServiceActivity(ScanServiceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final ScanServiceVerifyActivity injectScanServiceVerifyActivity(
      ScanServiceVerifyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * Last helper. Like the others, it performs no null check on the instance itself before passing
   * it to the members injector.
   */
  public final CouponsVerificationActivity injectCouponsVerificationActivity(
      CouponsVerificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * Mutable holder for the two required inputs. The setters may be called in any order, and a
   * later call replaces an earlier value.
   */
  public static final class Builder implements MainComponent.Builder {
    /**
     * Left null until view() is called. build() refuses to proceed while it is unset.
     */
    public MainContract.View view;

    /**
     * Source of every app-wide dependency; this Builder keeps a reference to it and does not copy
     * it.
     */
    public AppComponent appComponent;

    /**
     * Private, so callers reach this only through DaggerMainComponent.builder().
     */
    private Builder() {}

    /**
     * Each successful call constructs a new component, so reusing one Builder yields components
     * that do not share a presenter.
     */
    @Override
    public MainComponent build() {
      // Throws an IllegalStateException naming the missing type if view() was never called. The
      // appComponent check runs second, so a builder missing both values reports the view first.
      Preconditions.checkBuilderRequirement(view, MainContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Arguments are passed as appComponent first, then view, matching the constructor's
      // parameter order.
      return new DaggerMainComponent(appComponent, view);
    }

    @Override
    public Builder view(MainContract.View view) {
      // Rejects a null view immediately with a NullPointerException, so an unset view is only
      // possible when the setter was never called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // The same immediate null rejection applies here, so build() only fails on this field when
      // the setter was skipped.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to the Provider interface so factories can request it
   * lazily. The other nested adapters follow the same shape for their own accessor.
   */
  public static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates on every call and keeps no result, so whether repeated calls return the same
     * object depends entirely on the AppComponent.
     */
    @Override
    public IRepositoryManager get() {
      // A null return from the AppComponent becomes a NullPointerException with this message,
      // rather than a null reaching the model or presenter.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Gson instance that MainModel_Factory receives alongside the repository manager.
   */
  public static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The Application provider is consumed by both the MainModel factory and the MainPresenter
   * factory.
   */
  public static class com_jess_arms_di_component_AppComponent_application
      implements Provider<Application> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the presenter factory consumes this provider; the model does not receive an image loader.
   */
  public static class com_jess_arms_di_component_AppComponent_imageLoader
      implements Provider<ImageLoader> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the AppManager to the presenter factory, and like the other adapters it is resolved only
   * when the presenter is first built.
   */
  public static class com_jess_arms_di_component_AppComponent_appManager
      implements Provider<AppManager> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the RxErrorHandler to the presenter factory and is resolved lazily through that
   * factory.
   */
  public static class com_jess_arms_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // The same non-null guard as the other adapters: a null error handler from the AppComponent
      // aborts presenter creation with this message.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
