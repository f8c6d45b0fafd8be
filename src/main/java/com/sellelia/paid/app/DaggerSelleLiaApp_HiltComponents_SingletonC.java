package com.sellelia.paid.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.sellelia.paid.network.ApiInterface;
import com.sellelia.paid.network.GraphApiInterface;
import com.sellelia.paid.network.GraphRetrofit;
import com.sellelia.paid.network.GraphRetrofit_ProvideGsonConverterFactory;
import com.sellelia.paid.network.GraphRetrofit_ProvideHttpClientFactory;
import com.sellelia.paid.network.GraphRetrofit_ProvideRetrofitGraphFactory;
import com.sellelia.paid.network.RetrofitBuilder;
import com.sellelia.paid.network.RetrofitBuilder_ProvideGsonConverterFactory;
import com.sellelia.paid.network.RetrofitBuilder_ProvideHttpClientFactory;
import com.sellelia.paid.network.RetrofitBuilder_ProvideRetrofitFactory;
import com.sellelia.paid.repository.ChallengeActivityRepository;
import com.sellelia.paid.repository.CreateActivityRepository;
import com.sellelia.paid.repository.CreateChallengeRespository;
import com.sellelia.paid.repository.DashboardRepository;
import com.sellelia.paid.repository.ForgotPasswordRepository;
import com.sellelia.paid.repository.GoalRepository;
import com.sellelia.paid.repository.LoginRepository;
import com.sellelia.paid.repository.MoreChallengeRepository;
import com.sellelia.paid.repository.MorePowerUpRepository;
import com.sellelia.paid.repository.NotificationRepository;
import com.sellelia.paid.repository.QuizRepository;
import com.sellelia.paid.repository.RefreshTokenRepository;
import com.sellelia.paid.repository.RegisterRepository;
import com.sellelia.paid.repository.ResetPasswordRepository;
import com.sellelia.paid.repository.ScienceCardRepository;
import com.sellelia.paid.repository.SettingRepository;
import com.sellelia.paid.repository.VerificationRepository;
import com.sellelia.paid.ui.activities.CreateAccountDOBActivity;
import com.sellelia.paid.ui.activities.SplashActivity;
import com.sellelia.paid.ui.activities.UpdateUsernameEmailActivity;
import com.sellelia.paid.ui.activities.activities.ActivityViewModel;
import com.sellelia.paid.ui.activities.activities.ActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.activities.activities.ChallengeActivity;
import com.sellelia.paid.ui.activities.below_13_register.Below13RegisterActivity;
import com.sellelia.paid.ui.activities.create_activity.AddActivitySoloActivity;
import com.sellelia.paid.ui.activities.create_activity.AddActivityViewModel;
import com.sellelia.paid.ui.activities.create_activity.AddActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.activities.create_activity.SelectQuestSoloActivity;
import com.sellelia.paid.ui.activities.create_challenge.CreateChallengeActivity;
import com.sellelia.paid.ui.activities.create_challenge.CreateChallengeViewModel;
import com.sellelia.paid.ui.activities.create_challenge.CreateChallengeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.activities.dashboard.DashboardActivity;
import com.sellelia.paid.ui.activities.dashboard.DashboardViewModel;
import com.sellelia.paid.ui.activities.dashboard.DashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.activities.forgot_password.ForgotPasswordActivity;
import com.sellelia.paid.ui.activities.forgot_password.ForgotPasswordViewModel;
import com.sellelia.paid.ui.activities.forgot_password.ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.activities.goals.GoalViewModel;
import com.sellelia.paid.ui.activities.goals.GoalViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.activities.goals.GoalsActivity;
import com.sellelia.paid.ui.activities.invite_detail.InviteDetailActivity;
import com.sellelia.paid.ui.activities.invite_detail.InviteDetailViewModel;
import com.sellelia.paid.ui.activities.invite_detail.InviteDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.activities.login.LoginActivity;
import com.sellelia.paid.ui.activities.login.LoginViewModel;
import com.sellelia.paid.ui.activities.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.activities.more_challenges.MoreChallengeViewModel;
import com.sellelia.paid.ui.activities.more_challenges.MoreChallengeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.activities.more_challenges.MoreChallengesActivity;
import com.sellelia.paid.ui.activities.more_power_up.MorePowerUpActivity;
import com.sellelia.paid.ui.activities.more_power_up.MorePowerUpViewModel;
import com.sellelia.paid.ui.activities.more_power_up.MorePowerUpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.activities.notification.NotificationActivity;
import com.sellelia.paid.ui.activities.notification.NotificationViewModel;
import com.sellelia.paid.ui.activities.notification.NotificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.activities.plans.SelectAccountTypeActivity;
import com.sellelia.paid.ui.activities.quiz.QuizActivity;
import com.sellelia.paid.ui.activities.quiz.QuizViewModel;
import com.sellelia.paid.ui.activities.quiz.QuizViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.activities.register.RegisterActivity;
import com.sellelia.paid.ui.activities.register.RegisterViewModel;
import com.sellelia.paid.ui.activities.register.RegisterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.activities.reset_password.ResetPasswordActivity;
import com.sellelia.paid.ui.activities.reset_password.ResetPasswordViewModel;
import com.sellelia.paid.ui.activities.reset_password.ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.activities.science_card.ScienceCardActivity;
import com.sellelia.paid.ui.activities.science_card.ScienceCardViewModel;
import com.sellelia.paid.ui.activities.science_card.ScienceCardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.activities.see_all_history.SeeAllHistoryActivity;
import com.sellelia.paid.ui.activities.setting.SettingActivity;
import com.sellelia.paid.ui.activities.setting.SettingViewModel;
import com.sellelia.paid.ui.activities.setting.SettingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.activities.verification.VerificationACtivity;
import com.sellelia.paid.ui.activities.verification.VerificationViewModel;
import com.sellelia.paid.ui.activities.verification.VerificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.fragments.activities.NotesFragment;
import com.sellelia.paid.ui.fragments.activities.bad_guy.BadGuyChallengeFragment;
import com.sellelia.paid.ui.fragments.activities.bad_guy.BattleReportBadGuyFragment;
import com.sellelia.paid.ui.fragments.activities.power_up.PowerUpChallengeFragment;
import com.sellelia.paid.ui.fragments.dashboard.discover.DiscoverFragment;
import com.sellelia.paid.ui.fragments.dashboard.discover.explore.ExploreDiscoverFragment;
import com.sellelia.paid.ui.fragments.dashboard.discover.explore.ExploreViewModel;
import com.sellelia.paid.ui.fragments.dashboard.discover.explore.ExploreViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.fragments.dashboard.discover.play.PlayDiscoverFragment;
import com.sellelia.paid.ui.fragments.dashboard.discover.play.PlayViewModel;
import com.sellelia.paid.ui.fragments.dashboard.discover.play.PlayViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.fragments.dashboard.secret_lab.SecretLabFragment;
import com.sellelia.paid.ui.fragments.dashboard.secret_lab.SecretLabViewModel;
import com.sellelia.paid.ui.fragments.dashboard.secret_lab.SecretLabViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.fragments.dashboard.secret_lab.goals.GoalFragmentViewModel;
import com.sellelia.paid.ui.fragments.dashboard.secret_lab.goals.GoalFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.fragments.dashboard.secret_lab.goals.GoalsFragment;
import com.sellelia.paid.ui.fragments.dashboard.secret_lab.progress.ProgressSoloFragment;
import com.sellelia.paid.ui.fragments.dashboard.secret_lab.progress.ProgressViewModel;
import com.sellelia.paid.ui.fragments.dashboard.secret_lab.progress.ProgressViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.fragments.dashboard.secret_lab.relections.ReflectionFragment;
import com.sellelia.paid.ui.fragments.dashboard.secret_lab.relections.ReflectionViewModel;
import com.sellelia.paid.ui.fragments.dashboard.secret_lab.relections.ReflectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.fragments.dashboard.see_all.SeeAllFragment;
import com.sellelia.paid.ui.fragments.dashboard.solo_play.SoloPlayFragment;
import com.sellelia.paid.ui.fragments.dashboard.solo_play.SoloPlayViewModel;
import com.sellelia.paid.ui.fragments.dashboard.solo_play.SoloPlayViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.fragments.dashboard.squad_play.SquadPlayFragments;
import com.sellelia.paid.ui.fragments.dashboard.squad_play.SquadPlayViewModel;
import com.sellelia.paid.ui.fragments.dashboard.squad_play.SquadPlayViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.fragments.goals.choose_goals.ChooseGoalsFragment;
import com.sellelia.paid.ui.fragments.goals.choose_goals.ChooseGoalsViewModel;
import com.sellelia.paid.ui.fragments.goals.choose_goals.ChooseGoalsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.fragments.goals.goal_area.GoalAreaFragment;
import com.sellelia.paid.ui.fragments.goals.goal_area.GoalAreaViewModel;
import com.sellelia.paid.ui.fragments.goals.goal_area.GoalAreaViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.fragments.goals.select_challenge.SelectChallengeFragment;
import com.sellelia.paid.ui.fragments.goals.select_challenge.SelectChallengeViewModel;
import com.sellelia.paid.ui.fragments.goals.select_challenge.SelectChallengeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.fragments.goals.ways_to_play.WaysToPlayFragment;
import com.sellelia.paid.ui.fragments.goals.ways_to_play.WaysToPlayViewModel;
import com.sellelia.paid.ui.fragments.goals.ways_to_play.WaysToPlayViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.fragments.more_challenges.activities.MoreActivitiesFragment;
import com.sellelia.paid.ui.fragments.more_challenges.challenges.MoreChallengeFragViewModel;
import com.sellelia.paid.ui.fragments.more_challenges.challenges.MoreChallengeFragViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.fragments.more_challenges.challenges.MoreChallengeFragment;
import com.sellelia.paid.ui.fragments.quiz.info.QuizInfoFragment;
import com.sellelia.paid.ui.fragments.quiz.questions.QuestionsViewModel;
import com.sellelia.paid.ui.fragments.quiz.questions.QuestionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.fragments.quiz.questions.QuizQuestionsFragment;
import com.sellelia.paid.ui.fragments.quiz.results.QuizScoreFragment;
import com.sellelia.paid.ui.fragments.quiz.results.QuizScoreViewModel;
import com.sellelia.paid.ui.fragments.quiz.results.QuizScoreViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.fragments.science_card.science_card_detail.ScienceCardDetailFragment;
import com.sellelia.paid.ui.fragments.science_card.science_card_detail.ScienceCardDetailViewModel;
import com.sellelia.paid.ui.fragments.science_card.science_card_detail.ScienceCardDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.fragments.science_card.science_card_list.ScienceCardFragment;
import com.sellelia.paid.ui.fragments.science_card.science_card_list.ScienceCardFragmentViewModel;
import com.sellelia.paid.ui.fragments.science_card.science_card_list.ScienceCardFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.fragments.setting_module.PreferenceFragment;
import com.sellelia.paid.ui.fragments.setting_module.ReminderTimeFragment;
import com.sellelia.paid.ui.fragments.setting_module.change_password.ChangePasswordViewModel;
import com.sellelia.paid.ui.fragments.setting_module.change_password.ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.fragments.setting_module.profile.ProfileFragment;
import com.sellelia.paid.ui.fragments.setting_module.profile.ProfileViewModel;
import com.sellelia.paid.ui.fragments.setting_module.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sellelia.paid.ui.fragments.setting_module.setting.SettingFragment;
import com.sellelia.paid.ui.fragments.setting_module.sub.ManageSettingFragment;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds no instance state and serves as the namespace for builder() and the private nested
 * component and builder classes, so outside code reaches those only through the
 * SelleLiaApp_HiltComponents types they implement. The suppressed warnings cover the raw Provider
 * casts in getHiltViewModelMap() and the unchecked (T) casts in the switching providers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSelleLiaApp_HiltComponents_SingletonC {
  // Private, so the class is never instantiated; builder() is the only way in.
  private DaggerSelleLiaApp_HiltComponents_SingletonC() {
  }

  // Every call returns a fresh builder, and builders share nothing, so two components built from
  // two builders are separate trees with separate retained lifecycles.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the modules the singleton component takes; only applicationContextModule is stored
  // and required, while the deprecated setters below merely test their argument for null.
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called, and build() refuses to proceed
     * while it is null; once built, ActivityCImpl reads the copy held by SingletonCImpl to supply
     * the Application to the ViewModel factory.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws a NullPointerException on null, so a missing module fails here rather
      // than at build(); a second call simply replaces the earlier value.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      // The argument is tested and then dropped, so passing null still throws even though nothing
      // is kept.
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder graphRetrofit(GraphRetrofit graphRetrofit) {
      // No instance is needed because SingletonCImpl.namedGraphApiInterface() reaches the
      // GraphRetrofit provider methods through static calls on its factory classes.
      Preconditions.checkNotNull(graphRetrofit);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder retrofitBuilder(RetrofitBuilder retrofitBuilder) {
      // Likewise unused as an instance: getApiInterface() calls the RetrofitBuilder provider
      // methods statically through their factory classes.
      Preconditions.checkNotNull(retrofitBuilder);
      return this;
    }

    public SelleLiaApp_HiltComponents.SingletonC build() {
      // checkBuilderRequirement throws an IllegalStateException when the module was never set, so
      // an incomplete builder fails at once; each successful call returns a new SingletonCImpl.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Obtained only from FragmentCImpl.viewWithFragmentComponentBuilder(), which passes in the whole
  // parent chain, so a view built here can reach the singleton, retained, activity and fragment
  // components above it.
  private static final class ViewWithFragmentCBuilder implements SelleLiaApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Not final because it arrives after construction through view(View); build() requires it to
     * be set.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SelleLiaApp_HiltComponents.ViewWithFragmentC build() {
      // Building before view(...) was called throws; after the view is set, each further build()
      // call makes another new component around the same view.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Obtained from ActivityCImpl.viewComponentBuilder(); unlike ViewWithFragmentCBuilder it carries
  // no fragment component, so views built here hang directly below the activity.
  private static final class ViewCBuilder implements SelleLiaApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SelleLiaApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Its parent chain stops at the singleton and activity-retained components, with no activity or
  // fragment, so ViewModels created through it can only use bindings from those two levels. Both
  // ActivityCImpl.getHiltInternalFactoryFactory() and getViewModelComponentBuilder() create one of
  // these.
  private static final class ViewModelCBuilder implements SelleLiaApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Required before build(); stays null until savedStateHandle(...) supplies it.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle is rejected here with a NullPointerException instead of surfacing later
      // inside a ViewModel.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public SelleLiaApp_HiltComponents.ViewModelC build() {
      // Each build() creates a new ViewModelCImpl and, through its constructor, a new set of 36
      // SwitchingProvider objects, so nothing carries over from an earlier build.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  // Services sit directly under the singleton, skipping the retained and activity levels;
  // SingletonCImpl.serviceComponentBuilder() returns a new builder per call.
  private static final class ServiceCBuilder implements SelleLiaApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public SelleLiaApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Fails with an exception if service(...) was never called; otherwise returns a new
      // ServiceCImpl.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Obtained from ActivityCImpl.fragmentComponentBuilder() and carrying that activity component,
  // which is how a fragment later reuses its activity's ViewModel factory.
  private static final class FragmentCBuilder implements SelleLiaApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public SelleLiaApp_HiltComponents.FragmentC build() {
      // Throws if fragment(...) was not called first; each successful call gives a fresh
      // FragmentCImpl bound to the same activity, retained and singleton components.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Keeps references to all four enclosing components; this class declares no bindings, child
  // builders or inject methods of its own.
  private static final class ViewWithFragmentCImpl extends SelleLiaApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Holds the singleton, retained and activity components for a view attached directly to an
  // activity; like the view-with-fragment component it adds no bindings here.
  private static final class ViewCImpl extends SelleLiaApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Hands out builders for fragment, view and ViewModel components and supplies the Hilt ViewModel
  // factory for one activity. Its inject methods take the activity and return without setting
  // anything on it.
  private static final class ActivityCImpl extends SelleLiaApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference passed to FragmentCBuilder and ViewCBuilder so the children they build can
     * reach this component.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Assembles the three inputs for Hilt's default ViewModel factory: the Application obtained
      // from the singleton's ApplicationContextModule, the 36-entry key set from
      // getViewModelKeys(), and a new, still empty ViewModelCBuilder that Hilt's factory later
      // fills with a SavedStateHandle and builds. Nothing is cached, so each call produces a new
      // factory, a new key set and a new builder.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns its own new builder, which shares no state with the one embedded in the factory
      // above.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // A new fragment builder per call, each tied to this activity component.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // A new view builder per call; views built from it are parented to this activity and not to
      // any fragment.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * This and each inject method that follows have empty bodies: the activity passed in is left
     * unchanged, so none of these activities receives fields from this component.
     */
    @Override
    public void injectAddActivitySoloActivity(AddActivitySoloActivity addActivitySoloActivity) {
    }

    @Override
    public void injectBelow13RegisterActivity(Below13RegisterActivity below13RegisterActivity) {
    }

    @Override
    public void injectChallengeActivity(ChallengeActivity challengeActivity) {
    }

    @Override
    public void injectCreateAccountDOBActivity(CreateAccountDOBActivity createAccountDOBActivity) {
    }

    @Override
    public void injectCreateChallengeActivity(
        CreateChallengeActivity createChallengeActivity) {
    }

    @Override
    public void injectDashboardActivity(DashboardActivity dashboardActivity) {
    }

    @Override
    public void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity) {
    }

    @Override
    public void injectGoalsActivity(GoalsActivity goalsActivity) {
    }

    @Override
    public void injectInviteDetailActivity(InviteDetailActivity inviteDetailActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectMoreChallengesActivity(MoreChallengesActivity moreChallengesActivity) {
    }

    @Override
    public void injectMorePowerUpActivity(MorePowerUpActivity morePowerUpActivity) {
    }

    @Override
    public void injectNotificationActivity(NotificationActivity notificationActivity) {
    }

    @Override
    public void injectQuizActivity(QuizActivity quizActivity) {
    }

    @Override
    public void injectRegisterActivity(RegisterActivity registerActivity) {
    }

    @Override
    public void injectResetPasswordActivity(ResetPasswordActivity resetPasswordActivity) {
    }

    @Override
    public void injectScienceCardActivity(ScienceCardActivity scienceCardActivity) {
    }

    @Override
    public void injectSeeAllHistoryActivity(SeeAllHistoryActivity seeAllHistoryActivity) {
    }

    @Override
    public void injectSelectAccountTypeActivity(
        SelectAccountTypeActivity selectAccountTypeActivity) {
    }

    @Override
    public void injectSelectQuestSoloActivity(SelectQuestSoloActivity selectQuestSoloActivity) {
    }

    @Override
    public void injectSettingActivity(SettingActivity settingActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectUpdateUsernameEmailActivity(
        UpdateUsernameEmailActivity updateUsernameEmailActivity) {
    }

    @Override
    public void injectVerificationACtivity(VerificationACtivity verificationACtivity) {
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Builds a set sized for 36 keys, one from each ViewModel's KeyModule factory, listing the
      // same 36 classes in the same order as the map in ViewModelCImpl.getHiltViewModelMap() and
      // the SwitchingProvider ids 0 to 35. The key set tells the factory which ViewModel classes
      // it serves, and the map supplies their providers, so a new ViewModel has to be added to all
      // of these places together, and to a provider field, or the set and the map stop agreeing.
      return SetBuilder.<String>newSetBuilder(36).add(ActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AddActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChooseGoalsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CreateChallengeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ExploreViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GoalAreaViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GoalFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GoalViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(InviteDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MoreChallengeFragViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MoreChallengeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MorePowerUpViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PlayViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProgressViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(QuestionsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(QuizScoreViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(QuizViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ReflectionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RegisterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ScienceCardDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ScienceCardFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ScienceCardViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SecretLabViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SelectChallengeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SoloPlayViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SquadPlayViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VerificationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WaysToPlayViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }
  }

  // Fragment-level component. It hands out view-with-fragment builders and forwards ViewModel
  // factory requests to its activity; its inject methods are empty.
  private static final class FragmentCImpl extends SelleLiaApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference passed to ViewWithFragmentCBuilder so views inside this fragment can reach
     * it.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the parent activity component, so a fragment's ViewModels come from the same
      // key set and the same activity-retained component as its activity's. Each call still yields
      // a new factory, because the activity method builds one per call.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes the full chain, this fragment included, so each resulting view component sees every
      // enclosing level.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Like the activity inject methods, this and every fragment inject method below have an empty
     * body and leave their argument as it was.
     */
    @Override
    public void injectBadGuyChallengeFragment(BadGuyChallengeFragment badGuyChallengeFragment) {
    }

    @Override
    public void injectBattleReportBadGuyFragment(
        BattleReportBadGuyFragment battleReportBadGuyFragment) {
    }

    @Override
    public void injectChooseGoalsFragment(ChooseGoalsFragment chooseGoalsFragment) {
    }

    @Override
    public void injectDiscoverFragment(DiscoverFragment discoverFragment) {
    }

    @Override
    public void injectExploreDiscoverFragment(ExploreDiscoverFragment exploreDiscoverFragment) {
    }

    @Override
    public void injectGoalAreaFragment(GoalAreaFragment goalAreaFragment) {
    }

    @Override
    public void injectGoalsFragment(GoalsFragment goalsFragment) {
    }

    @Override
    public void injectManageSettingFragment(ManageSettingFragment manageSettingFragment) {
    }

    @Override
    public void injectMoreActivitiesFragment(MoreActivitiesFragment moreActivitiesFragment) {
    }

    @Override
    public void injectMoreChallengeFragment(MoreChallengeFragment moreChallengeFragment) {
    }

    @Override
    public void injectNotesFragment(NotesFragment notesFragment) {
    }

    @Override
    public void injectPlayDiscoverFragment(PlayDiscoverFragment playDiscoverFragment) {
    }

    @Override
    public void injectPowerUpChallengeFragment(
        PowerUpChallengeFragment powerUpChallengeFragment) {
    }

    @Override
    public void injectPreferenceFragment(PreferenceFragment preferenceFragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
    }

    @Override
    public void injectProgressSoloFragment(ProgressSoloFragment progressSoloFragment) {
    }

    @Override
    public void injectQuizInfoFragment(QuizInfoFragment quizInfoFragment) {
    }

    @Override
    public void injectQuizQuestionsFragment(QuizQuestionsFragment quizQuestionsFragment) {
    }

    @Override
    public void injectQuizScoreFragment(QuizScoreFragment quizScoreFragment) {
    }

    @Override
    public void injectReflectionFragment(ReflectionFragment reflectionFragment) {
    }

    @Override
    public void injectReminderTimeFragment(ReminderTimeFragment reminderTimeFragment) {
    }

    @Override
    public void injectScienceCardDetailFragment(
        ScienceCardDetailFragment scienceCardDetailFragment) {
    }

    @Override
    public void injectScienceCardFragment(ScienceCardFragment scienceCardFragment) {
    }

    @Override
    public void injectSecretLabFragment(SecretLabFragment secretLabFragment) {
    }

    @Override
    public void injectSeeAllFragment(SeeAllFragment seeAllFragment) {
    }

    @Override
    public void injectSelectChallengeFragment(SelectChallengeFragment selectChallengeFragment) {
    }

    @Override
    public void injectSettingFragment(SettingFragment settingFragment) {
    }

    @Override
    public void injectSoloPlayFragment(SoloPlayFragment soloPlayFragment) {
    }

    @Override
    public void injectSquadPlayFragments(SquadPlayFragments squadPlayFragments) {
    }

    @Override
    public void injectWaysToPlayFragment(WaysToPlayFragment waysToPlayFragment) {
    }
  }

  // Created once per ViewModelCBuilder.build(). It owns one provider per ViewModel class and the
  // private methods that build the repositories those ViewModels take, and it keeps the singleton
  // component to reach the API interfaces.
  private static final class ViewModelCImpl extends SelleLiaApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference handed to every SwitchingProvider so that provider can call the private
     * repository methods below.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field is assigned once in initialize() and read by getHiltViewModelMap(); Java
     * allows final fields to be assigned only in a constructor or initializer, which is why these
     * are not final.
     */
    private Provider<ActivityViewModel> activityViewModelProvider;

    private Provider<AddActivityViewModel> addActivityViewModelProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<ChooseGoalsViewModel> chooseGoalsViewModelProvider;

    private Provider<CreateChallengeViewModel> createChallengeViewModelProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<ExploreViewModel> exploreViewModelProvider;

    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

    private Provider<GoalAreaViewModel> goalAreaViewModelProvider;

    private Provider<GoalFragmentViewModel> goalFragmentViewModelProvider;

    private Provider<GoalViewModel> goalViewModelProvider;

    private Provider<InviteDetailViewModel> inviteDetailViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MoreChallengeFragViewModel> moreChallengeFragViewModelProvider;

    private Provider<MoreChallengeViewModel> moreChallengeViewModelProvider;

    private Provider<MorePowerUpViewModel> morePowerUpViewModelProvider;

    private Provider<NotificationViewModel> notificationViewModelProvider;

    private Provider<PlayViewModel> playViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ProgressViewModel> progressViewModelProvider;

    private Provider<QuestionsViewModel> questionsViewModelProvider;

    private Provider<QuizScoreViewModel> quizScoreViewModelProvider;

    private Provider<QuizViewModel> quizViewModelProvider;

    private Provider<ReflectionViewModel> reflectionViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

    private Provider<ScienceCardDetailViewModel> scienceCardDetailViewModelProvider;

    private Provider<ScienceCardFragmentViewModel> scienceCardFragmentViewModelProvider;

    private Provider<ScienceCardViewModel> scienceCardViewModelProvider;

    private Provider<SecretLabViewModel> secretLabViewModelProvider;

    private Provider<SelectChallengeViewModel> selectChallengeViewModelProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private Provider<SoloPlayViewModel> soloPlayViewModelProvider;

    private Provider<SquadPlayViewModel> squadPlayViewModelProvider;

    private Provider<VerificationViewModel> verificationViewModelProvider;

    private Provider<WaysToPlayViewModel> waysToPlayViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Runs inside the constructor, so every provider field is set before the map can be
      // requested; a map built before this step would hold null values.
      initialize(savedStateHandleParam);

    }

    /**
     * Each repository method builds a new repository around a new call to
     * singletonCImpl.getApiInterface(), so two ViewModels from the same ViewModelCImpl never share
     * a repository object.
     */
    private ChallengeActivityRepository challengeActivityRepository() {
      return new ChallengeActivityRepository(singletonCImpl.getApiInterface());
    }

    private CreateActivityRepository createActivityRepository() {
      return new CreateActivityRepository(singletonCImpl.getApiInterface());
    }

    /**
     * Feeds ids 2, 18 and 31: ChangePasswordViewModel, ProfileViewModel and SettingViewModel.
     */
    private SettingRepository settingRepository() {
      return new SettingRepository(singletonCImpl.getApiInterface());
    }

    /**
     * Feeds ids 3, 8, 10, 22, 30 and 35; QuizViewModel at id 22 is among them and is built with
     * this repository, not with quizRepository().
     */
    private GoalRepository goalRepository() {
      return new GoalRepository(singletonCImpl.getApiInterface());
    }

    private CreateChallengeRespository createChallengeRespository() {
      return new CreateChallengeRespository(singletonCImpl.getApiInterface());
    }

    /**
     * Called by more ViewModels than any other repository method here: ids 5, 6, 9, 11, 17, 19,
     * 23, 29, 32 and 33, ten in all, each receiving its own new DashboardRepository.
     */
    private DashboardRepository dashboardRepository() {
      return new DashboardRepository(singletonCImpl.getApiInterface());
    }

    private ForgotPasswordRepository forgotPasswordRepository() {
      return new ForgotPasswordRepository(singletonCImpl.getApiInterface());
    }

    /**
     * The only repository here that takes two API interfaces, the main one from getApiInterface()
     * and the graph one from namedGraphApiInterface(), both obtained anew on each call.
     */
    private LoginRepository loginRepository() {
      return new LoginRepository(singletonCImpl.getApiInterface(), singletonCImpl.namedGraphApiInterface());
    }

    /**
     * Shared by ids 13 and 14, the fragment-level and activity-level challenge ViewModels, each
     * with its own instance.
     */
    private MoreChallengeRepository moreChallengeRepository() {
      return new MoreChallengeRepository(singletonCImpl.getApiInterface());
    }

    private MorePowerUpRepository morePowerUpRepository() {
      return new MorePowerUpRepository(singletonCImpl.getApiInterface());
    }

    private NotificationRepository notificationRepository() {
      return new NotificationRepository(singletonCImpl.getApiInterface());
    }

    /**
     * Feeds ids 20 and 21, QuestionsViewModel and QuizScoreViewModel.
     */
    private QuizRepository quizRepository() {
      return new QuizRepository(singletonCImpl.getApiInterface());
    }

    private RegisterRepository registerRepository() {
      return new RegisterRepository(singletonCImpl.getApiInterface());
    }

    private ResetPasswordRepository resetPasswordRepository() {
      return new ResetPasswordRepository(singletonCImpl.getApiInterface());
    }

    /**
     * Feeds ids 26, 27 and 28, the three science card ViewModels.
     */
    private ScienceCardRepository scienceCardRepository() {
      return new ScienceCardRepository(singletonCImpl.getApiInterface());
    }

    private VerificationRepository verificationRepository() {
      return new VerificationRepository(singletonCImpl.getApiInterface());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Gives each field a SwitchingProvider with its own id from 0 to 35; the id is all that
      // distinguishes them and must match the case in SwitchingProvider.get(). For example,
      // loginViewModelProvider gets 12 and case 12 builds a LoginViewModel. None of these
      // providers is wrapped in DoubleCheck, so each get() builds a new ViewModel.
      this.activityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.chooseGoalsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.createChallengeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.exploreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.forgotPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.goalAreaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.goalFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.goalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.inviteDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.moreChallengeFragViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.moreChallengeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.morePowerUpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.notificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.playViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.progressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.questionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.quizScoreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.quizViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.reflectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.registerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.resetPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.scienceCardDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.scienceCardFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.scienceCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.secretLabViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.selectChallengeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.settingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.soloPlayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.squadPlayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.verificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.waysToPlayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Rebuilt on every call. Keys are fully qualified class names written as literals; values
      // are the provider fields cast to raw Provider to fit Provider<ViewModel>. For example,
      // looking up the ExploreViewModel name returns exploreViewModelProvider, whose id 6 makes
      // get() construct an ExploreViewModel around a new DashboardRepository. A key spelled
      // differently from its class name leaves that ViewModel with no provider.
      return MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(36).put("com.sellelia.paid.ui.activities.activities.ActivityViewModel", ((Provider) activityViewModelProvider)).put("com.sellelia.paid.ui.activities.create_activity.AddActivityViewModel", ((Provider) addActivityViewModelProvider)).put("com.sellelia.paid.ui.fragments.setting_module.change_password.ChangePasswordViewModel", ((Provider) changePasswordViewModelProvider)).put("com.sellelia.paid.ui.fragments.goals.choose_goals.ChooseGoalsViewModel", ((Provider) chooseGoalsViewModelProvider)).put("com.sellelia.paid.ui.activities.create_challenge.CreateChallengeViewModel", ((Provider) createChallengeViewModelProvider)).put("com.sellelia.paid.ui.activities.dashboard.DashboardViewModel", ((Provider) dashboardViewModelProvider)).put("com.sellelia.paid.ui.fragments.dashboard.discover.explore.ExploreViewModel", ((Provider) exploreViewModelProvider)).put("com.sellelia.paid.ui.activities.forgot_password.ForgotPasswordViewModel", ((Provider) forgotPasswordViewModelProvider)).put("com.sellelia.paid.ui.fragments.goals.goal_area.GoalAreaViewModel", ((Provider) goalAreaViewModelProvider)).put("com.sellelia.paid.ui.fragments.dashboard.secret_lab.goals.GoalFragmentViewModel", ((Provider) goalFragmentViewModelProvider)).put("com.sellelia.paid.ui.activities.goals.GoalViewModel", ((Provider) goalViewModelProvider)).put("com.sellelia.paid.ui.activities.invite_detail.InviteDetailViewModel", ((Provider) inviteDetailViewModelProvider)).put("com.sellelia.paid.ui.activities.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.sellelia.paid.ui.fragments.more_challenges.challenges.MoreChallengeFragViewModel", ((Provider) moreChallengeFragViewModelProvider)).put("com.sellelia.paid.ui.activities.more_challenges.MoreChallengeViewModel", ((Provider) moreChallengeViewModelProvider)).put("com.sellelia.paid.ui.activities.more_power_up.MorePowerUpViewModel", ((Provider) morePowerUpViewModelProvider)).put("com.sellelia.paid.ui.activities.notification.NotificationViewModel", ((Provider) notificationViewModelProvider)).put("com.sellelia.paid.ui.fragments.dashboard.discover.play.PlayViewModel", ((Provider) playViewModelProvider)).put("com.sellelia.paid.ui.fragments.setting_module.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.sellelia.paid.ui.fragments.dashboard.secret_lab.progress.ProgressViewModel", ((Provider) progressViewModelProvider)).put("com.sellelia.paid.ui.fragments.quiz.questions.QuestionsViewModel", ((Provider) questionsViewModelProvider)).put("com.sellelia.paid.ui.fragments.quiz.results.QuizScoreViewModel", ((Provider) quizScoreViewModelProvider)).put("com.sellelia.paid.ui.activities.quiz.QuizViewModel", ((Provider) quizViewModelProvider)).put("com.sellelia.paid.ui.fragments.dashboard.secret_lab.relections.ReflectionViewModel", ((Provider) reflectionViewModelProvider)).put("com.sellelia.paid.ui.activities.register.RegisterViewModel", ((Provider) registerViewModelProvider)).put("com.sellelia.paid.ui.activities.reset_password.ResetPasswordViewModel", ((Provider) resetPasswordViewModelProvider)).put("com.sellelia.paid.ui.fragments.science_card.science_card_detail.ScienceCardDetailViewModel", ((Provider) scienceCardDetailViewModelProvider)).put("com.sellelia.paid.ui.fragments.science_card.science_card_list.ScienceCardFragmentViewModel", ((Provider) scienceCardFragmentViewModelProvider)).put("com.sellelia.paid.ui.activities.science_card.ScienceCardViewModel", ((Provider) scienceCardViewModelProvider)).put("com.sellelia.paid.ui.fragments.dashboard.secret_lab.SecretLabViewModel", ((Provider) secretLabViewModelProvider)).put("com.sellelia.paid.ui.fragments.goals.select_challenge.SelectChallengeViewModel", ((Provider) selectChallengeViewModelProvider)).put("com.sellelia.paid.ui.activities.setting.SettingViewModel", ((Provider) settingViewModelProvider)).put("com.sellelia.paid.ui.fragments.dashboard.solo_play.SoloPlayViewModel", ((Provider) soloPlayViewModelProvider)).put("com.sellelia.paid.ui.fragments.dashboard.squad_play.SquadPlayViewModel", ((Provider) squadPlayViewModelProvider)).put("com.sellelia.paid.ui.activities.verification.VerificationViewModel", ((Provider) verificationViewModelProvider)).put("com.sellelia.paid.ui.fragments.goals.ways_to_play.WaysToPlayViewModel", ((Provider) waysToPlayViewModelProvider)).build();
    }

    /**
     * One class serves all 36 ViewModel bindings: the int id chosen at construction decides which
     * constructor get() calls, which avoids one provider class per ViewModel.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; initialize() only assigns 0 through 35.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each call runs its case afresh, building a new repository and a new ViewModel, so two
        // get() calls on one provider give two distinct objects. The unchecked (T) cast holds only
        // because initialize() pairs each id with a provider field of the matching ViewModel type.
        switch (id) {
          case 0: // com.sellelia.paid.ui.activities.activities.ActivityViewModel 
          return (T) new ActivityViewModel(viewModelCImpl.challengeActivityRepository());

          case 1: // com.sellelia.paid.ui.activities.create_activity.AddActivityViewModel 
          return (T) new AddActivityViewModel(viewModelCImpl.createActivityRepository());

          case 2: // com.sellelia.paid.ui.fragments.setting_module.change_password.ChangePasswordViewModel 
          return (T) new ChangePasswordViewModel(viewModelCImpl.settingRepository());

          case 3: // com.sellelia.paid.ui.fragments.goals.choose_goals.ChooseGoalsViewModel 
          return (T) new ChooseGoalsViewModel(viewModelCImpl.goalRepository());

          case 4: // com.sellelia.paid.ui.activities.create_challenge.CreateChallengeViewModel 
          return (T) new CreateChallengeViewModel(viewModelCImpl.createChallengeRespository());

          case 5: // com.sellelia.paid.ui.activities.dashboard.DashboardViewModel 
          return (T) new DashboardViewModel(viewModelCImpl.dashboardRepository());

          case 6: // com.sellelia.paid.ui.fragments.dashboard.discover.explore.ExploreViewModel 
          return (T) new ExploreViewModel(viewModelCImpl.dashboardRepository());

          case 7: // com.sellelia.paid.ui.activities.forgot_password.ForgotPasswordViewModel 
          return (T) new ForgotPasswordViewModel(viewModelCImpl.forgotPasswordRepository());

          case 8: // com.sellelia.paid.ui.fragments.goals.goal_area.GoalAreaViewModel 
          return (T) new GoalAreaViewModel(viewModelCImpl.goalRepository());

          case 9: // com.sellelia.paid.ui.fragments.dashboard.secret_lab.goals.GoalFragmentViewModel 
          return (T) new GoalFragmentViewModel(viewModelCImpl.dashboardRepository());

          case 10: // com.sellelia.paid.ui.activities.goals.GoalViewModel 
          return (T) new GoalViewModel(viewModelCImpl.goalRepository());

          case 11: // com.sellelia.paid.ui.activities.invite_detail.InviteDetailViewModel 
          return (T) new InviteDetailViewModel(viewModelCImpl.dashboardRepository());

          case 12: // com.sellelia.paid.ui.activities.login.LoginViewModel 
          return (T) new LoginViewModel(viewModelCImpl.loginRepository());

          case 13: // com.sellelia.paid.ui.fragments.more_challenges.challenges.MoreChallengeFragViewModel 
          return (T) new MoreChallengeFragViewModel(viewModelCImpl.moreChallengeRepository());

          case 14: // com.sellelia.paid.ui.activities.more_challenges.MoreChallengeViewModel 
          return (T) new MoreChallengeViewModel(viewModelCImpl.moreChallengeRepository());

          case 15: // com.sellelia.paid.ui.activities.more_power_up.MorePowerUpViewModel 
          return (T) new MorePowerUpViewModel(viewModelCImpl.morePowerUpRepository());

          case 16: // com.sellelia.paid.ui.activities.notification.NotificationViewModel 
          return (T) new NotificationViewModel(viewModelCImpl.notificationRepository());

          case 17: // com.sellelia.paid.ui.fragments.dashboard.discover.play.PlayViewModel 
          return (T) new PlayViewModel(viewModelCImpl.dashboardRepository());

          case 18: // com.sellelia.paid.ui.fragments.setting_module.profile.ProfileViewModel 
          return (T) new ProfileViewModel(viewModelCImpl.settingRepository());

          case 19: // com.sellelia.paid.ui.fragments.dashboard.secret_lab.progress.ProgressViewModel 
          return (T) new ProgressViewModel(viewModelCImpl.dashboardRepository());

          case 20: // com.sellelia.paid.ui.fragments.quiz.questions.QuestionsViewModel 
          return (T) new QuestionsViewModel(viewModelCImpl.quizRepository());

          case 21: // com.sellelia.paid.ui.fragments.quiz.results.QuizScoreViewModel 
          return (T) new QuizScoreViewModel(viewModelCImpl.quizRepository());

          case 22: // com.sellelia.paid.ui.activities.quiz.QuizViewModel 
          return (T) new QuizViewModel(viewModelCImpl.goalRepository());

          case 23: // com.sellelia.paid.ui.fragments.dashboard.secret_lab.relections.ReflectionViewModel 
          return (T) new ReflectionViewModel(viewModelCImpl.dashboardRepository());

          case 24: // com.sellelia.paid.ui.activities.register.RegisterViewModel 
          return (T) new RegisterViewModel(viewModelCImpl.registerRepository());

          case 25: // com.sellelia.paid.ui.activities.reset_password.ResetPasswordViewModel 
          return (T) new ResetPasswordViewModel(viewModelCImpl.resetPasswordRepository());

          case 26: // com.sellelia.paid.ui.fragments.science_card.science_card_detail.ScienceCardDetailViewModel 
          return (T) new ScienceCardDetailViewModel(viewModelCImpl.scienceCardRepository());

          case 27: // com.sellelia.paid.ui.fragments.science_card.science_card_list.ScienceCardFragmentViewModel 
          return (T) new ScienceCardFragmentViewModel(viewModelCImpl.scienceCardRepository());

          case 28: // com.sellelia.paid.ui.activities.science_card.ScienceCardViewModel 
          return (T) new ScienceCardViewModel(viewModelCImpl.scienceCardRepository());

          case 29: // com.sellelia.paid.ui.fragments.dashboard.secret_lab.SecretLabViewModel 
          return (T) new SecretLabViewModel(viewModelCImpl.dashboardRepository());

          case 30: // com.sellelia.paid.ui.fragments.goals.select_challenge.SelectChallengeViewModel 
          return (T) new SelectChallengeViewModel(viewModelCImpl.goalRepository());

          case 31: // com.sellelia.paid.ui.activities.setting.SettingViewModel 
          return (T) new SettingViewModel(viewModelCImpl.settingRepository());

          case 32: // com.sellelia.paid.ui.fragments.dashboard.solo_play.SoloPlayViewModel 
          return (T) new SoloPlayViewModel(viewModelCImpl.dashboardRepository());

          case 33: // com.sellelia.paid.ui.fragments.dashboard.squad_play.SquadPlayViewModel 
          return (T) new SquadPlayViewModel(viewModelCImpl.dashboardRepository());

          case 34: // com.sellelia.paid.ui.activities.verification.VerificationViewModel 
          return (T) new VerificationViewModel(viewModelCImpl.verificationRepository());

          case 35: // com.sellelia.paid.ui.fragments.goals.ways_to_play.WaysToPlayViewModel 
          return (T) new WaysToPlayViewModel(viewModelCImpl.goalRepository());

          // Reached only by an id outside 0 to 35; the AssertionError carries the offending id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Hilt's activity-retained level: the singleton is its parent, activity and ViewModel components
  // are its children, and it holds the one memoized binding in this file, the
  // ActivityRetainedLifecycle.
  private static final class ActivityRetainedCImpl extends SelleLiaApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self reference passed to ActivityCBuilder and to the lifecycle SwitchingProvider.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Set once in initialize() and read by getActivityRetainedLifecycle().
     */
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Called from the constructor so lifecycleProvider is never null once the component exists.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck.provider lets the wrapped get() run at most once per ActivityRetainedCImpl and
      // returns the stored result afterwards, using double-checked locking so concurrent first
      // calls still see one instance. Each retained component therefore has exactly one lifecycle,
      // while separate retained components each get their own.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new activity builder per call, each tied to this retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through the wrapped provider; every later call on
      // this component returns that same object.
      return lifecycleProvider.get();
    }

    /**
     * Same id-switch scheme as the ViewModel provider, with 0 as the single valid id.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Creates a new lifecycle object each time this case runs; the single instance per
          // component comes from the DoubleCheck wrapper, not from here.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Holds only the singleton parent for one service; no bindings or inject methods are declared in
  // this class.
  private static final class ServiceCImpl extends SelleLiaApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Root of the tree, one per successful Builder.build(). It keeps the ApplicationContextModule
  // for the Application binding and builds API interfaces and the refresh-token repository on
  // request; every child component holds a reference back to this instance.
  private static final class SingletonCImpl extends SelleLiaApp_HiltComponents.SingletonC {
    /**
     * Read directly by ActivityCImpl through singletonCImpl.applicationContextModule; private
     * access works because all these classes are nested in the same top-level class.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      // Storing the module is the only construction work, so no API interface or repository exists
      // until something asks for one.
      this.applicationContextModule = applicationContextModuleParam;

    }

    private GraphApiInterface namedGraphApiInterface() {
      // Passes a new HTTP client and Gson converter from two static factory calls into
      // provideRetrofitGraph. Only loginRepository() calls it, once for each LoginViewModel built,
      // and this method keeps no copy of the result.
      return GraphRetrofit_ProvideRetrofitGraphFactory.provideRetrofitGraph(GraphRetrofit_ProvideHttpClientFactory.provideHttpClient(), GraphRetrofit_ProvideGsonConverterFactory.provideGsonConverter());
    }

    /**
     * Empty, so the application object receives no fields from this component.
     */
    @Override
    public void injectSelleLiaApp(SelleLiaApp selleLiaApp) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns the immutable empty set, meaning no Boolean is contributed for this flag and
      // Hilt's fragment-context behaviour stays at its default.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new retained builder per call; each build from it gives an independent
      // ActivityRetainedCImpl with its own memoized lifecycle.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new service builder per call, parented directly to this singleton.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Both setters that follow take their argument and return without storing or changing
     * anything.
     */
    @Override
    public void setApiInterface(ApiInterface apiInterface) {
    }

    @Override
    public void setRefreshTokenRepository(RefreshTokenRepository refreshTokenRepository) {
    }

    @Override
    public ApiInterface getApiInterface() {
      // Feeds a fresh HTTP client and Gson converter into provideRetrofit. This method stores
      // nothing, so every repository method and getRefreshTokenRepository() triggers these three
      // calls again; whether they return shared objects is decided inside those factory methods.
      return RetrofitBuilder_ProvideRetrofitFactory.provideRetrofit(RetrofitBuilder_ProvideHttpClientFactory.provideHttpClient(), RetrofitBuilder_ProvideGsonConverterFactory.provideGsonConverter());
    }

    @Override
    public RefreshTokenRepository getRefreshTokenRepository() {
      // A new repository per call, built around its own getApiInterface() result.
      return new RefreshTokenRepository(getApiInterface());
    }
  }

  // Needs nothing beyond the singleton, so build() can be called at once; each call creates a new
  // retained component.
  private static final class ActivityRetainedCBuilder implements SelleLiaApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public SelleLiaApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  private static final class ActivityCBuilder implements SelleLiaApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Required before build(); set through activity(...).
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity is rejected here with a NullPointerException; a later call replaces the
      // earlier value.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public SelleLiaApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Throws if activity(...) was never called; each successful call returns a new ActivityCImpl
      // under the same retained and singleton components.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }
}
