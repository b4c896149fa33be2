/*
 * Adapts a home's member operations to the SDK's public callback types. Each public method hands
 * its arguments to one shared MemberBusiness object together with a Business.ResultListener. That
 * listener reports failure as onError, using the error code and message from the BusinessResponse,
 * and reports success as onSuccess on the caller's callback. The add and create paths build a
 * MemberBean locally before the request and fill in only the member id the server returns, so the
 * caller's bean echoes the request fields. A file upload takes two steps: a storage signature is
 * fetched first, then the file goes out as an HTTP PUT through the shared OkHttp client, using the
 * signed URI and headers.
 */
package com.tuya.smart.common;

import com.tuya.sdk.home.bean.MemberResponseBean;
import com.tuya.sdk.home.bean.StorageSignResponseBean;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.MemberWrapperBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaMemberResultCallback;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MemberModel extends BaseModel implements MemberContract {
    /**
     * The single business object behind every request this model makes. onDestroy tears it down,
     * so no request method should be called after onDestroy.
     */
    private MemberBusiness memberBusiness = new MemberBusiness();

    public MemberModel() {
        super(TuyaSdk.getApplication());
    }

    @Override
    public void onDestroy() {
        memberBusiness.onDestroy();
    }

    @Override
    public void updateMemberAdmin(long homeId, String memberId, boolean admin, final IResultCallback resultCallback) {
        // The error code and message come from the BusinessResponse rather than the errorMsg
        // argument. The Boolean result is ignored on both paths, so the caller only learns whether
        // the call succeeded.
        memberBusiness.updateMemberAdmin(homeId, memberId, admin, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                // A null callback is allowed. The request is still sent and its outcome is simply
                // dropped; the same guard appears in every method except the file upload.
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });

    }

    @Override
    public void updateMember(MemberWrapperBean memberWrapperBean, final IResultCallback resultCallback) {
        // The wrapper is passed on unchanged, and MemberBusiness decides what the request
        // contains. The caller gets no updated bean back, only success or the response's error
        // code and message.
        memberBusiness.updateMember(memberWrapperBean, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void setHomeAdmin(long homeId, boolean enable, final IResultCallback resultCallback) {
        // Follows the same forwarding pattern as updateMemberAdmin, keyed only by the home id and
        // the enable flag.
        memberBusiness.setHomeAdmin(homeId, enable, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void addMember(final long homeId, final String countryCode, final String account, final String nickName,
                          final boolean isAdmin, final ITuyaMemberResultCallback memberCallback) {
        // The bean is filled from the arguments before the request, so the success path can return
        // it without another lookup. countryCode is sent in the request but is not stored in the
        // bean.
        final MemberBean memberBean = new MemberBean();
        memberBean.setHomeId(homeId);
        memberBean.setNickName(nickName);
        memberBean.setAccount(account);
        memberBean.setAdmin(isAdmin);
        memberBusiness.addMember(homeId, countryCode, account, nickName, isAdmin,  new Business.ResultListener<Long>() {

            @Override
            public void onFailure(BusinessResponse businessResponse, Long result, String errorMsg) {
                if (memberCallback != null) {
                    memberCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Long result, String errorMsg) {
                if (memberCallback != null) {
                    // The Long result is taken as the new member's id. It is set only when a
                    // callback exists, because nothing else here reads the bean.
                    memberBean.setMemberId(result);
                    memberCallback.onSuccess(memberBean);
                }
            }
        });
    }

    @Override
    public void createMember(MemberWrapperBean memberWrapperBean, final ITuyaDataCallback<MemberBean> dataCallback) {
        // Only home id, nick name, head picture, account and admin flag are copied into the
        // returned bean; the member id is added on success from the server's Long result.
        final MemberBean memberBean = new MemberBean();
        memberBean.setHomeId(memberWrapperBean.getHomeId());
        memberBean.setNickName(memberWrapperBean.getNickName());
        memberBean.setHeadPic(memberWrapperBean.getHeadPic());
        memberBean.setAccount(memberWrapperBean.getAccount());
        memberBean.setAdmin(memberWrapperBean.isAdmin());

        memberBusiness.createMember(memberWrapperBean, new Business.ResultListener<Long>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Long result, String errorMsg) {
                if (dataCallback != null) {
                    dataCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Long result, String errorMsg) {
                if (dataCallback != null) {
                    memberBean.setMemberId(result);
                    dataCallback.onSuccess(memberBean);
                }
            }
        });
    }

    @Override
    public void removeMember(long memberId, final IResultCallback resultCallback) {
        memberBusiness.removeMember(memberId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void getMemberList(long homeId, final ITuyaGetMemberListCallback listCallback) {
        // On success, MemberConverter.toMemberBeans turns the raw response beans into MemberBean
        // objects before the callback sees them. A failure delivers no list at all.
        memberBusiness.getMemberList(homeId, new Business.ResultListener<ArrayList<MemberResponseBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<MemberResponseBean> result, String errorMsg) {
                if (listCallback != null) {
                    listCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<MemberResponseBean> result, String errorMsg) {
                if (listCallback != null) {
                    listCallback.onSuccess(MemberConverter.toMemberBeans(result));
                }
            }
        });
    }

    @Override
    public void getMemberDetail(long memberId, final ITuyaDataCallback<Map<String, Object>> dataCallback) {
        // The detail map is passed through unconverted, exactly as MemberBusiness delivers it, so
        // its keys and value types depend on that response.
        memberBusiness.getMemberDetail(memberId, new Business.ResultListener<Map<String, Object>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Map<String, Object> result, String errorMsg) {
                if (dataCallback != null) {
                    dataCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Map<String, Object> result, String errorMsg) {
                if (dataCallback != null) {
                    dataCallback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void inviteMember(long homeId, String account, String nickName, boolean isAdmin, final IResultCallback resultCallback) {
        // Unlike addMember, this takes no country code and builds no bean, so the caller receives
        // only success or the response's error code and message.
        memberBusiness.inviteMember(homeId, account, nickName, isAdmin, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    /**
     * First stage of the upload: asks for a storage signature for uid. The file is sent only after
     * that call succeeds; a signature failure ends the flow here, and the file is never read.
     */
    @Override
    public void putFileToStorage(String uid, final File file, final IBooleanCallback booleanCallback) {
        memberBusiness.getStorageSign(uid, new Business.ResultListener<StorageSignResponseBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, StorageSignResponseBean result, String errorMsg) {
                booleanCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, StorageSignResponseBean result, String errorMsg) {
                // This resolves to the private overload, not back to this method, because its
                // first argument is a StorageSignResponseBean rather than a String.
                putFileToStorage(result, file, booleanCallback);
            }
        });
    }

    @Override
    public void setMemberRole(long homeId, boolean isAdmin, final IResultCallback resultCallback) {
        // Same forwarding pattern as setHomeAdmin, but with the role flag sent through
        // setMemberRole.
        memberBusiness.setMemberRole(homeId, isAdmin, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                if (null != resultCallback) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                if (null != resultCallback) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    /**
     * Sends the whole file as one PUT to the signed URI. The signature's Content-Type value is
     * used twice: once parsed into the body's MediaType, and again as an explicit header. The
     * Authorization and Date headers are copied from the signature as given.
     */
    private void putFileToStorage(StorageSignResponseBean responseBean, File file, final IBooleanCallback booleanCallback) {

        MediaType mediaType = MediaType.parse(responseBean.getHeaders().get("Content-Type"));
        Request request = new Request.Builder().url(responseBean.getUri()).put(RequestBody.create(mediaType, file))
                .addHeader("Content-Type", responseBean.getHeaders().get("Content-Type"))
                .addHeader("Authorization", responseBean.getHeaders().get("Authorization"))
                .addHeader("Date", responseBean.getHeaders().get("Date"))
                .build();

        // enqueue runs the call asynchronously on OkHttp's dispatcher threads, so booleanCallback
        // fires on a background thread, not the caller's thread.
        Call call = TuyaSmartNetWork.getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // This path means no HTTP response arrived at all. The exception message is
                // reported as both the error code and the error message.
                booleanCallback.onError(e.getMessage(), e.getMessage());

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The response body is never read, so the response is closed at once to release
                // the connection. The status code and message stay readable after closing.
                response.close();
                // isSuccessful accepts status codes 200 to 299. Anything else is reported with its
                // code as a string; a 403, for example, gives the code "403" and the HTTP reason
                // phrase.
                if (response.isSuccessful()) {
                    booleanCallback.onSuccess();
                } else {
                    booleanCallback.onError(String.valueOf(response.code()), response.message());
                }
            }
        });
    }
}
