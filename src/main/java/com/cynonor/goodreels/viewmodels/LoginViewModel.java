/*
 * Signs a user in through Google or by e-mail and password, then logs in to the server with that
 * identity. login runs the Google sign-in, and its success hands the account to serverLogin.
 * loginEmail goes straight to serverLogin. serverLogin stores the user the server returns before
 * posting the result, so observers of loginResult can read the stored user at once. Provider
 * failure and server failure both post 2, and only a server failure also posts errorModel.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.model.TipModel;
import com.cynonor.goodreels.model.UserInfo;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.LoginV2RequestBodyFactory;
import com.cynonor.goodreels.net.RequestService;
import com.cynonor.goodreels.utils.AppUtils;
import com.lib.abroad.login.GoogleSignInManager;
import com.lib.abroad.login.LoginResultListener;
import com.lib.http.HttpGlobal;
import com.lib.http.api.RequestApi;

import io.reactivex.disposables.Disposable;

/**
 * Login page: signs in with the chosen provider, then logs in to the server with that account.
 * loginResult is 1 on success and 2 on failure (a cancelled sign-in posts 3).
 */
public class LoginViewModel extends BaseViewModel {
    /** Login type 1 is Facebook, whose SDK the app does not ship; every other type is Google. */
    public static final int TYPE_FACEBOOK = 1;

    /**
     * The code shown here never posts tipModel.
     */
    public MutableLiveData<TipModel> tipModel = new MutableLiveData<>();
    public MutableLiveData<ErrorModel> errorModel = new MutableLiveData<>();
    private final MutableLiveData<Integer> loginResult = new MutableLiveData<>();
    /**
     * Set through setSource; this class does not read it.
     */
    public String source;

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Integer> getLoginResult() {
        return loginResult;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void login(Activity activity, int type) {
        if (type == TYPE_FACEBOOK) {
            // Answered at once with failure, with no sign-in and no errorModel.
            loginResult.postValue(2);
            return;
        }
        GoogleSignInManager.INSTANCE.login(activity, new LoginResultListener() {
            @Override
            public void onSuccess(@NonNull String userId, String name, @NonNull String avatarUrl, @NonNull String email,
                                  @NonNull String accessToken, @NonNull String idToken) {
                // The login type is sent as the string of type, for example "2". The provider's
                // idToken, not the accessToken, is sent as the token.
                serverLogin(userId, String.valueOf(type), avatarUrl, name, email, idToken);
            }

            @Override
            public void onFailure(@NonNull String msg) {
                loginResult.postValue(2);
            }

            @Override
            public void onCancel() {
                // A cancelled sign-in never reaches the server.
                loginResult.postValue(3);
            }
        });
    }

    /** E-mail login: the address is the account's id and its password the token (login type 3). */
    public void loginEmail(String email, String password) {
        // There is no provider step and no avatar or name. The e-mail serves as both the bind id
        // and the e-mail field.
        serverLogin(email, "3", null, null, email, password);
    }

    private void serverLogin(String bindId, String loginType, String avatar, String name, String email, String token) {
        // The request is built from the shared HTTP API, and applySchedulers wraps the call before
        // the observer subscribes.
        RequestApi api = HttpGlobal.getApi().getRequestApi();
        api.applySchedulers(api.createService(RequestService.class)
                .loginUser(LoginV2RequestBodyFactory.createThirdParty(bindId, loginType, avatar, name, email, null, token)))
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    protected void onNetSuccess(UserInfo data) {
                        // Stored before posting 1, so the user is saved by the time observers
                        // react.
                        AppUtils.storeUserInfo(data, true, false);
                        loginResult.postValue(1);
                    }

                    @Override
                    protected void onNetError(int code, String message) {
                        errorModel.postValue(new ErrorModel(code, message, 0));
                        loginResult.postValue(2);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Added to rxManager like the other requests of the base class.
                        rxManager.add(d);
                    }
                });
    }
}
