/*
 * Declares the dependency-injection component tree for the app as nested abstract classes that
 * Dagger implements. The root SingletonC holds application-wide bindings. Each small builder
 * module names one child subcomponent and binds that child's Builder to Hilt's generic builder
 * type, giving the chain SingletonC to ActivityRetainedC and ServiceC, ActivityRetainedC to
 * ActivityC and ViewModelC, ActivityC to FragmentC and ViewC, and FragmentC to ViewWithFragmentC.
 * A child sees every binding of its ancestors but none of its siblings. Activities and fragments
 * get injected through the injector interfaces their components implement, and ViewModels are
 * wired through paired key and binds modules split across two components.
 */
package com.sellelia.paid.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.sellelia.paid.network.GraphRetrofit;
import com.sellelia.paid.network.MyHiltEntryPoint;
import com.sellelia.paid.network.RetrofitBuilder;
import com.sellelia.paid.ui.activities.CreateAccountDOBActivity_GeneratedInjector;
import com.sellelia.paid.ui.activities.SplashActivity_GeneratedInjector;
import com.sellelia.paid.ui.activities.UpdateUsernameEmailActivity_GeneratedInjector;
import com.sellelia.paid.ui.activities.activities.ActivityViewModel_HiltModules;
import com.sellelia.paid.ui.activities.activities.ChallengeActivity_GeneratedInjector;
import com.sellelia.paid.ui.activities.below_13_register.Below13RegisterActivity_GeneratedInjector;
import com.sellelia.paid.ui.activities.create_activity.AddActivitySoloActivity_GeneratedInjector;
import com.sellelia.paid.ui.activities.create_activity.AddActivityViewModel_HiltModules;
import com.sellelia.paid.ui.activities.create_activity.SelectQuestSoloActivity_GeneratedInjector;
import com.sellelia.paid.ui.activities.create_challenge.CreateChallengeActivity_GeneratedInjector;
import com.sellelia.paid.ui.activities.create_challenge.CreateChallengeViewModel_HiltModules;
import com.sellelia.paid.ui.activities.dashboard.DashboardActivity_GeneratedInjector;
import com.sellelia.paid.ui.activities.dashboard.DashboardViewModel_HiltModules;
import com.sellelia.paid.ui.activities.forgot_password.ForgotPasswordActivity_GeneratedInjector;
import com.sellelia.paid.ui.activities.forgot_password.ForgotPasswordViewModel_HiltModules;
import com.sellelia.paid.ui.activities.goals.GoalViewModel_HiltModules;
import com.sellelia.paid.ui.activities.goals.GoalsActivity_GeneratedInjector;
import com.sellelia.paid.ui.activities.invite_detail.InviteDetailActivity_GeneratedInjector;
import com.sellelia.paid.ui.activities.invite_detail.InviteDetailViewModel_HiltModules;
import com.sellelia.paid.ui.activities.login.LoginActivity_GeneratedInjector;
import com.sellelia.paid.ui.activities.login.LoginViewModel_HiltModules;
import com.sellelia.paid.ui.activities.more_challenges.MoreChallengeViewModel_HiltModules;
import com.sellelia.paid.ui.activities.more_challenges.MoreChallengesActivity_GeneratedInjector;
import com.sellelia.paid.ui.activities.more_power_up.MorePowerUpActivity_GeneratedInjector;
import com.sellelia.paid.ui.activities.more_power_up.MorePowerUpViewModel_HiltModules;
import com.sellelia.paid.ui.activities.notification.NotificationActivity_GeneratedInjector;
import com.sellelia.paid.ui.activities.notification.NotificationViewModel_HiltModules;
import com.sellelia.paid.ui.activities.plans.SelectAccountTypeActivity_GeneratedInjector;
import com.sellelia.paid.ui.activities.quiz.QuizActivity_GeneratedInjector;
import com.sellelia.paid.ui.activities.quiz.QuizViewModel_HiltModules;
import com.sellelia.paid.ui.activities.register.RegisterActivity_GeneratedInjector;
import com.sellelia.paid.ui.activities.register.RegisterViewModel_HiltModules;
import com.sellelia.paid.ui.activities.reset_password.ResetPasswordActivity_GeneratedInjector;
import com.sellelia.paid.ui.activities.reset_password.ResetPasswordViewModel_HiltModules;
import com.sellelia.paid.ui.activities.science_card.ScienceCardActivity_GeneratedInjector;
import com.sellelia.paid.ui.activities.science_card.ScienceCardViewModel_HiltModules;
import com.sellelia.paid.ui.activities.see_all_history.SeeAllHistoryActivity_GeneratedInjector;
import com.sellelia.paid.ui.activities.setting.SettingActivity_GeneratedInjector;
import com.sellelia.paid.ui.activities.setting.SettingViewModel_HiltModules;
import com.sellelia.paid.ui.activities.verification.VerificationACtivity_GeneratedInjector;
import com.sellelia.paid.ui.activities.verification.VerificationViewModel_HiltModules;
import com.sellelia.paid.ui.fragments.activities.NotesFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.activities.bad_guy.BadGuyChallengeFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.activities.bad_guy.BattleReportBadGuyFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.activities.power_up.PowerUpChallengeFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.dashboard.discover.DiscoverFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.dashboard.discover.explore.ExploreDiscoverFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.dashboard.discover.explore.ExploreViewModel_HiltModules;
import com.sellelia.paid.ui.fragments.dashboard.discover.play.PlayDiscoverFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.dashboard.discover.play.PlayViewModel_HiltModules;
import com.sellelia.paid.ui.fragments.dashboard.secret_lab.SecretLabFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.dashboard.secret_lab.SecretLabViewModel_HiltModules;
import com.sellelia.paid.ui.fragments.dashboard.secret_lab.goals.GoalFragmentViewModel_HiltModules;
import com.sellelia.paid.ui.fragments.dashboard.secret_lab.goals.GoalsFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.dashboard.secret_lab.progress.ProgressSoloFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.dashboard.secret_lab.progress.ProgressViewModel_HiltModules;
import com.sellelia.paid.ui.fragments.dashboard.secret_lab.relections.ReflectionFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.dashboard.secret_lab.relections.ReflectionViewModel_HiltModules;
import com.sellelia.paid.ui.fragments.dashboard.see_all.SeeAllFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.dashboard.solo_play.SoloPlayFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.dashboard.solo_play.SoloPlayViewModel_HiltModules;
import com.sellelia.paid.ui.fragments.dashboard.squad_play.SquadPlayFragments_GeneratedInjector;
import com.sellelia.paid.ui.fragments.dashboard.squad_play.SquadPlayViewModel_HiltModules;
import com.sellelia.paid.ui.fragments.goals.choose_goals.ChooseGoalsFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.goals.choose_goals.ChooseGoalsViewModel_HiltModules;
import com.sellelia.paid.ui.fragments.goals.goal_area.GoalAreaFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.goals.goal_area.GoalAreaViewModel_HiltModules;
import com.sellelia.paid.ui.fragments.goals.select_challenge.SelectChallengeFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.goals.select_challenge.SelectChallengeViewModel_HiltModules;
import com.sellelia.paid.ui.fragments.goals.ways_to_play.WaysToPlayFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.goals.ways_to_play.WaysToPlayViewModel_HiltModules;
import com.sellelia.paid.ui.fragments.more_challenges.activities.MoreActivitiesFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.more_challenges.challenges.MoreChallengeFragViewModel_HiltModules;
import com.sellelia.paid.ui.fragments.more_challenges.challenges.MoreChallengeFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.quiz.info.QuizInfoFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.quiz.questions.QuestionsViewModel_HiltModules;
import com.sellelia.paid.ui.fragments.quiz.questions.QuizQuestionsFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.quiz.results.QuizScoreFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.quiz.results.QuizScoreViewModel_HiltModules;
import com.sellelia.paid.ui.fragments.science_card.science_card_detail.ScienceCardDetailFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.science_card.science_card_detail.ScienceCardDetailViewModel_HiltModules;
import com.sellelia.paid.ui.fragments.science_card.science_card_list.ScienceCardFragmentViewModel_HiltModules;
import com.sellelia.paid.ui.fragments.science_card.science_card_list.ScienceCardFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.setting_module.PreferenceFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.setting_module.ReminderTimeFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.setting_module.change_password.ChangePasswordViewModel_HiltModules;
import com.sellelia.paid.ui.fragments.setting_module.profile.ProfileFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.setting_module.profile.ProfileViewModel_HiltModules;
import com.sellelia.paid.ui.fragments.setting_module.setting.SettingFragment_GeneratedInjector;
import com.sellelia.paid.ui.fragments.setting_module.sub.ManageSettingFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the whole component hierarchy; every member is a static nested type, so nothing here
 * needs an instance of the outer class.
 */
public final class SelleLiaApp_HiltComponents {
  /**
   * Private so the holder cannot be instantiated; it exists only to group the nested components
   * and modules.
   */
  private SelleLiaApp_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          GraphRetrofit.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          RetrofitBuilder.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements SelleLiaApp_GeneratedInjector,
      MyHiltEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installing this module in SingletonC makes ActivityRetainedC a child of the root. That child
   * can use root bindings such as the Retrofit modules, but the root cannot reach anything bound
   * only in the child.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the child's Builder under Hilt's generic ActivityRetainedComponentBuilder type, so
     * code that asks for that generic builder gets this component's builder. The binding compiles
     * only while ActivityRetainedC.Builder still extends ActivityRetainedComponentBuilder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Same arrangement for services: listing ServiceC here makes it a second child of the root, a
   * sibling of ActivityRetainedC, so service code and activity code share only root-level
   * bindings.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Binds ServiceC.Builder to the generic ServiceComponentBuilder. The root implements the
     * matching service builder entry point, which is how that generic builder is reached from
     * outside the graph.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Subcomponent(
      modules = {
          ActivityViewModel_HiltModules.KeyModule.class,
          AddActivityViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ChooseGoalsViewModel_HiltModules.KeyModule.class,
          CreateChallengeViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          ExploreViewModel_HiltModules.KeyModule.class,
          ForgotPasswordViewModel_HiltModules.KeyModule.class,
          GoalAreaViewModel_HiltModules.KeyModule.class,
          GoalFragmentViewModel_HiltModules.KeyModule.class,
          GoalViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          InviteDetailViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MoreChallengeFragViewModel_HiltModules.KeyModule.class,
          MoreChallengeViewModel_HiltModules.KeyModule.class,
          MorePowerUpViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          PlayViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ProgressViewModel_HiltModules.KeyModule.class,
          QuestionsViewModel_HiltModules.KeyModule.class,
          QuizScoreViewModel_HiltModules.KeyModule.class,
          QuizViewModel_HiltModules.KeyModule.class,
          ReflectionViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          ResetPasswordViewModel_HiltModules.KeyModule.class,
          ScienceCardDetailViewModel_HiltModules.KeyModule.class,
          ScienceCardFragmentViewModel_HiltModules.KeyModule.class,
          ScienceCardViewModel_HiltModules.KeyModule.class,
          SecretLabViewModel_HiltModules.KeyModule.class,
          SelectChallengeViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          SoloPlayViewModel_HiltModules.KeyModule.class,
          SquadPlayViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          VerificationViewModel_HiltModules.KeyModule.class,
          WaysToPlayViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder through which the root creates this component; it adds nothing beyond Hilt's
    // ActivityRetainedComponentBuilder contract. ActivityRetainedCBuilderModule depends on it
    // extending that type.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Makes ActivityC a child of the retained component, so each activity component can use
   * retained-scoped and singleton bindings on top of its own.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Binds ActivityC.Builder to Hilt's generic ActivityComponentBuilder. ActivityRetainedC
     * implements ActivityComponentManager's builder entry point, and that entry point pairs with
     * this binding.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Attaches ViewModelC to the retained component as a sibling of ActivityC, not as its child. As
   * a result, ViewModels can depend on retained and singleton bindings but never on anything bound
   * only inside ActivityC or FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Exposes ViewModelC.Builder as the generic ViewModelComponentBuilder. ActivityC can also
     * request this builder, because it inherits every binding of its retained parent.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Child of the root for services with no modules of its own, so a service sees only root
   * bindings plus what ServiceComponent brings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Builder the root hands out for service components; it must keep extending
     * ServiceComponentBuilder for the binding in ServiceCBuilderModule to compile.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Per-activity component with no scope annotation here. It installs Hilt's activity and
   * default-ViewModel-factory modules plus the builders for FragmentC and ViewC. Because it
   * implements each listed activity's injector interface, this component is a subtype of all of
   * them, so a reference to the activity component can be cast to any of those injectors. An
   * activity missing from this list is not covered by that cast. The two ViewModel-factory entry
   * points let the activity-side factory code reach its bindings. The fragment and view builder
   * entry points pair with FragmentCBuilderModule and ViewCBuilderModule.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements CreateAccountDOBActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      UpdateUsernameEmailActivity_GeneratedInjector,
      ChallengeActivity_GeneratedInjector,
      Below13RegisterActivity_GeneratedInjector,
      AddActivitySoloActivity_GeneratedInjector,
      SelectQuestSoloActivity_GeneratedInjector,
      CreateChallengeActivity_GeneratedInjector,
      DashboardActivity_GeneratedInjector,
      ForgotPasswordActivity_GeneratedInjector,
      GoalsActivity_GeneratedInjector,
      InviteDetailActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MoreChallengesActivity_GeneratedInjector,
      MorePowerUpActivity_GeneratedInjector,
      NotificationActivity_GeneratedInjector,
      SelectAccountTypeActivity_GeneratedInjector,
      QuizActivity_GeneratedInjector,
      RegisterActivity_GeneratedInjector,
      ResetPasswordActivity_GeneratedInjector,
      ScienceCardActivity_GeneratedInjector,
      SeeAllHistoryActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      VerificationACtivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder the retained component uses to create one ActivityC; the @Binds in
    // ActivityCBuilderModule relies on it extending ActivityComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component scoped to ViewModel construction that installs the BindsModule of each ViewModel,
   * the counterpart to the KeyModule list in ActivityRetainedC, along with Hilt's ViewModel
   * module. It implements HiltViewModelFactory's entry point, giving that factory access to what
   * these modules bind. Since its parent is the retained component, anything it binds is built
   * only from retained and singleton bindings.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ActivityViewModel_HiltModules.BindsModule.class,
          AddActivityViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ChooseGoalsViewModel_HiltModules.BindsModule.class,
          CreateChallengeViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          ExploreViewModel_HiltModules.BindsModule.class,
          ForgotPasswordViewModel_HiltModules.BindsModule.class,
          GoalAreaViewModel_HiltModules.BindsModule.class,
          GoalFragmentViewModel_HiltModules.BindsModule.class,
          GoalViewModel_HiltModules.BindsModule.class,
          InviteDetailViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MoreChallengeFragViewModel_HiltModules.BindsModule.class,
          MoreChallengeViewModel_HiltModules.BindsModule.class,
          MorePowerUpViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          PlayViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ProgressViewModel_HiltModules.BindsModule.class,
          QuestionsViewModel_HiltModules.BindsModule.class,
          QuizScoreViewModel_HiltModules.BindsModule.class,
          QuizViewModel_HiltModules.BindsModule.class,
          ReflectionViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          ResetPasswordViewModel_HiltModules.BindsModule.class,
          ScienceCardDetailViewModel_HiltModules.BindsModule.class,
          ScienceCardFragmentViewModel_HiltModules.BindsModule.class,
          ScienceCardViewModel_HiltModules.BindsModule.class,
          SecretLabViewModel_HiltModules.BindsModule.class,
          SelectChallengeViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          SoloPlayViewModel_HiltModules.BindsModule.class,
          SquadPlayViewModel_HiltModules.BindsModule.class,
          VerificationViewModel_HiltModules.BindsModule.class,
          WaysToPlayViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder for ViewModelC, bound under ViewModelComponentBuilder by ViewModelCBuilderModule;
    // keep it extending that type.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Makes FragmentC a child of ActivityC, so a fragment's bindings can draw on its hosting
   * activity's component as well as the retained and root components.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Binds FragmentC.Builder to the generic FragmentComponentBuilder. ActivityC implements the
     * fragment builder entry point that pairs with this binding.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Makes ViewC a child of ActivityC for views attached directly to an activity, a sibling of
   * FragmentC, so such views cannot see fragment-level bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Exposes ViewC.Builder as ViewComponentBuilder, paired with the view builder entry point on
     * ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Per-fragment component whose only module adds ViewWithFragmentC as a child. It implements each
   * listed fragment's injector interface, so the fragment component can be cast to any of them,
   * and a fragment missing from the list is not covered. It also implements
   * DefaultViewModelFactories' fragment entry point, plus the builder entry point that pairs with
   * ViewWithFragmentCBuilderModule.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements NotesFragment_GeneratedInjector,
      BadGuyChallengeFragment_GeneratedInjector,
      BattleReportBadGuyFragment_GeneratedInjector,
      PowerUpChallengeFragment_GeneratedInjector,
      DiscoverFragment_GeneratedInjector,
      ExploreDiscoverFragment_GeneratedInjector,
      PlayDiscoverFragment_GeneratedInjector,
      SecretLabFragment_GeneratedInjector,
      GoalsFragment_GeneratedInjector,
      ProgressSoloFragment_GeneratedInjector,
      ReflectionFragment_GeneratedInjector,
      SeeAllFragment_GeneratedInjector,
      SoloPlayFragment_GeneratedInjector,
      SquadPlayFragments_GeneratedInjector,
      ChooseGoalsFragment_GeneratedInjector,
      GoalAreaFragment_GeneratedInjector,
      SelectChallengeFragment_GeneratedInjector,
      WaysToPlayFragment_GeneratedInjector,
      MoreActivitiesFragment_GeneratedInjector,
      MoreChallengeFragment_GeneratedInjector,
      QuizInfoFragment_GeneratedInjector,
      QuizQuestionsFragment_GeneratedInjector,
      QuizScoreFragment_GeneratedInjector,
      ScienceCardDetailFragment_GeneratedInjector,
      ScienceCardFragment_GeneratedInjector,
      PreferenceFragment_GeneratedInjector,
      ReminderTimeFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      SettingFragment_GeneratedInjector,
      ManageSettingFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder ActivityC uses to create one FragmentC per fragment; it must extend
    // FragmentComponentBuilder for FragmentCBuilderModule's binding to hold.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Attaches ViewWithFragmentC under FragmentC, so views hosted in a fragment see fragment,
   * activity, retained and root bindings.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds ViewWithFragmentC.Builder to the generic ViewWithFragmentComponentBuilder, reached
     * through the entry point FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Leaf component for activity-hosted views, with no modules of its own; everything it provides
   * comes from ViewComponent and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder for ViewC, exposed as ViewComponentBuilder by ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Deepest leaf of the tree for fragment-hosted views, again with no modules; its bindings come
   * entirely from FragmentC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder for ViewWithFragmentC; it must keep extending ViewWithFragmentComponentBuilder for
     * the binding in ViewWithFragmentCBuilderModule to compile.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
