/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Each method binds a verb and a
 * path to a JSON body, query values or multipart parts, and returns an RxJava Observable that
 * issues the request when subscribed. Every method but monthData answers with the shared
 * BasicResponse wrapper. monthData yields a protobuf HealthHistory, so the Retrofit instance needs
 * a converter able to produce that type. Groups cover sign-in, profile, schedules, health sync,
 * weight, family following, watch faces and system services.
 */
package app.bus;

import com.health.yanhe.calendar.bean.NewSchedule;
import com.health.yanhe.family.request.DelMessRequest;
import com.health.yanhe.family.request.FollowInfoRequest;
import com.health.yanhe.family.request.RemarkRequest;
import com.health.yanhe.family.request.UserDataRequest;
import com.health.yanhe.mine.store.DialBean;
import com.health.yanhe.module.request.BpStandardRequest;
import com.health.yanhe.module.request.CheckEmailCodeRequest;
import com.health.yanhe.module.request.EmailRequest;
import com.health.yanhe.module.request.EmailSetPassWord;
import com.health.yanhe.module.request.HeightRequest;
import com.health.yanhe.module.request.MonthDataRequest;
import com.health.yanhe.module.request.MonthSchedule;
import com.health.yanhe.module.request.PhoneEmailLoginRequest;
import com.health.yanhe.module.request.ReSetPasswordRequest;
import com.health.yanhe.module.request.ScheduleCreate;
import com.health.yanhe.module.request.ScheduleDel;
import com.health.yanhe.module.request.SetPasswordRequest;
import com.health.yanhe.module.request.SmsLoginRequest;
import com.health.yanhe.module.request.SmsRequest;
import com.health.yanhe.module.request.UnitRequest;
import com.health.yanhe.module.request.UpdateBaseInfo;
import com.health.yanhe.module.request.UpdateUserInfo;
import com.health.yanhe.module.request.WatchLogRequest;
import com.health.yanhe.module.request.WatchVersonBean;
import com.health.yanhe.module.request.WeightDelRequest;
import com.health.yanhe.module.request.WeightRequest;
import com.yanhe.server.protobuf.HealthOuterClass;
import com.zhpan.idea.net.module.BasicResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit接口
 */
public interface ApiService {

    /* ===== 认证 ===== */
    @POST("yhe/user/phone/sms")
    Observable<BasicResponse> sendSmsCode(@Body SmsRequest data);

    /**
     * Takes a different request type than sendSmsCode, so the code entered by the user travels in
     * SmsLoginRequest.
     */
    @POST("yhe/user/phone/code/valid")
    Observable<BasicResponse> verifySmsCode(@Body SmsLoginRequest data);

    @POST("yhe/user/email/code")
    Observable<BasicResponse> sendEmailCode(@Body EmailRequest data);

    @POST("yhe/user/email/code/valid")
    Observable<BasicResponse> checkEmailCode(@Body CheckEmailCodeRequest data);

    @POST("yhe/user/email/register")
    Observable<BasicResponse> registerByEmail(@Body EmailSetPassWord data);

    @POST("yhe/user/pwd/login")
    Observable<BasicResponse> login(@Body PhoneEmailLoginRequest data);

    /**
     * resetPassword and setNewPassword share ReSetPasswordRequest; only the path decides which
     * server action runs.
     */
    @POST("yhe/user/password/reset")
    Observable<BasicResponse> resetPassword(@Body ReSetPasswordRequest data);

    /**
     * setPassword below posts to this same path with SetPasswordRequest instead, so both body
     * shapes reach one endpoint.
     */
    @POST("yhe/user/password/set")
    Observable<BasicResponse> setNewPassword(@Body ReSetPasswordRequest data);

    /**
     * A POST with no body or parameters; nothing in the call itself names the user.
     */
    @POST("yhe/user/logout")
    Observable<BasicResponse> logout();

    /**
     * A leading slash resolves from the host root, replacing any path in the base URL, while paths
     * without it are appended to that path; the two agree only when the base URL has no path.
     */
    @POST("/yhe/user/close/account")
    Observable<BasicResponse> deleteAccount();

    @GET("/yhe/common/telephone/code")
    Observable<BasicResponse> getAreaCodes();

    @GET("/yhe/common/country/code")
    Observable<BasicResponse> getCountryList();

    /* ===== 用户 ===== */
    @GET("yhe/user/info")
    Observable<BasicResponse> getUserInfo();

    /**
     * completeUnitInfo, updateBaseInfo, updateUserInfo, addWeight, addHeight and
     * completeBpStandardInfo all post to this one path; only the serialized body differs between
     * them.
     */
    @POST("yhe/user/complete/info")
    Observable<BasicResponse> completeUnitInfo(@Body UnitRequest data);

    @POST("yhe/user/complete/info")
    Observable<BasicResponse> updateBaseInfo(@Body UpdateBaseInfo data);

    @POST("yhe/user/complete/info")
    Observable<BasicResponse> updateUserInfo(@Body UpdateUserInfo data);

    @POST("yhe/user/password/set")
    Observable<BasicResponse> setPassword(@Body SetPasswordRequest data);

    @Multipart
    @POST("yhe/oss/user/head")
    Observable<BasicResponse> uploadHeadImage(@Part MultipartBody.Part file);

    /**
     * Bind and unbind carry no body, so the device involved is not given in the call.
     */
    @POST("yhe/device/bind")
    Observable<BasicResponse> bindDevice();

    @POST("yhe/device/unbind")
    Observable<BasicResponse> unbindDevice();

    /* ===== 日程 ===== */
    @POST("yhe/schedule/list/month")
    Observable<BasicResponse> getMonthSchedule(@Body MonthSchedule data);

    /**
     * Sent as a dayTime query value; Retrofit leaves the parameter out when the string is null.
     */
    @GET("yhe/schedule/list/day")
    Observable<BasicResponse> getDaySchedules(@Query("dayTime") String dayTime);

    @POST("yhe/schedule/create")
    Observable<BasicResponse> createSchedule(@Body ScheduleCreate data);

    /**
     * Edits take the calendar's NewSchedule bean, while creating takes ScheduleCreate and deleting
     * takes ScheduleDel.
     */
    @POST("yhe/schedule/edit")
    Observable<BasicResponse> editSchedule(@Body NewSchedule data);

    @POST("yhe/schedule/delete")
    Observable<BasicResponse> deleteSchedule(@Body ScheduleDel data);

    /* ===== 健康 ===== */
    @POST("/yhe/health/data/load")
    Observable<HealthOuterClass.HealthHistory> monthData(@Body MonthDataRequest data);

    @POST("/yhe/raw/create")
    Observable<BasicResponse> uploadWatchLog(@Body WatchLogRequest data);

    @POST("/yhe/device/sync/watch/version")
    Observable<BasicResponse> uploadWatchVersion(@Body WatchVersonBean data);

    /**
     * A GET with no parameters; the response body is the only result.
     */
    @GET("/yhe/user/sync")
    Observable<BasicResponse> syncUser();

    /* ===== 体重 ===== */
    @POST("yhe/user/complete/info")
    Observable<BasicResponse> addWeight(@Body WeightRequest data);

    @POST("yhe/user/complete/info")
    Observable<BasicResponse> addHeight(@Body HeightRequest data);

    @POST("yhe/user/complete/info")
    Observable<BasicResponse> completeBpStandardInfo(@Body BpStandardRequest data);

    @GET("/yhe/user/weight/all")
    Observable<BasicResponse> weightList();

    /**
     * Removal is a POST with a WeightDelRequest body, not an HTTP DELETE.
     */
    @POST("/yhe/user/weight/remove")
    Observable<BasicResponse> removeWeight(@Body WeightDelRequest data);

    /* ===== 家庭 ===== */
    @GET("/yhe/family/followmes")
    Observable<BasicResponse> getFollowMeList();

    /**
     * applyFollow, agreeFollow, unfollow and cancelFollow share FollowInfoRequest; the path alone
     * picks the action.
     */
    @POST("/yhe/family/follow")
    Observable<BasicResponse> applyFollow(@Body FollowInfoRequest data);

    @POST("/yhe/family/agree")
    Observable<BasicResponse> agreeFollow(@Body FollowInfoRequest data);

    @POST("/yhe/family/unfollow")
    Observable<BasicResponse> unfollow(@Body FollowInfoRequest data);

    @POST("/yhe/family/unauth")
    Observable<BasicResponse> cancelFollow(@Body FollowInfoRequest data);

    @GET("/yhe/family/myfollower")
    Observable<BasicResponse> getFollowUserList();

    @POST("/yhe/family/update/remarks")
    Observable<BasicResponse> saveRemark(@Body RemarkRequest data);

    /**
     * Reads another user's health detail through a POST, so the selection travels in the JSON body
     * rather than the query.
     */
    @POST("/yhe/family/health/detail")
    Observable<BasicResponse> getUserData(@Body UserDataRequest data);

    /* ===== 表盘 ===== */
    @GET("/yhe/dial/list")
    Observable<BasicResponse> getDialList();

    /**
     * Each map entry becomes one query parameter; Retrofit rejects a null map, key or value with
     * IllegalArgumentException.
     */
    @GET("/yhe/ota/latest")
    Observable<BasicResponse> checkOta(@QueryMap Map<String, String> params);

    /* ===== 系统 ===== */
    @GET("/yhe/common/hrv/sn")
    Observable<BasicResponse> getHrvSn();

    /**
     * Float values are turned into text by toString, so 31.5f is sent as 31.5.
     */
    @GET("yhe/common/weather/current")
    Observable<BasicResponse> getWeather(@QueryMap Map<String, Float> params);

    /**
     * Each element of file1 is added as its own part; content and contact become parts named by
     * their annotations, their String values passing through the registered converter.
     */
    @Multipart
    @POST("/yhe/feedback")
    Observable<BasicResponse> submitFeedback(
            @Part List<MultipartBody.Part> file1,
            @Part("content") String content,
            @Part("contact") String contact
    );

    /**
     * The search text goes in the q query parameter and is URL-encoded by Retrofit.
     */
    @GET("/yhe/family/search")
    Observable<BasicResponse> searchUser(@Query("q") String keyword);

    @GET("/yhe/message/list")
    Observable<BasicResponse> getMessageList();

    @POST(" /yhe/message/delete")
    Observable<BasicResponse> deleteMessage(@Body DelMessRequest data);

    /**
     * Posts the whole DialBean as the JSON body.
     */
    @POST("/yhe/dial/detail")
    Observable<BasicResponse> saveDial(@Body DialBean dial);
}
