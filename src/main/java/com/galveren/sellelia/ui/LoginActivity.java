/*
 * Runs the sign-in screen. On launch, a user who is already signed in goes straight to the main
 * screen, after fetching references first if they are missing. A user who has not finished the
 * welcome flow is sent there instead. Anyone else gets the login, registration, password-reset and
 * Facebook forms, each of which validates locally and then runs a request on the shared
 * SpiceManager while mLoadable shows progress. Bus handlers in onUserUpdate, onPageReceived and
 * onError react only between onResume and onPause, and mRequest keeps Facebook session changes
 * from starting a second login while one is pending.
 */
package com.galveren.sellelia.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SB;
import com.galveren.sellelia.common.Loadable;
import com.galveren.sellelia.dialog.BrowserDialog;
import com.galveren.sellelia.event.ErrorEvent;
import com.galveren.sellelia.event.UserEvent;
import com.galveren.sellelia.model.RegistrationErrors;
import com.galveren.sellelia.model.User;
import com.galveren.sellelia.network.SBRequest;
import com.galveren.sellelia.network.SBSpiceManager;
import com.galveren.sellelia.network.request.PageRequest;
import com.galveren.sellelia.network.request.ReferencesRequest;
import com.galveren.sellelia.network.request.UserLoginRequest;
import com.galveren.sellelia.network.request.UserPasswordResetRequest;
import com.galveren.sellelia.network.request.UserRegisterRequest;
import com.galveren.sellelia.network.request.UserRequest;
import com.galveren.sellelia.util.AnimUtil;
import com.crashlytics.android.Crashlytics;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.LoginButton;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.squareup.otto.Subscribe;

/**
 * A login screen that offers login via email/password.
 */
public class LoginActivity extends Activity {

    public static final String TAG = "LoginActivity";

    /**
     * Key for extra which determines if the register view should be shown on start.
     */
    public static final String EXTRA_REGISTER = "extra.register";

    /**
     * Shared by every request on this screen. It is started in onStart and asked to stop in
     * onStop.
     */
    private SpiceManager mSpiceManager = new SBSpiceManager();

    /**
     * mLoginLayout, mRegisterLayout and mResetLayout are alternate forms. The toggle methods read
     * mLoginLayout's visibility to decide which form to show next.
     */
    private View mLoginLayout;
    private View mRegisterLayout;

    /**
     * Only toggleFacebookRegister reads this, swapping it with mRegisterFacebookLayout.
     */
    private View mLoginRegisterLayout;

    private EditText mLoginEmailEdit;
    private EditText mLoginPasswordEdit;

    private View mRegisterFacebookLayout;

    private EditText mRegisterUsernameEdit;

    private EditText mRegisterEmailEdit;
    private EditText mRegisterPasswordEdit;
    private EditText mRegisterPasswordConfirmationEdit;

    private EditText mRegisterGroupCodeEdit;
    private EditText mRegisterFacebookUsernameEdit;

    private View mResetLayout;
    private EditText mResetEmailEdit;
    private TextView mResetTitleText;
    private TextView mResetDescriptionText;
    private View mResetButton;

    /**
     * The disclaimer carries the error for an unchecked mCheckBox, because the checkbox itself is
     * not given an error.
     */
    private TextView mDisclaimer;
    private CheckBox mCheckBox;

    /*
     * Async sb operation
     */

    public Loadable mLoadable;
    /**
     * The pending request started by a Facebook session change. While it is non-null,
     * onSessionStateChange starts nothing new, and onUserUpdate sets it back to null when any user
     * event arrives.
     */
    private SBRequest<?> mRequest;

    /**
     * Must get every lifecycle call (create, resume, pause, destroy, activity result, save state)
     * so the Facebook session keeps in step with this activity. Each override below forwards to
     * it.
     */
    private UiLifecycleHelper mFacebookHelper;
    /**
     * Facebook reports session changes here, and they are passed on unchanged to
     * onSessionStateChange.
     */
    private Session.StatusCallback mFacebookCallback = new Session.StatusCallback() {
        @Override
        public void call(Session session, SessionState state, Exception exception) {
            onSessionStateChange(session, state, exception);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The helper is created and given the saved state before any view setup, so a restored
        // Facebook session is in place before the forms are wired.
        mFacebookHelper = new UiLifecycleHelper(this, mFacebookCallback);
        mFacebookHelper.onCreate(savedInstanceState);

        /*
         * Initialize the root view
         */
        setContentView(R.layout.activity_login);

        // Swaps between the progress layout and the content layout using the platform's medium
        // animation time. The forms stay hidden behind progress until the last setup step calls
        // setLoading(false).
        mLoadable = new Loadable(findViewById(R.id.progress_layout), findViewById(R.id.content_layout), getResources()
                .getInteger(android.R.integer.config_mediumAnimTime), true);

        // Decides where to go. Signed in means the main screen; not signed in and welcome
        // unfinished means the welcome screen; otherwise the forms below are wired.
        if (SB.settings().isLoggedIn()) {

            /*
             * If the user previously logged in, but references aren't set, fetch references.
             */
            if (SB.references() == null) {

                // Navigation waits for the references response, so the main screen never opens
                // with references unset. If the request never succeeds, this screen stays up.
                new ReferencesRequest().then(
                        new SBRequest.Listener<ReferencesRequest.Response>() {
                            @Override
                            public void onRequestSuccess(ReferencesRequest.Response response) {
                                SB.app().onReferencesUpdated(response);
                                navigate(MainActivity.class);
                            }
                        }).execute(mSpiceManager);
            }
            else {
                navigate(MainActivity.class);
            }

        }
        else {

            // The welcome flow comes before the forms, so a first-time user never sees this login
            // screen until it is completed.
            if (!SB.settings().isWelcomeCompleted()) {
                navigate(WelcomeActivity.class);
            }
            else {

                if (mRequest == null) {

                    /*
                     * Setup the facebook button.
                     */
                    LoginButton facebookButton = (LoginButton)findViewById(R.id.facebook_button);
                    // The requested Facebook read permissions come from a resource array, so
                    // changing them needs no code change.
                    facebookButton.setReadPermissions(getResources().getStringArray(R.array.facebook_read_permissions));

                    /*
                     * Setup the login/register toggle.
                     */
                    mLoginRegisterLayout = findViewById(R.id.login_register_layout);

                    // Its text is kept in step with the visible form by toggleLoginRegister.
                    mLoginRegisterToggle = (TextView)findViewById(R.id.login_register_toggle);
                    mLoginRegisterToggle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toggleLoginRegister();
                        }
                    });

                    /*
                     * Setup the login view.
                     */
                    mLoginLayout = findViewById(R.id.login_layout);

                    mLoginEmailEdit = (EditText)findViewById(R.id.email_edit);
                    mLoginPasswordEdit = (EditText)findViewById(R.id.password);
                    // Any editor action, not just "done", hides the keyboard and submits.
                    // Returning true consumes the action.
                    mLoginPasswordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                            SB.hideKeyboard(LoginActivity.this);
                            attemptLogin();
                            return true;
                        }
                    });

                    /*
                     * Setup the register view.
                     */
                    mRegisterLayout = findViewById(R.id.register_layout);

                    mRegisterUsernameEdit = (EditText)findViewById(R.id.register_username_edit);
                    mRegisterEmailEdit = (EditText)findViewById(R.id.register_email_edit);
                    mRegisterPasswordEdit = (EditText)findViewById(R.id.register_password_edit);
                    mRegisterPasswordConfirmationEdit = (EditText) findViewById(R.id.register_password_confirmation_edit);
                    mRegisterPasswordConfirmationEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                            SB.hideKeyboard(LoginActivity.this);
                            attemptRegister();
                            return true;
                        }
                    });
                    // The group code is sent with registration but is never validated, so it may
                    // be empty.
                    mRegisterGroupCodeEdit = (EditText)findViewById(R.id.register_group_code);

                    mResetLayout = findViewById(R.id.reset_layout);
                    mResetEmailEdit = (EditText)findViewById(R.id.reset_email_edit);
                    mResetEmailEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                            SB.hideKeyboard(LoginActivity.this);
                            attemptReset();
                            return true;
                        }
                    });
                    mResetTitleText = (TextView)findViewById(R.id.reset_title);
                    mResetDescriptionText = (TextView)findViewById(R.id.reset_description);
                    mResetButton = findViewById(R.id.reset_button);
                    mResetButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            attemptReset();
                        }
                    });

                    // Tapping the disclaimer loads the "terms" page. onPageReceived stops the
                    // progress and shows the result in a browser dialog.
                    mDisclaimer = (TextView)findViewById(R.id.disclaimer);
                    mCheckBox = (CheckBox)findViewById(R.id.register_accept_checkbox);
                    mDisclaimer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new PageRequest("terms").loadable(mLoadable).execute(mSpiceManager);
                        }
                    });

                    findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            attemptLogin();
                        }
                    });

                    findViewById(R.id.register_button).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            attemptRegister();
                        }
                    });

                    findViewById(R.id.forgot_password_text).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            toggleReset();
                        }
                    });

                    findViewById(R.id.reset_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            toggleReset();
                        }
                    });

                    /*
                     * Check for the launch EXTRA_, which instructs the login screen to toggle to
                     * the register form.
                     */
                    if (getIntent().getBooleanExtra(EXTRA_REGISTER, false)) {
                        // Starting with this extra set to true opens the register form instead of
                        // login. Without it, the layout's default form is shown.
                        toggleLoginRegister();
                    }

                    // Runs only on the forms path. The other branches leave progress showing,
                    // because they navigate away.
                    mLoadable.setLoading(false);
                }
            }
        }
    }

    /**
     * The current session state is replayed before the helper resumes. A session that was already
     * opened or closed before this activity resumed therefore still reaches onSessionStateChange.
     */
    @Override
    public void onResume() {

        super.onResume();

        Session session = Session.getActiveSession();
        if (session != null && (session.isOpened() || session.isClosed())) {
            onSessionStateChange(session, session.getState(), null);
        }

        mFacebookHelper.onResume();

        // Registers for bus events only while resumed, matching the unregister in onPause. Events
        // posted while paused do not reach these handlers.
        SB.bus().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the manager, then requests references again on every start, so they are fetched
        // even on the forms path.
        mSpiceManager.start(this);
        new ReferencesRequest().execute(mSpiceManager);
    }

    @Override
    protected void onStop() {
        // Stopping the manager here pairs it with start in onStart, so requests are tied to the
        // visible lifetime.
        mSpiceManager.shouldStop();
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the Facebook login activity's result can complete the session.
        mFacebookHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        mFacebookHelper.onPause();
        SB.bus().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFacebookHelper.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mFacebookHelper.onSaveInstanceState(outState);
    }

    /*
     * RoboSpice
     */

    @Subscribe
    public void onUserUpdate(UserEvent event) {

        // Any user event ends the pending Facebook request, so a later session change can start a
        // new one.
        mRequest = null;
        final User user = event.getUser();
        // LOGIN with a user falls through into UPDATE, so both store the user and open the main
        // screen. LOGIN with a null user shows an invalid-login error on the password field and
        // stops there.
        switch (event.getType()) {
            case LOGIN:
                if (user == null) {
                    mLoadable.setLoading(false);
                    mLoginPasswordEdit.setError(getString(R.string.form_error_invalid_login));
                    mLoginPasswordEdit.requestFocus();
                    break;
                }
            // Reached directly for UPDATE, or by fall-through from a successful LOGIN.
            case UPDATE:
                SB.app().setUser(user);
                navigate(MainActivity.class);
                break;
            case REGISTER:
                if (user == null) {

                    // Resets hideable to true before hiding the progress, undoing the
                    // hideable(false) set when registration was sent.
                    mLoadable.hideable(true).setLoading(false);

                    // All three field errors are set from the server's messages. A field with no
                    // message gets null, which clears its old error.
                    final RegistrationErrors registrationErrors = event.getRegistrationErrors();
                    String error = registrationErrors.getErrorMessage("username");
                    mRegisterUsernameEdit.setError(error);
                    error = registrationErrors.getErrorMessage("email");
                    mRegisterEmailEdit.setError(error);
                    error = registrationErrors.getErrorMessage("password");
                    mRegisterPasswordEdit.setError(error);

                    // Focus goes to the first field with an error in the order username, email,
                    // password. For example, with email and password errors but no username error,
                    // the email field gets focus.
                    if (registrationErrors.getErrorMessage("username") != null) {
                        mRegisterUsernameEdit.requestFocus();
                    }
                    else if (registrationErrors.getErrorMessage("email") != null) {
                        mRegisterEmailEdit.requestFocus();
                    }
                    else if (registrationErrors.getErrorMessage("password") != null) {
                        mRegisterPasswordEdit.requestFocus();
                    }
                }
                else {

                    // The token is saved as signed in before the full user is fetched, so the
                    // later UserRequest runs as this user.
                    SB.settings().setLoggedIn(user.authenticationToken);

                    /*
                     * Fetch the full user, then open the main screen on the power packs item.
                     */
                    new UserRequest().then(new SBRequest.Listener<User.Response>() {
                        @Override
                        public void onRequestSuccess(User.Response response) {
                            SB.app().setUser(response.user);
                            Intent intent = createIntent(MainActivity.class);
                            // The extra is set after createIntent, so "power_packs" replaces any
                            // navigation item passed in with this activity's intent.
                            intent.putExtra("com.galveren.sellelia.ui.MainActivity.EXTRA_NAVIGATION_ITEM", "power_packs");
                            startActivity(intent);
                        }
                    }).execute(mSpiceManager);
                }
                break;
            // A successful reset switches back to the login form, copying the reset email into it,
            // then confirms that instructions were sent.
            case RESET_SUCCESS:
               toggleReset();
               SB.hideKeyboard(this);
               Toast.makeText(this, getString(R.string.login_reset_sent_instructions), Toast.LENGTH_LONG).show();
               break;
            // A failed reset leaves the reset form open, so the user can correct the address and
            // try again.
            case RESET_FAILED:
                Toast.makeText(this, getString(R.string.login_reset_failed), Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Subscribe
    public void onPageReceived(PageRequest.Response response) {
        if (mLoadable != null) {
            mLoadable.setLoading(false);
        }
        // The page body is shown as HTML, and the page title is used as the dialog's fragment tag.
        BrowserDialog.fromHtml(response.page.getBody()).show(getFragmentManager(), response.page.title);
    }

    /*
     * OnSessionStateChange
     */

    /**
     * Handles a state change for our default facebook session.
     *
     * @param session the facebook session
     * @param state the new facebook session state
     * @param exception any exception caught while the state change occured
     */
    private void onSessionStateChange(Session session, SessionState state, Object exception) {

        // Acts only when the session is opened and nothing is pending. Closed or opening states,
        // and repeats while a request is in flight, do nothing.
        if (state.isOpened() && mRequest == null) {

            // An already signed-in app only refreshes its user. Otherwise the Facebook access
            // token is saved in settings and used for a login.
            if (SB.settings().isLoggedIn()) {
                mRequest = new UserRequest().execute(mSpiceManager);
            }
            else {
                String token = session.getAccessToken();
                SB.settings().setFacebookToken(token);
                // As with registration, the progress is made non-hideable for the Facebook login.
                mRequest = new UserLoginRequest(token).loadable(mLoadable.hideable(false)).execute(mSpiceManager);
            }
        }
    }

    /*
     * Attempt Methods
     */

    /**
     * Attempts to sign in with the entered email and password.
     * <p/>
     * If there are validation errors, the errors are presented
     * and no actual login attempt is made.
     */
    private void attemptLogin() {

        // Reset errors.
        mLoginEmailEdit.setError(null);
        mLoginPasswordEdit.setError(null);

        // Store values at the time of the login attempt.
        String email = mLoginEmailEdit.getText().toString();
        String password = mLoginPasswordEdit.getText().toString();

        // Every check runs, so all invalid fields show errors at once. Each failing check
        // overwrites focusView, so the last failing check in code order gets focus.
        boolean cancel = false;
        View focusView = null;

        // Check for a valid password.
        if (TextUtils.isEmpty(password)) {
            mLoginPasswordEdit.setError(getString(R.string.form_error_required_field));
            focusView = mLoginPasswordEdit;
            cancel = true;
        }
        else if (password.length() < 4) {
            // Non-empty passwords shorter than 4 characters are rejected. For example, "abc"
            // (length 3) fails, while "abcd" passes.
            mLoginPasswordEdit.setError(getString(R.string.form_error_invalid_password));
            focusView = mLoginPasswordEdit;
            cancel = true;
        }

        // Check for a valid email address.
        if (TextUtils.isEmpty(email)) {
            mLoginEmailEdit.setError(getString(R.string.form_error_email_required));
            focusView = mLoginEmailEdit;
            cancel = true;
        }

        // focusView is non-null whenever cancel is true, because each branch that sets cancel also
        // sets focusView.
        if (cancel) {
            focusView.requestFocus();
        }
        else {
            SB.hideKeyboard(this);
            // The request is sent with mLoadable as-is. The result arrives as a LOGIN event in
            // onUserUpdate.
            new UserLoginRequest(email, password).loadable(mLoadable).execute(mSpiceManager);
        }
    }

    /**
     * Attempts to register with the entered account details.
     * <p/>
     * If there are validation errors, the errors are presented
     * and no actual registration attempt is made.
     */
    private void attemptRegister() {

        // Reset errors.
        mRegisterUsernameEdit.setError(null);
        mRegisterEmailEdit.setError(null);
        mRegisterPasswordEdit.setError(null);
        mRegisterPasswordConfirmationEdit.setError(null);
        mDisclaimer.setError(null);

        // Store values at the time of the registration attempt.
        String username = mRegisterUsernameEdit.getText().toString();
        String email = mRegisterEmailEdit.getText().toString();
        String password = mRegisterPasswordEdit.getText().toString();
        String passwordConfirmation = mRegisterPasswordConfirmationEdit.getText().toString();
        String groupCode = mRegisterGroupCodeEdit.getText().toString();

        // As in attemptLogin, all checks run and the last failing one gets focus. The checkbox is
        // checked last, so an unticked box takes focus even when other fields are wrong.
        boolean cancel = false;
        View focusView = null;

        // Check for a valid username.
        if (TextUtils.isEmpty(username)) {
            mRegisterUsernameEdit.setError(getString(R.string.error_field_required));
            focusView = mRegisterUsernameEdit;
            cancel = true;
        }
        else if (username.contains(" ")) {
            mRegisterUsernameEdit.setError(getString(R.string.form_error_username_spaces));
            focusView = mRegisterUsernameEdit;
            cancel = true;
        }

        // Check for a valid email address.
        if (TextUtils.isEmpty(email)) {
            mRegisterEmailEdit.setError(getString(R.string.error_field_required));
            focusView = mRegisterEmailEdit;
            cancel = true;
        }
        else if (!email.contains("@")) {
            mRegisterEmailEdit.setError(getString(R.string.error_invalid_email));
            focusView = mRegisterEmailEdit;
            cancel = true;
        }

        // Check for a valid password.
        if (TextUtils.isEmpty(password)) {
            mRegisterPasswordEdit.setError(getString(R.string.error_field_required));
            focusView = mRegisterPasswordEdit;
            cancel = true;
        }
        else if (password.length() < 6) {
            mRegisterPasswordEdit.setError(getString(R.string.error_invalid_password));
            focusView = mRegisterPasswordEdit;
            cancel = true;
        }

        if (TextUtils.isEmpty(passwordConfirmation)) {
            mRegisterPasswordConfirmationEdit.setError(getString(R.string.error_field_required));
            focusView = mRegisterPasswordConfirmationEdit;
            cancel = true;
        }
        else if (!password.equals(passwordConfirmation)) {
            mRegisterPasswordConfirmationEdit.setError(getString(R.string.form_error_password_match));
            focusView = mRegisterPasswordConfirmationEdit;
            cancel = true;
        }

        // The error is shown on the disclaimer text, but focus is moved to the checkbox itself.
        if (!mCheckBox.isChecked()) {
            mDisclaimer.setError(getString(R.string.form_error_checkbox));
            focusView = mCheckBox;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        }
        else {
            SB.hideKeyboard(this);
            // Both the password and its confirmation are sent, and they are equal by now. Progress
            // is made non-hideable until onUserUpdate's REGISTER case sets it hideable again on
            // failure.
            new UserRegisterRequest(username, email, password, passwordConfirmation, groupCode)
                        .loadable(mLoadable.hideable(false)).execute(mSpiceManager);
        }
    }

    /**
     * Validates the reset email with the same rules as the register email: it must be non-empty
     * and contain "@". It then sends a reset request, whose outcome arrives as RESET_SUCCESS or
     * RESET_FAILED.
     */
    private void attemptReset() {

        // Reset errors.
        mResetEmailEdit.setError(null);

        // Store values at the time of the reset attempt.
        String email = mResetEmailEdit.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check for a valid email address.
        if (TextUtils.isEmpty(email)) {
            // These two messages are literal strings, unlike the resource strings used by the
            // login and register forms.
            mResetEmailEdit.setError("Email address is required");
            focusView = mResetEmailEdit;
            cancel = true;
        }
        else if (!email.contains("@")) {
            // The only format check is for an "@", so "a@b" passes and "name.example.com" fails.
            mResetEmailEdit.setError("Email address is invalid");
            focusView = mResetEmailEdit;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        }
        else {
            SB.hideKeyboard(this);
            new UserPasswordResetRequest(email).loadable(mLoadable).execute(mSpiceManager);
        }
    }

    /**
     * Assigned in onCreate on the forms path only. toggleLoginRegister changes its text.
     */
    private TextView mLoginRegisterToggle;

    /**
     * Flips between the login/register block and the Facebook register block based on the former's
     * visibility, then refreshes the options menu.
     */
    private void toggleFacebookRegister() {
        if (mLoginRegisterLayout.getVisibility() == View.VISIBLE) {
            mLoginRegisterLayout.setVisibility(View.GONE);
            mRegisterFacebookLayout.setVisibility(View.VISIBLE);
        }
        else {
            mLoginRegisterLayout.setVisibility(View.VISIBLE);
            mRegisterFacebookLayout.setVisibility(View.GONE);
        }
        invalidateOptionsMenu();
    }

    /**
     * Chooses the direction from the login form's visibility. The toggle text is changed to a
     * prompt for the other form: "Already have an account?" while registering, "Don't have an
     * account?" while logging in.
     */
    private void toggleLoginRegister() {

        if (mLoginLayout.getVisibility() == View.VISIBLE) {
            AnimUtil.crossfade(mLoginLayout, mRegisterLayout, SB.PROGRESS_ANIMATION_DURATION_SHORT);
            mLoginRegisterToggle.setText("Already have an account?");
        }
        else {
            AnimUtil.crossfade(mRegisterLayout, mLoginLayout, SB.PROGRESS_ANIMATION_DURATION_SHORT);
            mLoginRegisterToggle.setText("Don't have an account?");
        }
        invalidateOptionsMenu();
    }

    /**
     * Leaving login copies a non-empty login email into the reset field. Returning copies the
     * reset email back, even if it is empty.
     */
    private void toggleReset() {
        if (mLoginLayout.getVisibility() == View.VISIBLE) {
            String email = mLoginEmailEdit.getText().toString();
            if (!TextUtils.isEmpty(email)) {
                mResetEmailEdit.setText(email);
            }
            mLoginLayout.setVisibility(View.GONE);
            mResetLayout.setVisibility(View.VISIBLE);
            mResetEmailEdit.requestFocus();
        }
        else {
            // Going back always overwrites the login email. For example, clearing the reset field
            // and cancelling also clears the login email.
            mLoginEmailEdit.setText(mResetEmailEdit.getText().toString());
            mLoginLayout.setVisibility(View.VISIBLE);
            mResetLayout.setVisibility(View.GONE);
        }
        invalidateOptionsMenu();
    }

    /*
     * Navigation
     */

    /**
     * Creates an intent to the destination activity, passing on the navigation item extra
     * this activity was started with.
     *
     * @param destination the destination class, i.e. MainActivity.class
     * @return the intent to start an activity of the given destination
     */
    private Intent createIntent(Class<?> destination) {

        // Passes on this activity's navigation item extra. If the launching intent had none,
        // getStringExtra returns null and the extra is stored as null.
        Intent intent = new Intent(this, destination);
        intent.putExtra("com.galveren.sellelia.ui.MainActivity.EXTRA_NAVIGATION_ITEM",
                    getIntent().getStringExtra("com.galveren.sellelia.ui.MainActivity.EXTRA_NAVIGATION_ITEM"));

        return intent;
    }

    /**
     * Navigates to the destination class and finishes this activity.
     *
     * @param destination the destination class, i.e. MainActivity.class
     */
    private void navigate(Class<?> destination) {
        // Finishing removes the login screen from the back stack, so pressing back from the
        // destination does not return here.
        startActivity(createIntent(destination));
        finish();
    }

    /**
     * Handles all errors that exceed the scope or functionality of a single request key.
     *  @param event
     */
    @Subscribe
    public void onError(ErrorEvent event) {

        // Only errors whose exception is non-null are handled. A null exception shows nothing.
        Exception exception = event.getException();
        if (exception != null && exception instanceof SpiceException) {
            Throwable cause = exception.getCause();

            // String.matches must match the whole message, so ".*" allows any text after the code.
            // "401 Unauthorized" and "422" are dropped without a toast or log, while "500 error"
            // or "4010" shows a general error and is logged to Crashlytics.
            if (cause != null && cause.getMessage() != null && cause.getMessage().matches("(422|401).*")) {
                return;
            }
            else {
                Toast.makeText(this, R.string.error_general, Toast.LENGTH_LONG).show();
                Crashlytics.logException(exception);
            }
        }
        else if (exception != null) {
            // An exception that is not a SpiceException shows its own message in a toast and is
            // not logged.
            Toast.makeText(this, exception.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
