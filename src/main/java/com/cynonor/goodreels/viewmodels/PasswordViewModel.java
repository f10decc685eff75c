/*
 * Sends three email requests and reports each one through LiveData. bindEmail goes through
 * RequestApiLib, while the check and reset calls build their RequestService call directly and
 * subscribe through the shared scheduler helper. One observer factory serves all three calls. The
 * LiveData it is given decides whether success posts true or the returned status. Every failure
 * also posts an ErrorModel to requestError, which all three calls share, so the page cannot tell
 * from it alone which call failed.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.model.EmailModel;
import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.net.RequestService;
import com.lib.http.HttpGlobal;
import com.lib.http.api.RequestApi;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import okhttp3.RequestBody;

/**
 * Email page: binds an email to the account, or checks an email and sends its password reset mail.
 */
public class PasswordViewModel extends BaseViewModel {
    /**
     * Set to true or false by each bindEmail call; the error details go to requestError.
     */
    public MutableLiveData<Boolean> bindEmailResult = new MutableLiveData<>();
    public MutableLiveData<ErrorModel> requestError = new MutableLiveData<>();
    /** The server's registration status of the checked email ("REGISTERED" when it has an account). */
    private final MutableLiveData<String> emailStatus = new MutableLiveData<>();
    private final MutableLiveData<Boolean> sendEmailResult = new MutableLiveData<>();

    public PasswordViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getEmailStatus() {
        return emailStatus;
    }

    public MutableLiveData<Boolean> getSendEmailResult() {
        return sendEmailResult;
    }

    public void bindEmail(String email) {
        RequestApiLib.getInstance().bindEmail(email, observer(bindEmailResult, null));
    }

    public void checkEmailRegistered(RequestBody body) {
        RequestApi api = HttpGlobal.getApi().getRequestApi();
        // Passes only the status LiveData, so a reply posts its status and a failure posts null;
        // no Boolean is posted.
        subscribe(api, api.createService(RequestService.class).verifyEmailRegister(body), observer(null, emailStatus));
    }

    public void sendResetPasswordEmail(RequestBody body) {
        RequestApi api = HttpGlobal.getApi().getRequestApi();
        // Passes only the Boolean LiveData, so the reply body is never read; the page learns only
        // success or failure.
        subscribe(api, api.createService(RequestService.class).resetEmailPassword(body), observer(sendEmailResult, null));
    }

    private static <T> void subscribe(RequestApi api, Observable<T> call, BaseObserver<EmailModel> observer) {
        api.applySchedulers(call).subscribe(observer);
    }

    /** Success posts true to result (or the email status to status); a failure posts false and the error. */
    private BaseObserver<EmailModel> observer(MutableLiveData<Boolean> result, MutableLiveData<String> status) {
        return new BaseObserver<EmailModel>() {
            @Override
            protected void onNetSuccess(EmailModel data) {
                if (result != null) {
                    result.postValue(true);
                }
                if (status != null) {
                    // A null body posts null rather than failing, so a null status means either an
                    // empty reply or a failed request, never a distinct status.
                    status.postValue(data == null ? null : data.getStatus());
                }
            }

            @Override
            protected void onNetError(int code, String message) {
                if (result != null) {
                    result.postValue(false);
                }
                if (status != null) {
                    status.postValue(null);
                }
                requestError.postValue(new ErrorModel(code, message, 0));
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        };
    }
}
